/*
 * Shows published meals, each with a coloured dot, a name with allergens and the first dish image,
 * and forwards row taps to mealClickListener. Each bind tints a mutated copy of the circle
 * background with the meal's colourCode. It then loads the first image from the kitchen dish image
 * path, or shows ic_meal when there are no images. The list is fixed at construction, since the
 * adapter offers no way to replace it.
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

class PublishedMealsAdapter(private val context: Context, val mealsList: List<GetMealPlannerResponse>) :
    RecyclerView.Adapter<PublishedMealsAdapter.PublishedMealViewHolder>() {
    /** A tap on a published meal, where the screen sets one. */
    var mealClickListener: MealItemClickListener? = null

    class PublishedMealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mealImage: ImageView = itemView.findViewById(R.id.ivMeal)
        val categoryView: View = itemView.findViewById(R.id.mealCategory)
        val mealName: TextView = itemView.findViewById(R.id.tvMeal)
    }

    /**
     * mutate() gives this row its own drawable state, so tinting one row's circle does not
     * recolour other rows that use the same resource.
     */
    private fun tintBackground(color: String): Drawable {
        val b = ContextCompat.getDrawable(context, R.drawable.bg_meals_circle)
        val drawable = b!!.mutate()
        // Color.parseColor accepts strings such as "#FF8800"; an empty, missing or unparseable
        // colourCode leaves the drawable with its own colour.
        try {
            drawable.setColorFilter(PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN))
        } catch (e: RuntimeException) {
            drawable.clearColorFilter()
        }
        return drawable
    }


    /**
     * Dish image URLs follow base URL + fileimages/KitchenDishImage/<dishID>/<mediaName>.
     */
    private fun getImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublishedMealViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_published_meal, parent, false)
        return PublishedMealViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mealsList.size
    }

    override fun onBindViewHolder(holder: PublishedMealViewHolder, position: Int) {
        val meal = mealsList.get(position)
        // The lambda captures this row's meal object rather than its position. With no listener
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { mealClickListener?.onMealClicked(meal) }
        holder.categoryView.background = tintBackground(meal.colourCode)


        holder.mealName.text = "${meal.dishName}\n(Allergens: ${meal.allergies})"
        val dishImages = meal.dishImages
        if (dishImages != null) {

            // Only the first image is used. A null or empty list shows ic_meal directly.
            if (!dishImages.isEmpty()) {
                val url = getImageBaseUrl() + meal.dishID + "/" + dishImages.get(0).mediaName
                // ic_meal is shown while the remote image loads.
                val requestBuilder = Glide.with(context).load(url).placeholder(R.drawable.ic_meal)
                requestBuilder.into(holder.mealImage)
            }
            else{
                Glide.with(context).load(R.drawable.ic_meal)
                    .into(holder.mealImage)
            }

        }
        else{
            Glide.with(context).load(R.drawable.ic_meal)
                .into(holder.mealImage)
        }


    }
}
