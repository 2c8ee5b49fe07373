/*
 * Shows meal planner entries (GetMealPlannerResponse) as rows with a tinted category circle, the
 * dish name and a Glide-loaded image. Taps and long presses hand the entry object at the bound
 * position to MealItemClickListener. Image URLs are built from NetworkModule.baseUrl(), the dish
 * id and the first image's mediaName. The list is only read here.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.GetMealPlannerResponse
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class DraftMealsAdapter(
    private val context: Context,
    private val meals: List<GetMealPlannerResponse>,
    private val mealClickListener: MealItemClickListener
) : RecyclerView.Adapter<DraftMealsAdapter.DraftMealViewHolder>() {
    private fun getImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }

    /**
     * mutate() keeps each row's colour filter from tinting the shared bg_meals_circle state used
     * by other rows.
     */
    private fun createCircleBackground(colourCode: String): Drawable {
        val shapeDrawable = ContextCompat.getDrawable(context, R.drawable.bg_meals_circle)!!
        val drawable = shapeDrawable.mutate()
        drawable.colorFilter =
            PorterDuffColorFilter(Color.parseColor(colourCode), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    class DraftMealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mealImage: ImageView = itemView.findViewById(R.id.ivMeal)
        val categoryView: View = itemView.findViewById(R.id.mealCategory)
        val mealNameText: TextView = itemView.findViewById(R.id.tvMeal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftMealViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_draft_meal, parent, false)
        return DraftMealViewHolder(view)
    }

    override fun getItemCount(): Int = meals.size

    override fun onBindViewHolder(holder: DraftMealViewHolder, position: Int) {
        // Null codes and codes that do not start with '#' fall back to red "#FF0000".
        val colorString = meals[position].colourCode?.takeIf { it.startsWith("#") } ?: "#FF0000"
        holder.categoryView.background = createCircleBackground(colorString)
        holder.mealNameText.text = meals[position].dishName
        // The listener receives the entry object itself rather than an index, looked up from the
        // position captured at bind time.
        holder.itemView.setOnClickListener { mealClickListener.onMealClicked(meals[position]) }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        holder.itemView.setOnLongClickListener { mealClickListener.onMealLongClicked(meals[position]); true }
        // Entries without images show the local ic_meal. Otherwise ic_meal serves as the
        // placeholder while the remote image loads.
        if (meals[position].dishImages.isNullOrEmpty()) {
            Glide.with(context)
                .load(R.drawable.ic_meal)
                .into(holder.mealImage)
        } else {
            val imageId = meals[position].dishID

            // For dishID 7 and mediaName "x.png" this yields
            // "<baseUrl>fileimages/KitchenDishImage/7/x.png".
            val imageUrl = getImageBaseUrl() + imageId+ "/" + meals[position].dishImages!![0].mediaName
            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_meal)
                .into(holder.mealImage)
        }
    }
}
