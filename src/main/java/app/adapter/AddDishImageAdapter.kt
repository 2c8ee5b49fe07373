/*
 * Shows a list of image files as removable thumbnails in a RecyclerView. Each row's close icon
 * reports its position through OnImageRemovedListener. The adapter never changes images itself, so
 * the listener's owner must update the list and notify the adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import java.io.File

class AddDishImageAdapter(
    var context: Context,
    var images: List<File>?,
    var listener: AddDishImageAdapter.OnImageRemovedListener
) : RecyclerView.Adapter<AddDishImageAdapter.ImageViewHolder>() {

    interface OnImageRemovedListener {
        fun onImageRemoved(position: Int)
    }


    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_dish_image_item, parent, false)
        return ImageViewHolder(view)
    }


    override fun getItemCount(): Int {
        // images must be non-null whenever RecyclerView asks for the count; the !! throws on null
        // instead of giving zero rows.
        return images!!.size
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var image: ImageView? = itemView.findViewById(R.id.imageItem_Image)
        private var closeButton: ImageView? = itemView.findViewById(R.id.imageItem_close)

        /**
         * The position reported on close is the one this row was last bound with, so after a
         * removal the owner should rebind the rows to keep later positions current.
         */
        fun bind(position: Int) {
            closeButton!!.setOnClickListener {
                listener.onImageRemoved(position)
            }
            // Glide loads from the file's path string, and ic_meal is shown if loading fails.
            Glide.with(context).load("" + images!![position].path)
                .error(R.drawable.ic_meal)
                .into(image!!)



        }
    }
}
