/*
 * Builds TasksViewModel instances for Dagger from the Application and a CareTasksViewModel. The
 * providers are resolved only inside get(), once per call, and their values go to newInstance,
 * which constructs a new view model.
 */
package app.viewmodel2;

import android.app.Application;

import app.viewmodel.CareTasksViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TasksViewModelFactory implements Factory<TasksViewModel> {

    private final Provider<Application> applicationProvider;

    /**
     * Supplies the CareTasksViewModel from app.viewmodel that is passed second to the
     * TasksViewModel constructor.
     */
    private final Provider<CareTasksViewModel> careTasksProvider;

    public TasksViewModelFactory(Provider<Application> applicationProvider, Provider<CareTasksViewModel> careTasksProvider) {
        this.applicationProvider = applicationProvider;
        this.careTasksProvider = careTasksProvider;
    }

    @Override
    public TasksViewModel get() {
        return newInstance(applicationProvider.get(), careTasksProvider.get());
    }

    public static TasksViewModelFactory of(Provider<Application> applicationProvider, Provider<CareTasksViewModel> careTasksProvider) {
        return new TasksViewModelFactory(applicationProvider, careTasksProvider);
    }

    public static TasksViewModel newInstance(Application application, CareTasksViewModel careTasks) {
        return new TasksViewModel(application, careTasks);
    }
}
