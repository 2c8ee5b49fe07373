/*
 * Produces DishListViewModel instances for Dagger from the Application, a DishViewModel and
 * Preferences. The providers stored by the constructor or by of() are queried only inside get(),
 * so creating the factory resolves nothing. Each get() then calls newInstance, which constructs a
 * new view model.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.DishViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class DishListViewModelFactory implements Factory<DishListViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<DishViewModel> dishProvider;

    private final Provider<Preferences> versionProvider;

    public DishListViewModelFactory(Provider<Application> applicationProvider, Provider<DishViewModel> dishProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.dishProvider = dishProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public DishListViewModel get() {
        // Each call resolves all three providers again; this factory caches no value.
        return newInstance(applicationProvider.get(), dishProvider.get(), versionProvider.get());
    }

    public static DishListViewModelFactory of(Provider<Application> applicationProvider, Provider<DishViewModel> dishProvider, Provider<Preferences> versionProvider) {
        return new DishListViewModelFactory(applicationProvider, dishProvider, versionProvider);
    }

    public static DishListViewModel newInstance(Application application, DishViewModel dish, Preferences version) {
        return new DishListViewModel(application, dish, version);
    }
}
