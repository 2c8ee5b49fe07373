package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;
import javax.inject.Provider;

/**
 * The WorkerFactory WorkManager is set up with: finds the worker class WorkManager names in the
 * component's map and lets that worker's own factory make it, with its API service, preferences
 * and database.
 */
public class AppWorkerFactory extends WorkerFactory {
  private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories;

  public AppWorkerFactory(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    this.workerFactories = workerFactories;
  }

  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName,
      WorkerParameters workerParameters) {
    Provider<ChildWorkerFactory> provider = null;
    for (Map.Entry<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> entry
        : workerFactories.entrySet()) {
      if (entry.getKey().getName().equals(workerClassName)) {
        provider = entry.getValue();
        break;
      }
    }
    if (provider == null) {
      // Not one of ours: WorkManager falls back to its default factory.
      return null;
    }
    return provider.get().createWorker(appContext, workerParameters);
  }
}
