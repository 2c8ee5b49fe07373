/*
 * Builds absolute paths in the app's external pictures folder, or in its internal files folder
 * when that is unavailable; every public function here is the same call under another name.
 */
package app.support

import android.content.Context
import android.os.Environment
import java.io.File

/** Paths for new photos (taken or cropped) in the app's own pictures folder. */
object FileUtils2 {

    private fun pictureFile(context: Context?, name: String): String {
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context?.filesDir
        // The folder is created before anything writes to the path; with a null context, dir is
        // null and the path is just the name resolved against the working directory.
        dir?.mkdirs()
        return File(dir, name).absolutePath
    }

    fun getFileForName(context: Context?, name: String): String = pictureFile(context, name)

    fun createImagePath(context: Context?, name: String): String = pictureFile(context, name)

    fun getFilePath(context: Context?, name: String): String = pictureFile(context, name)

    fun createDestinationPath(context: Context?, name: String): String = pictureFile(context, name)

    fun getStoragePath(context: Context?, name: String): String = pictureFile(context, name)
}
