package app.viewmodel;

import app.dao.RxDataRepository;
import deps.DependencyProvider;
import di.FactoryProvider;

/**
 * Supplies a new SummaryViewModel on each get(), taking only the RxDataRepository from its
 * provider at call time.
 */
public final class LoggerFactory implements FactoryProvider<SummaryViewModel> {
  private final DependencyProvider<RxDataRepository> settings;

  public LoggerFactory(DependencyProvider<RxDataRepository> settings) {
    this.settings = settings;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(settings.get());
  }

  public static LoggerFactory create(DependencyProvider<RxDataRepository> settings) {
    return new LoggerFactory(settings);
  }

  public static SummaryViewModel newInstance(RxDataRepository settings) {
    return new SummaryViewModel(settings);
  }
}
