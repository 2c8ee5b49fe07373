/*
 * Creates OfflineStatusViewModel instances for Dagger from the Application, Preferences and a
 * SummaryViewModel. The providers stay unresolved until get(), which evaluates them left to right
 * on each call and hands the values to newInstance. newInstance constructs the view model and
 * follows its constructor's parameter order, so the two must change together.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.SummaryViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.preferences.Preferences;

public final class OfflineStatusViewModelFactory implements Factory<OfflineStatusViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<Preferences> versionProvider;

    private final Provider<SummaryViewModel> summaryProvider;

    public OfflineStatusViewModelFactory(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<SummaryViewModel> summaryProvider) {
        this.applicationProvider = applicationProvider;
        this.versionProvider = versionProvider;
        this.summaryProvider = summaryProvider;
    }

    @Override
    public OfflineStatusViewModel get() {
        // Nothing is cached; each call yields a new OfflineStatusViewModel.
        return newInstance(applicationProvider.get(), versionProvider.get(), summaryProvider.get());
    }

    public static OfflineStatusViewModelFactory of(Provider<Application> applicationProvider, Provider<Preferences> versionProvider, Provider<SummaryViewModel> summaryProvider) {
        return new OfflineStatusViewModelFactory(applicationProvider, versionProvider, summaryProvider);
    }

    public static OfflineStatusViewModel newInstance(Application application, Preferences version, SummaryViewModel summary) {
        return new OfflineStatusViewModel(application, version, summary);
    }
}
