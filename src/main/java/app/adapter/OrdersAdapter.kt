/*
 * Renders one row per dish order: a picture, the name with allergens, a colored category label and
 * dot, a count of active residents, and a collapsible nested list of residents built by
 * OrderDetailsAdapter. A tap on the row is forwarded to the expand icon, so both reach
 * onExpandClicked, which toggles detailsContainer through ExpandUtils and swaps the chevron.
 * NavigationCallback and feedbackEnabled are not used here and go unchanged to every nested
 * adapter. updateResidentFeedback marks a resident in the shared list and rebinds that row so its
 * nested list is rebuilt.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.NavigationCallback
import app.model.OrdersListResponse as DishItem2
import app.support.ExpandUtils

import com.bumptech.glide.Glide
import com.valreto.kitchen.R

/**
 * ordersList is held by reference, and updateResidentFeedback mutates its elements in place.
 */
class OrdersAdapter(
    private val context: Context,
    private val ordersList: List<DishItem2>,
    private val ordersAdapterInterface: NavigationCallback,
    private val feedbackEnabled: Boolean
) :
    RecyclerView.Adapter<OrdersAdapter.OrdersViewHolder>() {

    class OrdersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dishImage: ImageView = itemView.findViewById(R.id.ivMeal)
        val dishName: TextView = itemView.findViewById(R.id.tvMeal)
        val categoryBackground: View = itemView.findViewById(R.id.mealCategory)
        val categoryLabel: TextView = itemView.findViewById(R.id.tvMealCategory)
        val orderCountText: TextView = itemView.findViewById(R.id.tvOrderCount)
        val expandIcon: ImageView = itemView.findViewById(R.id.ivExpand)
        val expandContainer: ConstraintLayout = itemView.findViewById(R.id.clExpand)
        val detailsContainer: LinearLayout = itemView.findViewById(R.id.llOrderDetails)
        val detailsList: RecyclerView = itemView.findViewById(R.id.rvOrderDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrdersViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_orders, parent, false)
        return OrdersViewHolder(view)
    }

    override fun getItemCount(): Int = ordersList.size

    override fun onBindViewHolder(holder: OrdersViewHolder, position: Int) {

        holder.expandContainer.setOnClickListener {
            onRowClicked(holder,it)
        }

        holder.expandIcon.setOnClickListener {
            onExpandClicked(position, holder,it)
        }

        // The URL is the base plus dishID, "/" and the first media name. For example, dishID 12
        // and mediaName "a.jpg" give ".../KitchenDishImage/12/a.jpg". On a load failure ic_meal is
        // shown.
        if(ordersList[position].dishImages != null && !ordersList[position].dishImages!!.isEmpty())
        {
            Glide.with(context)
                .load(getImageBaseUrl()+ordersList[position].dishID+"/"+ordersList[position].dishImages!![0].mediaName)
                .error(R.drawable.ic_meal)
                .into(holder.dishImage)
        } else {
            // Loading the placeholder through Glide also replaces any picture left over from the
            // recycled row.
            Glide.with(context)
                .load(R.drawable.ic_meal)
                .into(holder.dishImage)
        }

        holder.dishName.text = ordersList[position].dishName + " (Allergens: "+ordersList[position].dishallergens+")"
        holder.categoryLabel.text = ordersList[position].dishType
        // A null colorCode, or one without a leading '#', falls back to "#0073e6". Color.parseColor
        // throws IllegalArgumentException on a malformed code.
        val colorCode = ordersList[position].colorCode?.takeIf { it.startsWith("#") } ?:"#0073e6"
        holder.categoryLabel.setTextColor(Color.parseColor(colorCode))

        // The label text and the circle share one colorCode, so both switch to the fallback
        // together.
        holder.categoryBackground.background = createCircleBackground(colorCode)

        holder.detailsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        if(ordersList[position].residents != null && !ordersList[position].residents!!.isEmpty())
        {
            // The nested adapter gets the parent order and its position so its callbacks can
            // identify both. Nested scrolling is turned off so the outer list does the scrolling.
            holder.detailsList.adapter = OrderDetailsAdapter(
                ordersList[position],
                position,
                context!!,
                ordersList[position].residents!!,
                ordersAdapterInterface,
                feedbackEnabled
            )
            holder.detailsList.isNestedScrollingEnabled = false
            // Only active residents are counted
            holder.orderCountText.text = ordersList[position].residents.let {
                it?.filter { resident -> resident.isActive } ?: emptyList()
            }.size.toString()

        } else {
            // With no residents, the details are hidden and the chevron is reset, so a recycled
            // row that was open does not stay open.
            holder.orderCountText.text = "0"
            holder.detailsList.adapter = null
            holder.detailsContainer.visibility = View.GONE
            holder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chevron_right))
        }
    }

    /**
     * Requires residents to be non-null and both indexes to be in range, or it throws. Setting the
     * flag to 1 and calling notifyItemChanged rebinds the row, which builds a new
     * OrderDetailsAdapter from the updated resident.
     */
    fun updateResidentFeedback(position: Int,residentPosition:Int) {
        ordersList[position].residents!![residentPosition].isResidentFeedback = 1

        notifyItemChanged(position)
    }

    private fun createCircleBackground(colorCode: String): Drawable {
        // mutate() gives this row its own drawable state, so the color filter does not tint other
        // users of bg_meals_circle.
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_meals_circle)!!.mutate()
        // SRC_IN keeps the shape's alpha but replaces its color.
        drawable.colorFilter = PorterDuffColorFilter(
            Color.parseColor(colorCode),
            PorterDuff.Mode.SRC_IN
        )
        return drawable
    }

    private fun onRowClicked(holder: OrdersViewHolder, it:View)
    {
        // Clicking the icon makes a row tap and an icon tap take the same path.
        holder.expandIcon.performClick()
    }

    private fun onExpandClicked(position: Int, holder: OrdersViewHolder, it:View)
    {
        // Orders without residents ignore taps, so the chevron stays pointing right.
        if (ordersList[position].residents != null && !ordersList[position].residents!!.isEmpty())
        {
            // The current visibility decides the direction: ic_chevron_right marks a collapsed row
            // and ic_top marks an expanded one.
            if (holder.detailsContainer.visibility == View.VISIBLE) {
                ExpandUtils.collapse(holder.detailsContainer)
                holder.expandIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.ic_chevron_right
                    )
                )
            } else {
                ExpandUtils.expand(holder.detailsContainer)
                holder.expandIcon.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_top))
            }
        }
    }

    private fun getImageBaseUrl(): String
    {
        // The picture path is NetworkModule's base URL followed by a fixed folder for kitchen dish
        // images.
        return "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"
    }
}
