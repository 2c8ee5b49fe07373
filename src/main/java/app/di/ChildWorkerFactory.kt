package app.di

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters

/** Makes one kind of worker; AppWorkerFactory picks the one for the worker class WorkManager asks for. */
interface ChildWorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): RxWorker
}
