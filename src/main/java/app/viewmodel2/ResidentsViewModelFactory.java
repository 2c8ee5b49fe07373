/*
 * Produces ResidentsViewModel instances for Dagger from the Application, the resident records
 * repository and Preferences. get() resolves the three providers left to right on every call and
 * passes the results to newInstance, which invokes the constructor; of() and the constructor only
 * store the providers.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.ResidentRecordsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ResidentsViewModelFactory implements Factory<ResidentsViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * The same ResidentRecordsRepository type is also injected by DashboardViewModelFactory and
     * ApplicationSixDepFactory. Whether they receive one shared instance is decided by the
     * provider, not by these factories.
     */
    private final Provider<ResidentRecordsRepository> residentRecordsProvider;

    private final Provider<Preferences> versionProvider;

    public ResidentsViewModelFactory(Provider<Application> applicationProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.residentRecordsProvider = residentRecordsProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public ResidentsViewModel get() {
        return newInstance(applicationProvider.get(), residentRecordsProvider.get(), versionProvider.get());
    }

    public static ResidentsViewModelFactory of(Provider<Application> applicationProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        return new ResidentsViewModelFactory(applicationProvider, residentRecordsProvider, versionProvider);
    }

    public static ResidentsViewModel newInstance(Application application, ResidentRecordsRepository residentRecords, Preferences version) {
        return new ResidentsViewModel(application, residentRecords, version);
    }
}
