/*
 * Holds app-wide shared values; profileImageBaseUrl is rebuilt from NetworkModule.baseUrl() on
 * every read.
 */
package app.support

import androidx.lifecycle.MutableLiveData
import app.di.NetworkModule

object AppConfig {

    val limit: Int = 100
    val profileImageBaseUrl: String
        get() = NetworkModule.baseUrl() + "fileimages/MyProfile/"
    val loadingState = MutableLiveData<Boolean>()
    var value: String = ""
}
