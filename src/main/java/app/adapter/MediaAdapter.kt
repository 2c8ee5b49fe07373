/*
 * Shows recording images in a list. Each row's URL is built from RecordingMediaDialog.baseUrl(),
 * the recording ID and the file name. Tapping a row passes that same URL and the row position to
 * MediaClickListener, and the listener decides what to do with it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.RecordingMedia
import app.observation.RecordingMediaDialog
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class MediaAdapter(
    private val context: Context,
    private val recordings: List<RecordingMedia>?,
    private val mediaAdapterInterface: MediaClickListener
) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

    interface MediaClickListener {
        fun onMediaSelected(url: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_media, parent, false)
        return MediaViewHolder(view)
    }

    /**
     * For example, recordingID 12 and fileName "a.jpg" give baseUrl() + "12/a.jpg". The string is
     * built the same way for loading and for the click.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        Glide.with(context)
            .load("${RecordingMediaDialog.baseUrl()}${recordings!![position].recordingID}/${recordings[position].fileName}")
            .into(holder.imageView)

        // The URL is rebuilt when clicked, so it reflects baseUrl() at that moment.
        holder.imageView.setOnClickListener {
            mediaAdapterInterface.onMediaSelected(
                "${RecordingMediaDialog.baseUrl()}${recordings[position].recordingID}/${recordings[position].fileName}",
                position
            )
        }
    }

    /**
     * A null list gives 0 rows, so the !! in onBindViewHolder is reached only with a list.
     */
    override fun getItemCount() = recordings?.size ?: 0

    class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }
}
