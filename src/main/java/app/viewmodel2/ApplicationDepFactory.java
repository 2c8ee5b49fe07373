/*
 * Builds this package's ChangePasswordViewModel for Dagger from the Application and the same-named
 * view model in app.viewmodel. Each get() takes one value from both providers and passes them to
 * newInstance, which constructs a new view model; of() and the constructor only store the
 * providers.
 */
package app.viewmodel2;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationDepFactory implements Factory<ChangePasswordViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Typed with the fully qualified app.viewmodel class because the simple name
     * ChangePasswordViewModel in this file means the app.viewmodel2 class being built.
     */
    private final Provider<app.viewmodel.ChangePasswordViewModel> depProvider;

    public ApplicationDepFactory(Provider<Application> applicationProvider, Provider<app.viewmodel.ChangePasswordViewModel> depProvider) {
        this.applicationProvider = applicationProvider;
        this.depProvider = depProvider;
    }

    @Override
    public ChangePasswordViewModel get() {
        return newInstance(applicationProvider.get(), depProvider.get());
    }

    public static ApplicationDepFactory of(Provider<Application> applicationProvider, Provider<app.viewmodel.ChangePasswordViewModel> depProvider) {
        return new ApplicationDepFactory(applicationProvider, depProvider);
    }

    public static ChangePasswordViewModel newInstance(Application application, app.viewmodel.ChangePasswordViewModel dep) {
        return new ChangePasswordViewModel(application, dep);
    }
}
