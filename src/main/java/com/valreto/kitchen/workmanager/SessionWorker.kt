package com.valreto.kitchen.workmanager

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker.Result
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService
import com.valreto.kitchen.ui.activity.LoginActivity
import app.di.ChildWorkerFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.Result as ApiResponse
import app.preferences.Preferences
import app.support.NetworkUtils

class SessionWorker(
    private val apiInterface: ApiService,
    private val preferences: Preferences,
    private val appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    // This function call is used to redirect the user to login screen
    private fun redirectToLogin() {
        preferences.setLoggedIn(false)
        val i = Intent(appContext, LoginActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
        // removes the existing screens, so Back cannot return to them.
        i.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        appContext.startActivity(i)
    }

    // This function call is used to end the user session and, when online, notify the server
    private fun refreshSession(): Single<Result> {
        // The logged-in flag is cleared and the login screen opened before any network work. The
        // local session therefore ends even when the device is offline or the logout call fails.
        redirectToLogin()

        // When offline, the logout call is skipped and the work still reports success, so it is
        // not retried.
        return if (NetworkUtils.isConnected(appContext))
            apiInterface.logout(
                preferences.getUserId()
            )
                .subscribeOn(Schedulers.io())
                .map(::onSessionResponse)
                .onErrorReturn(::onSessionError)
        else Single.just(Result.success())
    }

    // This function is used to handle the server response after the user session.
    companion object {
        /**
         * The response body is ignored, so any reply the server sends counts as success.
         */
        private fun onSessionResponse(response: ApiResponse<*>): Result {
            return Result.success()
        }

        // This function is used to handle the errors after the user session.
        private fun onSessionError(throwable: Throwable): Result {
            // Errors end the work as failed and are not retried. The user is already logged out
            // locally.
            return Result.failure()
        }
    }

    override fun createWork(): Single<Result> {
        // The logout flow runs only while logged in, so later runs do nothing and return success.
        return if (preferences.isLoggedIn())
            refreshSession()
        else Single.just(Result.success())
    }

    class SessionWorkerFactory(
        private val apiInterface: ApiService,
        private val preferences: Preferences
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): RxWorker {
            return SessionWorker(apiInterface, preferences, appContext, params)
        }
    }
}
