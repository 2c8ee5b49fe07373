/*
 * Binds a mutable list of DishItem3 entries to RecyclerView rows. Each row shows the dish name
 * with its allergens, a tinted category circle, the dish type in the same colour and a dish image
 * loaded with Glide. The edit and delete icons appear only while the adapter is editable, and
 * setEditable flips that flag and rebinds every row. Taps on the two icons go to
 * OnDishActionListener with the position captured at bind time. Image URLs are built from
 * NetworkModule.baseUrl(), the dish id and the first image's mediaName.
 */
package app.adapter

import app.di.NetworkModule
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.DishItem3
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class DishScheduleAdapter(
    private val context: Context,
    private val scheduleList: MutableList<DishItem3>,
    private val clickListener: OnDishActionListener,
    private var editable: Boolean
) :
    RecyclerView.Adapter<DishScheduleAdapter.DishViewHolder>() {
    interface OnDishActionListener {
        fun onDone(position: Int)
        fun onEdit(position: Int)
    }

     /**
      * mutate() gives this drawable its own state, so the colour filter tints only this row and
      * not every other user of bg_meals_circle. SRC_IN keeps the shape's alpha and replaces its
      * colour.
      */
     private fun createCircleBackground(colourCode: String): Drawable {
         val shapeDrawable = ContextCompat.getDrawable(context, R.drawable.bg_meals_circle)!!
         val drawable = shapeDrawable.mutate()
         drawable.colorFilter = PorterDuffColorFilter(Color.parseColor(colourCode), PorterDuff.Mode.SRC_IN)
         return drawable
     }

    /**
     * Looks up the row's child views once per inflated layout, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    inner class DishViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dishIcon: ImageView = itemView.findViewById(R.id.img_dishItemIcon)
        val dishNameText: TextView = itemView.findViewById(R.id.img_dishItemName)
        val editButton: ImageView = itemView.findViewById(R.id.img_dishItemEdit)
        val deleteButton: ImageView = itemView.findViewById(R.id.img_dishItemDelete)
        val categoryView: View = itemView.findViewById(R.id.mealCategory)
        val dishTypeText: TextView = itemView.findViewById(R.id.tv_DishTypeText)
        val dummyLayout: LinearLayout = itemView.findViewById(R.id.layout_dummy)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.dish_item, parent, false)
        return DishViewHolder(view)
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        val item = scheduleList[position]
        // Both branches set visibility because holders are recycled. Without the else, icons from
        // an earlier editable bind would stay visible.
        if (editable){
            holder.editButton.visibility = View.VISIBLE
            holder.deleteButton.visibility = View.VISIBLE
        } else{
            holder.editButton.visibility= View.GONE
            holder.deleteButton.visibility= View.GONE
        }
        // With 5 items, only position 4 shows dummyLayout. Other positions reset it to GONE, so a
        // recycled former last row hides it again.
        if (position == scheduleList.size - 1) {
            holder.dummyLayout.visibility = View.VISIBLE
        } else {
            holder.dummyLayout.visibility = View.GONE
        }
        // A null allergies value still prints the bracket, for example "Soup (Allergens: )".
        holder.dishNameText.text = "${item.dishName} (Allergens: ${item.allergies ?: ""})"
        // The lambdas capture the bind-time position. It stays correct only if every list change
        // is followed by a rebind.
        holder.editButton.setOnClickListener { clickListener.onDone(position) }
        holder.deleteButton.setOnClickListener { clickListener.onEdit(position) }
        // Null codes and codes without a leading '#' fall back to red, for example "00FF00"
        // becomes "#FF0000".
        val colorString = scheduleList[position].colourCode?.takeIf { it.startsWith("#") } ?: "#FF0000"
        holder.categoryView.background = createCircleBackground(colorString)
        holder.dishTypeText.text = scheduleList[position].dishType
        // The text colour falls back to "#0073e6" when the code is null or lacks a leading '#'.
        holder.dishTypeText.setTextColor(Color.parseColor(scheduleList[position].colourCode?.takeIf { it.startsWith("#") } ?:"#0073e6"))
        holder.dishTypeText.text=scheduleList[position].dishType
        // Null or empty image lists show the local ic_meal drawable. Otherwise the remote image is
        // loaded, and ic_meal is shown if that load fails.
        if (scheduleList[position].DishImagesList.isNullOrEmpty()) {
            Glide.with(context)
                .load(R.drawable.ic_meal)
                .into(holder.dishIcon)

        } else {

            val imageId = scheduleList[position].dishID.toString()
            // For dishID 42 and mediaName "a.jpg" this gives
            // "<baseUrl>fileimages/KitchenDishImage/42/a.jpg".
            val imageUrl = getImageBaseUrl() + imageId+ "/" + scheduleList[position].DishImagesList!![0].mediaName

            Glide.with(context)
                .load(imageUrl)
                .error(R.drawable.ic_meal)
                .into(holder.dishIcon)
        }
    }

    override fun getItemCount(): Int = scheduleList.size

    fun getImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }

    /**
     * notifyDataSetChanged rebinds all rows so every visible row picks up the new icon visibility.
     */
    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        notifyDataSetChanged()
    }
}
