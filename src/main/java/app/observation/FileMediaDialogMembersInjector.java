package app.observation;

import app.preferences.Preferences;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of a FileMediaDialog. The component calls the static inject methods
 * directly; injectMembers does the same from providers.
 */
public final class FileMediaDialogMembersInjector implements MembersInjector<FileMediaDialog> {
  private final Provider<Preferences> mediaHelperProvider;

  public FileMediaDialogMembersInjector(Provider<Preferences> mediaHelperProvider) {
    this.mediaHelperProvider = mediaHelperProvider;
  }

  public static MembersInjector<FileMediaDialog> create(Provider<Preferences> mediaHelperProvider) {
    return new FileMediaDialogMembersInjector(mediaHelperProvider);
  }

  @Override
  public void injectMembers(FileMediaDialog instance) {
    injectMediaHelper(instance, mediaHelperProvider.get());
  }

  public static void injectMediaHelper(FileMediaDialog instance, Preferences mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }
}
