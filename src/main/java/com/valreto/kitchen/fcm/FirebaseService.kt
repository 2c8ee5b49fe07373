/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is saved to shared preferences,
 * and each incoming data message becomes a local broadcast whose action depends on the payload's
 * type field. Receivers in the app must register with LocalBroadcastManager for these exact action
 * strings. A payload with any other type, or with no type, is dropped without effect.
 */
package com.valreto.kitchen.fcm

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di.PreferencesModule
import app.preferences.Preferences
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FirebaseService : FirebaseMessagingService() {
    /**
     * Called by the messaging library whenever the registration token changes.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Kept for the next login, which sends it as the device token.
        Preferences(PreferencesModule().provideSharedPreferences(application)).setDeviceId(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Re-broadcast the push type locally so open screens can refresh
        if (message.data["type"] == "message") {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("New Message"))
        } else if (message.data["type"] == "notification") {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("New Notification"))
        } else if (message.data["type"] == "Task") {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("Task"))
        } else if (message.data["type"] == "observation") {
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("New Observation"))
        } else if (message.data["type"] == "profileimg") {
            // The path and name extras are copied straight from the payload, so they are null when
            // that field is absent.
            val intent = Intent("Profile")
            intent.putExtra("IMAGE_PATH", message.data["path"])
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        } else if (message.data["type"] == "profilename") {
            val intent = Intent("ProfileName")
            intent.putExtra("USER_NAME", message.data["name"])
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
    }
}
