package app.di;

import app.observation.FileMediaDialog;

import dagger.android.AndroidInjector;

/**
 * Injects one FileMediaDialog. The component hands out a new Builder, and so a new subcomponent,
 * for every dialog it injects.
 */
public interface FileMediaDialogSubcomponent extends AndroidInjector<FileMediaDialog> {
  interface Builder extends AndroidInjector.Factory<FileMediaDialog> {}
}
