/*
 * Injects Preferences and a ViewModelFactory into a TasksActivity. injectMembers draws one value
 * from each saved provider, preferences before the factory, in the same order as the constructor's
 * parameters, and assigns each through its static setter.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.TasksActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a TasksActivity. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class TasksActivityMembersInjector implements MembersInjector<TasksActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The providers are stored without checks, so a null one produces a NullPointerException only
   * when injectMembers calls it.
   */
  public TasksActivityMembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TasksActivity> create(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TasksActivityMembersInjector(preferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TasksActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(TasksActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Because the field belongs to a class in another package, it must be public for this
   * assignment. Null is accepted, and repeated calls overwrite the value.
   */
  public static void injectViewModelFactory(TasksActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
