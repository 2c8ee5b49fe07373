/*
 * Creates MyProfileViewModel instances for Dagger from the Application, Preferences and a
 * ProfileViewModel2. No provider is touched until get(), which resolves them in that order on each
 * call and forwards the values to newInstance, the only place here that calls the view model
 * constructor.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.ProfileViewModel2;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class MyProfileViewModelFactory implements Factory<MyProfileViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> versionProvider;

    /**
     * Typed as ProfileViewModel2, not the ProfileViewModel that DashboardViewModelFactory injects.
     */
    private final Provider<ProfileViewModel2> profileProvider;

    public MyProfileViewModelFactory(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<ProfileViewModel2> profileProvider) {
        this.applicationProvider = applicationProvider;
        this.versionProvider = versionProvider;
        this.profileProvider = profileProvider;
    }

    @Override
    public MyProfileViewModel get() {
        return newInstance(applicationProvider.get(), versionProvider.get(), profileProvider.get());
    }

    public static MyProfileViewModelFactory of(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<ProfileViewModel2> profileProvider) {
        return new MyProfileViewModelFactory(applicationProvider, versionProvider, profileProvider);
    }

    public static MyProfileViewModel newInstance(Application application, Preferences version, ProfileViewModel2 profile) {
        return new MyProfileViewModel(application, version, profile);
    }
}
