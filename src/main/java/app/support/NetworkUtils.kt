/*
 * Reports whether the active network is connected; the aliases and top-level functions all run the
 * same check, and @JvmStatic lets Java call them as static methods.
 */
package app.support

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service, or no active network, counts as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)
}

fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

fun checkInternet(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
