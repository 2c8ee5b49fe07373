package app.support

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.valreto.kitchen.workmanager.SessionWorker
import java.util.concurrent.TimeUnit

fun scheduleSessionWork(context: Context) {
    // Whether checkInternet reports a connection picks the time passed to f: 30 minutes if it
    // does, 4 hours if not.
    val athleticRequest = if (checkInternet(context)) {
        OneTimeWorkRequest.Builder(SessionWorker::class.java)
            .addTag("SESSION_WORKER")
            .f(
                30,
                TimeUnit.MINUTES
            ).build()
    } else {
        OneTimeWorkRequest.Builder(SessionWorker::class.java)
            .addTag("SESSION_WORKER")
            .f(
                4,
                TimeUnit.HOURS
            ).build()
    }
    // The name and REPLACE are passed together, so a later call replaces pending work of that name
    // instead of adding to it.
    WorkManager.getInstance(context)
        .b(
            "SESSION_WORKER",
            ExistingWorkPolicy.REPLACE,
            athleticRequest
        )
        .a()
}
