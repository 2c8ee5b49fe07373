/*
 * Shows a list of images, each with a close button, from strings that Glide loads. Clicking close
 * only reports the row position to ImageRemoveListener. Removing the image from images and
 * refreshing the adapter is left to the listener.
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

/**
 * images must be non-null once the list is laid out, because getItemCount and bind both
 * dereference it with !!.
 */
class ImageAdapter(var context: Context, var images: List<String>?, var listener: ImageRemoveListener) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {


    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var image: ImageView? = itemView.findViewById(R.id.imageItem_Image)
        private var closeButton: ImageView? = itemView.findViewById(R.id.imageItem_close)



        /**
         * Sets the close listener and loads the image for the given position each time the holder
         * is bound.
         */
        fun bind(position: Int) {
            closeButton!!.setOnClickListener {
                listener.onImageRemoved(position)
            }

            Glide.with(context)
                .load(images!![position])
                .into(image!!)
        }
    }

    /**
     * Called with the position of the row whose close button was tapped.
     */
    interface ImageRemoveListener{
        fun onImageRemoved(position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.observation_image_item, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return images!!.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(position)
    }
}
