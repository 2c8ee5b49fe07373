package app.support

import android.content.Context
import android.net.Uri
import java.io.File

/** Files behind the content or file Uris that pickers and the cropper hand back. */
object FileUtils {

    /** The file itself for a file Uri; otherwise a copy of the content in the app's cache. */
    fun getFileFromUri(context: Context, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path!!)
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "picked_file")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
