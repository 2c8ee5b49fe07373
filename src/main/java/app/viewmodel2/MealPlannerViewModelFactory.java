/*
 * Builds this package's MealPlannerViewModel for Dagger from the same-named view model in
 * app.viewmodel, together with the Application, a DishViewModel and Preferences. get() resolves
 * the four providers left to right and passes the values to newInstance, which calls the
 * constructor directly; the constructor and of() only store the providers.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.DishViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class MealPlannerViewModelFactory implements Factory<MealPlannerViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Qualified with app.viewmodel because the simple name MealPlannerViewModel in this file means
     * the app.viewmodel2 class returned by get(). ApplicationSixDepFactory receives the
     * app.viewmodel type through its import instead.
     */
    private final Provider<app.viewmodel.MealPlannerViewModel> mealPlannerProvider;

    private final Provider<DishViewModel> dishProvider;

    private final Provider<Preferences> versionProvider;

    public MealPlannerViewModelFactory(Provider<Application> applicationProvider, Provider<app.viewmodel.MealPlannerViewModel> mealPlannerProvider, Provider<DishViewModel> dishProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.mealPlannerProvider = mealPlannerProvider;
        this.dishProvider = dishProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public MealPlannerViewModel get() {
        return newInstance(applicationProvider.get(), mealPlannerProvider.get(), dishProvider.get(), versionProvider.get());
    }

    public static MealPlannerViewModelFactory of(Provider<Application> applicationProvider, Provider<app.viewmodel.MealPlannerViewModel> mealPlannerProvider, Provider<DishViewModel> dishProvider, Provider<Preferences> versionProvider) {
        return new MealPlannerViewModelFactory(applicationProvider, mealPlannerProvider, dishProvider, versionProvider);
    }

    public static MealPlannerViewModel newInstance(Application application, app.viewmodel.MealPlannerViewModel mealPlanner, DishViewModel dish, Preferences version) {
        return new MealPlannerViewModel(application, mealPlanner, dish, version);
    }
}
