/*
 * Supplies MealOrderViewModel instances to Dagger from six providers: the Application, the order,
 * dish and meal-planner view models, the resident records repository and Preferences. The
 * constructor and of() only store the providers. get() resolves all six in parameter order and
 * passes them to newInstance, which calls the view model constructor directly, so newInstance can
 * also build one from values already at hand.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.DishViewModel;
import app.viewmodel.MealPlannerViewModel;
import app.viewmodel.OrderViewModel;
import app.viewmodel.ResidentRecordsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class ApplicationSixDepFactory implements Factory<MealOrderViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<OrderViewModel> orderProvider;

    private final Provider<DishViewModel> dishProvider;

    /**
     * MealPlannerViewModel resolves to app.viewmodel.MealPlannerViewModel through the import,
     * which takes precedence over the same-named class in this package.
     */
    private final Provider<MealPlannerViewModel> mealPlannerProvider;

    private final Provider<ResidentRecordsRepository> residentRecordsProvider;

    private final Provider<Preferences> versionProvider;

    public ApplicationSixDepFactory(Provider<Application> applicationProvider, Provider<OrderViewModel> orderProvider, Provider<DishViewModel> dishProvider, Provider<MealPlannerViewModel> mealPlannerProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.orderProvider = orderProvider;
        this.dishProvider = dishProvider;
        this.mealPlannerProvider = mealPlannerProvider;
        this.residentRecordsProvider = residentRecordsProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public MealOrderViewModel get() {
        // Java evaluates the arguments left to right, so the providers are queried in this order;
        // an exception thrown by one provider stops the later ones from being called.
        return newInstance(applicationProvider.get(), orderProvider.get(), dishProvider.get(), mealPlannerProvider.get(), residentRecordsProvider.get(), versionProvider.get());
    }

    public static ApplicationSixDepFactory of(Provider<Application> applicationProvider, Provider<OrderViewModel> orderProvider, Provider<DishViewModel> dishProvider, Provider<MealPlannerViewModel> mealPlannerProvider, Provider<ResidentRecordsRepository> residentRecordsProvider, Provider<Preferences> versionProvider) {
        return new ApplicationSixDepFactory(applicationProvider, orderProvider, dishProvider, mealPlannerProvider, residentRecordsProvider, versionProvider);
    }

    public static MealOrderViewModel newInstance(Application application, OrderViewModel order, DishViewModel dish, MealPlannerViewModel mealPlanner, ResidentRecordsRepository residentRecords, Preferences version) {
        return new MealOrderViewModel(application, order, dish, mealPlanner, residentRecords, version);
    }
}
