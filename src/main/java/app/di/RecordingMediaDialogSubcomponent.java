package app.di;

import app.observation.RecordingMediaDialog;

import dagger.android.AndroidInjector;

/**
 * Injects one RecordingMediaDialog. The component hands out a new Builder, and so a new
 * subcomponent, for every dialog it injects.
 */
public interface RecordingMediaDialogSubcomponent extends AndroidInjector<RecordingMediaDialog> {
  interface Builder extends AndroidInjector.Factory<RecordingMediaDialog> {}
}
