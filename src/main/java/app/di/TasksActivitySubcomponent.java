package app.di;

import com.valreto.kitchen.ui.activity.TasksActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one TasksActivity. The component hands out a new Builder, and so a new subcomponent, for
 * every activity it injects.
 */
public interface TasksActivitySubcomponent extends AndroidInjector<TasksActivity> {
  interface Builder extends AndroidInjector.Factory<TasksActivity> {}
}
