/*
 * Provides NotificationsViewModel instances to Dagger from the Application, an AlertViewModel and
 * Preferences. The factory only stores providers. Each get() resolves them left to right and calls
 * newInstance, which constructs a new view model and can be used directly when the values are
 * already available.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.AlertViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Supplies the AlertViewModel that is passed second to the NotificationsViewModel constructor,
     * between the Application and Preferences.
     */
    private final Provider<AlertViewModel> alertProvider;

    private final Provider<Preferences> versionProvider;

    public NotificationsViewModelFactory(Provider<Application> applicationProvider, Provider<AlertViewModel> alertProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.alertProvider = alertProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public NotificationsViewModel get() {
        return newInstance(applicationProvider.get(), alertProvider.get(), versionProvider.get());
    }

    public static NotificationsViewModelFactory of(Provider<Application> applicationProvider, Provider<AlertViewModel> alertProvider, Provider<Preferences> versionProvider) {
        return new NotificationsViewModelFactory(applicationProvider, alertProvider, versionProvider);
    }

    public static NotificationsViewModel newInstance(Application application, AlertViewModel alert,
                                                     Preferences version) {
        return new NotificationsViewModel(application, alert, version);
    }
}
