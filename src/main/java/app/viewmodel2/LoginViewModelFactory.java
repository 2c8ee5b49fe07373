/*
 * Supplies this package's LoginViewModel to Dagger, combining the app.viewmodel LoginViewModel, an
 * AppUpdateViewModel, the Application and Preferences. Unlike the other factories here, the
 * Application is not the first argument. The order used in the constructor, of(), get() and
 * newInstance follows the LoginViewModel constructor, which takes the app.viewmodel login view
 * model first.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.AppUpdateViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {

    /**
     * Fully qualified because the simple name LoginViewModel in this file refers to the
     * app.viewmodel2 class that get() returns.
     */
    private final Provider<app.viewmodel.LoginViewModel> loginProvider;

    private final Provider<AppUpdateViewModel> appUpdateProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> versionProvider;

    public LoginViewModelFactory(Provider<app.viewmodel.LoginViewModel> loginProvider, Provider<AppUpdateViewModel> appUpdateProvider, Provider<Application> applicationProvider, Provider<Preferences> versionProvider) {
        this.loginProvider = loginProvider;
        this.appUpdateProvider = appUpdateProvider;
        this.applicationProvider = applicationProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public LoginViewModel get() {
        return newInstance(loginProvider.get(), appUpdateProvider.get(), applicationProvider.get(), versionProvider.get());
    }

    public static LoginViewModelFactory of(Provider<app.viewmodel.LoginViewModel> loginProvider, Provider<AppUpdateViewModel> appUpdateProvider, Provider<Application> applicationProvider, Provider<Preferences> versionProvider) {
        return new LoginViewModelFactory(loginProvider, appUpdateProvider, applicationProvider, versionProvider);
    }

    public static LoginViewModel newInstance(app.viewmodel.LoginViewModel login, AppUpdateViewModel appUpdate, Application application, Preferences version) {
        return new LoginViewModel(login, appUpdate, application, version);
    }
}
