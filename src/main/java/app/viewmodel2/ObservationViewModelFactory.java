/*
 * Builds this package's ObservationViewModel for Dagger from the Application, the same-named view
 * model in app.viewmodel and Preferences. get() queries the three providers on every call, in that
 * order, and passes the values to newInstance, which calls the constructor; the constructor and
 * of() only keep the providers.
 */
package app.viewmodel2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ObservationViewModelFactory implements Factory<ObservationViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Fully qualified because the simple name ObservationViewModel in this file is the
     * app.viewmodel2 class returned by get().
     */
    private final Provider<app.viewmodel.ObservationViewModel> observationProvider;

    private final Provider<Preferences> versionProvider;

    public ObservationViewModelFactory(Provider<Application> applicationProvider, Provider<app.viewmodel.ObservationViewModel> observationProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.observationProvider = observationProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public ObservationViewModel get() {
        return newInstance(applicationProvider.get(), observationProvider.get(), versionProvider.get());
    }

    public static ObservationViewModelFactory of(Provider<Application> applicationProvider, Provider<app.viewmodel.ObservationViewModel> observationProvider, Provider<Preferences> versionProvider) {
        return new ObservationViewModelFactory(applicationProvider, observationProvider, versionProvider);
    }

    public static ObservationViewModel newInstance(Application application, app.viewmodel.ObservationViewModel observation, Preferences version) {
        return new ObservationViewModel(application, observation, version);
    }
}
