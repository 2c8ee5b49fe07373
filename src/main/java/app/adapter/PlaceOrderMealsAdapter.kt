/*
 * Lists planned meals for placing an order, each row with a name, an allergens line and the first
 * dish image. Tapping a row's image flips isSelected on its GetMealPlannerResponse and shows or
 * hides the close icon to match. Selection is kept in the data objects rather than the views, so
 * it survives view recycling. updateMeals swaps in a new list and redraws every row.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GetMealPlannerResponse
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class PlaceOrderMealsAdapter(
    private val context: Context,
    var mealsList: List<GetMealPlannerResponse>
) : RecyclerView.Adapter<PlaceOrderMealsAdapter.PlaceOrderViewHolder>() {

    class PlaceOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mealImage: ImageView = itemView.findViewById(R.id.ivMeal)
        val closeIcon: ImageView = itemView.findViewById(R.id.ivClose)
        val mealName: TextView = itemView.findViewById(R.id.tvMealName)
    }

    /**
     * Dish images are fetched from the base URL plus
     * fileimages/KitchenDishImage/<dishID>/<mediaName>.
     */
    private fun getImageBaseUrl(): String {
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }


    override fun onBindViewHolder(holder: PlaceOrderViewHolder, position: Int) {
        val data = mealsList.get(position)
        // Puts the name and allergens on two lines, for example "Soup" followed by "(Allergens:
        // celery)".
        holder.mealName.text = "${data.dishName}\n(Allergens: ${data.allergies})"
        val dishImages = data.dishImages
        // A null or empty image list falls back to ic_meal. Otherwise only the first image is
        // loaded, with ic_meal shown on error.
        if (dishImages != null) {

            if (dishImages.size > 0) {
                var url = getImageBaseUrl() + data.dishID + "/" + dishImages.get(0).mediaName
                val requestBuilder = Glide.with(context).load(url)
                    .error(R.drawable.ic_meal)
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

        // Visibility is set again from isSelected on every bind, because a recycled holder may
        // still show the icon state of a different meal.
        if(mealsList.get(position).isSelected){
            holder.closeIcon.visibility = View.VISIBLE
        }
        else{
            holder.closeIcon.visibility = View.GONE
        }

        holder.mealImage.setOnClickListener {
            holder.closeIcon.setVisibility(View.GONE)
            mealsList.get(position).isSelected = false
        }
        // Each tap toggles the flag. false becomes true and shows the close icon, and a second tap
        // hides it again. The position used is the one bound to this holder.
        holder.mealImage.setOnClickListener{
            mealsList.get(position).isSelected = !mealsList.get(position).isSelected

            if(mealsList.get(position).isSelected ){
                holder.closeIcon.visibility = View.VISIBLE
            }
            else{
                holder.closeIcon.visibility = View.GONE
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_dish_place_order, parent, false)
        return PlaceOrderViewHolder(view)
    }

    /**
     * Every row is redrawn, and selection state now comes from the new objects' isSelected flags.
     */
    fun updateMeals(newMealsList: List<GetMealPlannerResponse>) {
        mealsList = newMealsList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mealsList.size;
    }
}
