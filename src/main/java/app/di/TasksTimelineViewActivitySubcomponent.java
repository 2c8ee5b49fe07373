package app.di;

import com.valreto.kitchen.ui.activity.TasksTimelineViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one TasksTimelineViewActivity. The component hands out a new Builder, and so a new
 * subcomponent, for every activity it injects.
 */
public interface TasksTimelineViewActivitySubcomponent extends AndroidInjector<TasksTimelineViewActivity> {
  interface Builder extends AndroidInjector.Factory<TasksTimelineViewActivity> {}
}
