/*
 * Creates this package's UpcomingViewModel for Dagger from the Application, the same-named view
 * model in app.viewmodel and Preferences. get() resolves the three providers in that order each
 * time it is called and hands them to newInstance, which calls the constructor; the constructor
 * and of() only keep the providers.
 */
package app.viewmodel2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class UpcomingViewModelFactory implements Factory<UpcomingViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Fully qualified because the simple name UpcomingViewModel in this file denotes the
     * app.viewmodel2 class that get() returns.
     */
    private final Provider<app.viewmodel.UpcomingViewModel> upcomingProvider;

    private final Provider<Preferences> versionProvider;

    public UpcomingViewModelFactory(Provider<Application> applicationProvider, Provider<app.viewmodel.UpcomingViewModel> upcomingProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.upcomingProvider = upcomingProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public UpcomingViewModel get() {
        return newInstance(applicationProvider.get(), upcomingProvider.get(), versionProvider.get());
    }

    public static UpcomingViewModelFactory of(Provider<Application> applicationProvider, Provider<app.viewmodel.UpcomingViewModel> upcomingProvider, Provider<Preferences> versionProvider) {
        return new UpcomingViewModelFactory(applicationProvider, upcomingProvider, versionProvider);
    }

    public static UpcomingViewModel newInstance(Application application, app.viewmodel.UpcomingViewModel upcoming, Preferences version) {
        return new UpcomingViewModel(application, upcoming, version);
    }
}
