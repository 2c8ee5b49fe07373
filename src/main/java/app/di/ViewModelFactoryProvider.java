/*
 * Wraps the view model map in a ViewModelFactory: get reads the map from creatorsProvider and
 * hands it to newInstance, which a caller holding a map can use directly. get builds a new factory
 * on every call, so any reuse of one factory depends on how the component wraps this provider.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

/** Supplies a ViewModelFactory over the component's view model map. */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
