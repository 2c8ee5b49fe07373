/*
 * Creates app.viewmodel2.DashboardViewModel instances for Dagger from the Application, a
 * ProfileViewModel, the resident records repository and Preferences. The providers stay unresolved
 * until get(), which asks each for a value once per call and forwards the values to newInstance.
 * The static newInstance is the single place that calls the view model constructor, so a change to
 * its parameters must be mirrored in get(), of() and the constructor here.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.ProfileViewModel;
import app.viewmodel.ResidentRecordsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class DashboardViewModelFactory implements Factory<DashboardViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<ProfileViewModel> profileProvider;

    private final Provider<ResidentRecordsRepository> residentRecordsProvider;

    private final Provider<Preferences> versionProvider;

    public DashboardViewModelFactory(Provider<Application> applicationProvider, Provider<ProfileViewModel> profileProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.profileProvider = profileProvider;
        this.residentRecordsProvider = residentRecordsProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public DashboardViewModel get() {
        // Arguments are evaluated left to right, so the four providers are queried in field order
        // on every call.
        return newInstance(applicationProvider.get(), profileProvider.get(), residentRecordsProvider.get(), versionProvider.get());
    }

    public static DashboardViewModelFactory of(Provider<Application> applicationProvider, Provider<ProfileViewModel> profileProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        return new DashboardViewModelFactory(applicationProvider, profileProvider, residentRecordsProvider, versionProvider);
    }

    public static DashboardViewModel newInstance(Application application, ProfileViewModel profile, ResidentRecordsRepository residentRecords, Preferences version) {
        return new DashboardViewModel(application, profile, residentRecords, version);
    }
}
