/*
 * Shows one image per MultiImageResponse, loading filePath into a grid or list cell. Tapping an
 * image loads the same filePath into the same view again. The listener and spanCount are stored
 * but not used by the code in this adapter.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.MultiImageResponse
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class MealMediaAdapter(
    private val context: Context,
    private val mediaList: List<MultiImageResponse>?,
    private val mediaAdapterInterface: MealMediaListener,
    private val spanCount: Int
) : RecyclerView.Adapter<MealMediaAdapter.MealMediaViewHolder>() {

    interface MealMediaListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealMediaViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_media, parent, false)
        return MealMediaViewHolder(view)
    }

    /**
     * The !! here can only be reached when mediaList is non-null, because getItemCount returns 0
     * for a null list.
     */
    override fun onBindViewHolder(holder: MealMediaViewHolder, position: Int) {
        Glide.with(context)
            .load(mediaList!![position].filePath)
            .into(holder.imageView)

        holder.imageView.setOnClickListener {
            Glide.with(context).load(mediaList[position].filePath).into(holder.imageView)
        }
    }

    /**
     * A null list counts as empty, so no rows are created or bound.
     */
    override fun getItemCount() = mediaList?.size ?: 0

    class MealMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivImage)
    }
}
