/*
 * Supplies ProfessionalContactsViewModel instances to Dagger from the Application and a
 * ResidentListViewModel. The constructor and of() store both providers. Each get() resolves them
 * in that order and passes them to newInstance, which builds a new view model.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.ResidentListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfessionalContactsViewModelFactory implements Factory<ProfessionalContactsViewModel> {

    private final Provider<Application> applicationProvider;

    private final Provider<ResidentListViewModel> residentListProvider;

    public ProfessionalContactsViewModelFactory(Provider<Application> applicationProvider, Provider<ResidentListViewModel> residentListProvider) {
        this.applicationProvider = applicationProvider;
        this.residentListProvider = residentListProvider;
    }

    @Override
    public ProfessionalContactsViewModel get() {
        // Both providers are queried again on each call, so this factory reuses no value between
        // calls.
        return newInstance(applicationProvider.get(), residentListProvider.get());
    }

    public static ProfessionalContactsViewModelFactory of(Provider<Application> applicationProvider, Provider<ResidentListViewModel> residentListProvider) {
        return new ProfessionalContactsViewModelFactory(applicationProvider, residentListProvider);
    }

    public static ProfessionalContactsViewModel newInstance(Application application, ResidentListViewModel residentList) {
        return new ProfessionalContactsViewModel(application, residentList);
    }
}
