/*
 * Queues one delayed SessionWorker run under the unique name SESSION_WORKER. Each call replaces
 * any run still pending, so only the latest call's delay counts. Context.scheduleSessionWork
 * forwards to it.
 */
package app.support

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valreto.kitchen.workmanager.SessionWorker
import java.util.concurrent.TimeUnit

/** Restarts the session timer: the SessionWorker signs the user out when it runs. */
object SessionWorkScheduler {
fun scheduleSessionWork(context: Context) {
    // When checkInternet returns true the delay is 30 minutes; otherwise it is 4 hours.
    val athleticRequest = if (checkInternet(context)) {
        OneTimeWorkRequest.Builder(SessionWorker::class.java)
            .addTag("SESSION_WORKER")
            .setInitialDelay(
                30,
                TimeUnit.MINUTES
            ).build()
    } else {
        OneTimeWorkRequest.Builder(SessionWorker::class.java)
            .addTag("SESSION_WORKER")
            .setInitialDelay(
                4,
                TimeUnit.HOURS
            ).build()
    }
    // REPLACE cancels an unfinished run with the same name before queuing this one.
    WorkManager.getInstance(context)
        .beginUniqueWork(
            "SESSION_WORKER",
            ExistingWorkPolicy.REPLACE,
            athleticRequest
        )
        .enqueue()
}
}

fun Context.scheduleSessionWork() = SessionWorkScheduler.scheduleSessionWork(this)
