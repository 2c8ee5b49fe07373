/*
 * Produces ManageCareHomesViewModel instances for Dagger from the Application, a
 * CareHomeGroupViewModel and Preferences. The factory holds only providers, and each get() queries
 * them in that order and passes the results to newInstance. The parameter order of newInstance
 * mirrors the view model constructor and must be kept in step with get() if that constructor
 * changes.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.CareHomeGroupViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ManageCareHomesViewModelFactory implements Factory<ManageCareHomesViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<CareHomeGroupViewModel> careHomeGroupProvider;

    private final Provider<Preferences> versionProvider;

    public ManageCareHomesViewModelFactory(Provider<Application> applicationProvider, Provider<CareHomeGroupViewModel> careHomeGroupProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.careHomeGroupProvider = careHomeGroupProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public ManageCareHomesViewModel get() {
        // A new view model is constructed on each call, since newInstance always uses new.
        return newInstance(applicationProvider.get(), careHomeGroupProvider.get(), versionProvider.get());
    }

    public static ManageCareHomesViewModelFactory of(Provider<Application> applicationProvider, Provider<CareHomeGroupViewModel> careHomeGroupProvider, Provider<Preferences> versionProvider) {
        return new ManageCareHomesViewModelFactory(applicationProvider, careHomeGroupProvider, versionProvider);
    }

    public static ManageCareHomesViewModel newInstance(Application application, CareHomeGroupViewModel careHomeGroup, Preferences version) {
        return new ManageCareHomesViewModel(application, careHomeGroup, version);
    }
}
