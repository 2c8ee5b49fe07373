/*
 * Supplies SummaryViewModel objects from a single RxDataRepository provider: get() fetches the
 * repository and newInstance() passes it to the constructor, giving a new view model on each call;
 * create() builds the factory.
 */
package app.viewmodel;

import app.dao.RxDataRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoggerFactory implements Factory<SummaryViewModel> {
  private final Provider<RxDataRepository> settings;

  public LoggerFactory(Provider<RxDataRepository> settings) {
    this.settings = settings;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(settings.get());
  }

  public static LoggerFactory create(Provider<RxDataRepository> settings) {
    return new LoggerFactory(settings);
  }

  public static SummaryViewModel newInstance(RxDataRepository settings) {
    return new SummaryViewModel(settings);
  }
}
