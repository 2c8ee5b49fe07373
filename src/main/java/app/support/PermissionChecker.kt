package app.support

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the user has allowed the camera and storing files, which taking or picking a photo
 * needs. It only checks; it asks for nothing.
 */
class PermissionChecker(private val activity: Activity) {

    val isGranted: Boolean
        get() = listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    fun check(): Boolean = isGranted

    fun hasStoragePermission(): Boolean = isGranted
}
