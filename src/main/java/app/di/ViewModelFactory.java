/*
 * Turns a requested ViewModel class into an instance from the injected class-to-provider map,
 * trying an exact key first.
 */
package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** Makes the screens' view models from the component's class-to-provider map. */
public class ViewModelFactory implements ViewModelProvider.Factory {
  private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

  public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    this.creators = creators;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Provider<ViewModel> creator = creators.get(modelClass);
    if (creator == null) {
      // As a fallback, the first key that is modelClass or a subclass of it wins, in the map's
      // iteration order; asking for a base class when the map holds only SubVm.class returns a
      // SubVm.
      for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
        if (modelClass.isAssignableFrom(entry.getKey())) {
          creator = entry.getValue();
          break;
        }
      }
    }
    if (creator == null) throw new IllegalArgumentException("unknown view model " + modelClass);
    return (T) creator.get();
  }
}
