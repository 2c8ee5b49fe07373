/*
 * Shows each order's MealType as a tappable text item and keeps exactly one position highlighted.
 * A tap first reports the position to the OnItemSelectedListener, then stores it as
 * selectedPosition and redraws every row. On redraw, onBindViewHolder paints the chosen row pink
 * with white text and resets every other row.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.Order as MealOrder
import com.valreto.kitchen.R

class MealTypeAdapter(
    private val meals: List<MealOrder>,
    mealTypeClickListener: OnItemSelectedListener
) : RecyclerView.Adapter<MealTypeAdapter.MealTypeViewHolder>() {
    /**
     * Starts at 0, so the first meal type is highlighted before any tap; the owner can move it
     * with setSelectedPosition.
     */
    private var selectedPosition = 0
    private val listener: OnItemSelectedListener

    inner class MealTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mealTypeText: TextView

        init {
            mealTypeText = itemView.findViewById(R.id.item_meal_type)
        }
    }

    /**
     * The listener hears about the tap before the highlight moves.
     */
    private fun onMealTypeClick(position: Int, view: View) {
        listener.onItemSelected(position)
        setSelectedPosition(position)
    }

    /**
     * Refreshes the whole list because both the previously highlighted row and the new one must be
     * redrawn.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    init {
        this.listener = mealTypeClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.meal_type_item, parent, false)
        return MealTypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: MealTypeViewHolder, position: Int) {
        val item = meals[position]
        holder.mealTypeText.text = item.MealType

        // Holders are recycled, so the default look is restored first; otherwise a row that was
        // once selected would stay pink.
        holder.mealTypeText.setBackgroundResource(0)
        holder.mealTypeText.setTextColor(
            ContextCompat.getColor(holder.itemView.context, R.color.textcolor)
        )

        if (position == selectedPosition) {
            holder.mealTypeText.setBackgroundResource(R.drawable.button_background_pink)
            holder.mealTypeText.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white)
            )
        }

        holder.mealTypeText.setOnClickListener { v -> onMealTypeClick(position, v) }
    }

    override fun getItemCount(): Int {
        return meals.size
    }
}
