/*
 * Sets the viewModelFactory and preferences fields of a TasksTimelineViewActivity from dependency
 * injection. The constructor records two providers. injectMembers reads each one once per call,
 * the factory first, and passes the results to static setters that assign the fields without any
 * checks.
 */
package app.activity;

import app.di.ViewModelFactory;
import app.preferences.Preferences;
import com.valreto.kitchen.ui.activity.TasksTimelineViewActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a TasksTimelineViewActivity. The component calls the static inject
 * methods directly; injectMembers does the same from providers.
 */
public final class TasksTimelineViewActivityMembersInjector implements MembersInjector<TasksTimelineViewActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Storing the providers calls neither of them, so a null provider is detected only when
   * injectMembers runs.
   */
  public TasksTimelineViewActivityMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TasksTimelineViewActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Preferences> preferencesProvider) {
    return new TasksTimelineViewActivityMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(TasksTimelineViewActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelFactory(TasksTimelineViewActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This assignment reaches into another package, so preferences has to be a public field. Null is
   * stored as given, and a second call replaces the value.
   */
  public static void injectPreferences(TasksTimelineViewActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
