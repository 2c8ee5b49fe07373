/*
 * Builds this package's IncidentViewModel for Dagger from the Application, Preferences and the
 * same-named view model in app.viewmodel. get() resolves the three providers in that order and
 * passes them to newInstance, which calls the constructor directly; the constructor and of() only
 * store the providers.
 */
package app.viewmodel2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class IncidentViewModelFactory implements Factory<IncidentViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> versionProvider;

    /**
     * Qualified with app.viewmodel because the unqualified IncidentViewModel in this file is the
     * app.viewmodel2 class being produced.
     */
    private final Provider<app.viewmodel.IncidentViewModel> incidentProvider;

    public IncidentViewModelFactory(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<app.viewmodel.IncidentViewModel> incidentProvider) {
        this.applicationProvider = applicationProvider;
        this.versionProvider = versionProvider;
        this.incidentProvider = incidentProvider;
    }

    @Override
    public IncidentViewModel get() {
        return newInstance(applicationProvider.get(), versionProvider.get(), incidentProvider.get());
    }

    public static IncidentViewModelFactory of(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<app.viewmodel.IncidentViewModel> incidentProvider) {
        return new IncidentViewModelFactory(applicationProvider, versionProvider, incidentProvider);
    }

    public static IncidentViewModel newInstance(Application application, Preferences version,
                                                app.viewmodel.IncidentViewModel incident) {
        return new IncidentViewModel(application, version, incident);
    }
}
