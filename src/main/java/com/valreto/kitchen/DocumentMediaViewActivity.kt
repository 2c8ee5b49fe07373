/*
 * Shows a full-screen image downloaded from the URL passed in the MEDIA_URI extra. onCreate binds
 * the views, shows the spinner and starts ImageLoaderTask, which fetches and decodes the bitmap
 * off the main thread. onPostExecute then hides the spinner and displays the result on the main
 * thread. The close button only finishes the activity.
 */
package com.valreto.kitchen

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import java.net.URL

class DocumentMediaViewActivity : AppCompatActivity() {
    lateinit var progressBar: ProgressBar
    lateinit var mediaSource: String
    lateinit var mediaView: ImageView
    lateinit var closeMedia: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_media_view)
        // If the extra is absent, toString() yields "null", so the download fails and the task
        // delivers a null bitmap.
        mediaSource = intent.getStringExtra("MEDIA_URI").toString()
        mediaView = findViewById(R.id.document_image)
        closeMedia = findViewById(R.id.close_document_media_fragment)
        progressBar = findViewById(R.id.progressBar)


        closeMedia.setOnClickListener { view: View? -> finish() }
        Log.d("DOCUMENT_MEDIA", mediaSource)
        // Views are touched on the main thread only: the spinner shows here, onPostExecute hides it.
        progressBar.visibility = View.VISIBLE
        ImageLoaderTask(this.mediaView).execute(this.mediaSource)

    }


    @SuppressLint("StaticFieldLeak")
    private inner class ImageLoaderTask(private var imageView: ImageView) :
        AsyncTask<String?, Void?, Bitmap?>() {
        /**
         * Only the first URL is read; any exception is logged and null is returned instead of
         * crashing.
         */
        override fun doInBackground(vararg urls: String?): Bitmap? {
            var bitmap: Bitmap? = null
            val url = urls[0]
            try {
                val `is` = URL(url).openStream()
                bitmap = `is`.use { BitmapFactory.decodeStream(it) }

            } catch (e: Exception) {
                Log.e("Error Message", e.message.toString())
                e.printStackTrace()
            }
            return bitmap
        }

        override fun onPostExecute(result: Bitmap?) {
            progressBar.visibility = View.GONE
            // After a failed download the result is null, so the view is shown with no image.
            imageView.setImageBitmap(result)
            imageView.visibility = View.VISIBLE
        }
    }

}
