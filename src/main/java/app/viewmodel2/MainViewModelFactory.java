/*
 * Creates MainViewModel instances for Dagger from the Application, Preferences, an
 * AppUpdateViewModel and a DashboardViewModel. get() resolves the four providers left to right on
 * every call and hands the values to newInstance, which invokes the constructor; of() and the
 * constructor only keep the providers.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.AppUpdateViewModel;
import app.viewmodel.DashboardViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class MainViewModelFactory implements Factory<MainViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> versionProvider;

    private final Provider<AppUpdateViewModel> appUpdateProvider;

    /**
     * The single-type import of app.viewmodel.DashboardViewModel shadows the DashboardViewModel
     * class in this package, so this provider supplies the app.viewmodel type, not the one
     * DashboardViewModelFactory builds.
     */
    private final Provider<DashboardViewModel> dashboardProvider;

    public MainViewModelFactory(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<AppUpdateViewModel> appUpdateProvider, Provider<DashboardViewModel> dashboardProvider) {
        this.applicationProvider = applicationProvider;
        this.versionProvider = versionProvider;
        this.appUpdateProvider = appUpdateProvider;
        this.dashboardProvider = dashboardProvider;
    }

    @Override
    public MainViewModel get() {
        return newInstance(applicationProvider.get(), versionProvider.get(), appUpdateProvider.get(), dashboardProvider.get());
    }

    public static MainViewModelFactory of(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<AppUpdateViewModel> appUpdateProvider, Provider<DashboardViewModel> dashboardProvider) {
        return new MainViewModelFactory(applicationProvider, versionProvider, appUpdateProvider, dashboardProvider);
    }

    public static MainViewModel newInstance(Application application, Preferences version, AppUpdateViewModel appUpdate, DashboardViewModel dashboard) {
        return new MainViewModel(application, version, appUpdate, dashboard);
    }
}
