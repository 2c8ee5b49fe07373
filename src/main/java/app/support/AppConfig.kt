package app.support

import androidx.lifecycle.MutableLiveData

object AppConfig {

    val limit: Int = 100
    val profileImageBaseUrl: String = "https://images.example/fileimages/MyProfile/"
    /**
     * It starts with no value, so observers get nothing until one is posted.
     */
    val loadingState = MutableLiveData<Boolean>()
    var value: String = ""
}
