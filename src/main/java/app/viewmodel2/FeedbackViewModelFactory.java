/*
 * Provides FeedbackViewModel instances to Dagger, built from the Application, a
 * DishFeedbackViewModel and Preferences. Construction is deferred: of() and the constructor keep
 * the providers, and get() resolves them left to right and hands the values to newInstance.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.DishFeedbackViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class FeedbackViewModelFactory implements Factory<FeedbackViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<DishFeedbackViewModel> dishFeedbackProvider;

    private final Provider<Preferences> versionProvider;

    public FeedbackViewModelFactory(Provider<Application> applicationProvider, Provider<DishFeedbackViewModel> dishFeedbackProvider, Provider<Preferences> versionProvider) {
        this.applicationProvider = applicationProvider;
        this.dishFeedbackProvider = dishFeedbackProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public FeedbackViewModel get() {
        return newInstance(applicationProvider.get(), dishFeedbackProvider.get(), versionProvider.get());
    }

    public static FeedbackViewModelFactory of(Provider<Application> applicationProvider, Provider<DishFeedbackViewModel> dishFeedbackProvider, Provider<Preferences> versionProvider) {
        return new FeedbackViewModelFactory(applicationProvider, dishFeedbackProvider, versionProvider);
    }

    /**
     * Argument order is positional and must match the FeedbackViewModel constructor: Application,
     * DishFeedbackViewModel, then Preferences.
     */
    public static FeedbackViewModel newInstance(Application application, DishFeedbackViewModel dishFeedback, Preferences version) {
        return new FeedbackViewModel(application, dishFeedback, version);
    }
}
