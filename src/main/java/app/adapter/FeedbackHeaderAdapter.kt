/*
 * Builds the rows of a feedback list: each row shows one dish's image, name with allergens, tinted
 * category and average rating, plus a hidden detail section that holds a nested list of that
 * dish's responses. onBindViewHolder resets every recycled row to collapsed, then fills it from
 * feedBackList[position]. The chevron icon's click listener owns the expand and collapse toggle,
 * and the header container forwards its clicks to it. The nested list gets a new FeedbackAdapter
 * for each bind, which is given the same roleId and listener. No expansion state is stored per
 * item, so a row that scrolls off and back always starts collapsed.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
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
import app.callback.FeedbackAdapterListener
import app.model.FeedbackModel
import app.support.ExpandUtils
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import java.text.NumberFormat

class FeedbackHeaderAdapter(
    private val context: Context,
    private val roleId: String,
    private val feedBackList: List<FeedbackModel>,
    private val feedbackAdapterInterface: FeedbackAdapterListener
) : RecyclerView.Adapter<FeedbackHeaderAdapter.FeedbackHeaderViewHolder>() {

    /**
     * Computed on every access rather than stored, so each image URL uses whatever
     * NetworkModule.baseUrl() returns at bind time.
     */
    private val imageBaseUrl: String
        get() = "${NetworkModule.baseUrl()}fileimages/KitchenDishImage/"

    // -----------------------------------------------------------------------
    // ViewHolder
    // -----------------------------------------------------------------------

    class FeedbackHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        val dishImage: ImageView = itemView.findViewById(R.id.ivMeal)
        val dishNameText: TextView = itemView.findViewById(R.id.tvMeal)
        val categoryContainer: View = itemView.findViewById(R.id.mealCategory)
        val categoryText: TextView = itemView.findViewById(R.id.tvMealCategory)
        val ratingText: TextView = itemView.findViewById(R.id.tvRating)
        val expandIcon: ImageView = itemView.findViewById(R.id.ivExpand)

        // ✅ Clickable header area
        val expandContainer: ConstraintLayout = itemView.findViewById(R.id.clExpand)

        /**
         * The nested list of feedback responses, placed inside detailsLayout, which is the part
         * that expands and collapses.
         */
        val detailsRecycler: RecyclerView = itemView.findViewById(R.id.rvFeedbackDetails)
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.llFeedbackDetails)
    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------

    private fun createCircleBackground(colorCode: String): Drawable =
        ContextCompat.getDrawable(context, R.drawable.bg_meals_circle)!!
            .mutate().apply {
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // uses of bg_meals_circle. SRC_IN keeps the circle's shape and alpha and replaces
                // only its color.
                colorFilter = PorterDuffColorFilter(
                    android.graphics.Color.parseColor(colorCode),
                    PorterDuff.Mode.SRC_IN
                )
            }

    // -----------------------------------------------------------------------
    // onCreateViewHolder
    // -----------------------------------------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackHeaderViewHolder =
        FeedbackHeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_feedback_header, parent, false)
        )

    // -----------------------------------------------------------------------
    // onBindViewHolder
    // -----------------------------------------------------------------------

    override fun onBindViewHolder(holder: FeedbackHeaderViewHolder, position: Int) {
        // The holder may be recycled from an expanded row, so its visibility and icon are reset
        // before the new data is bound.
        holder.detailsLayout.visibility = View.GONE
        holder.expandIcon.setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)
        )

        // ---- Toggle expand/collapse on container click ----
        holder.expandContainer.setOnClickListener {
            // Passes the click on to the icon's listener, so both views share one toggle.
            holder.expandIcon.performClick()
        }

        holder.expandIcon.setOnClickListener {
            // The current visibility is the only record of the state: VISIBLE means expanded, and
            // anything else expands on the next click.
            if (holder.detailsLayout.visibility == View.VISIBLE) {
                ExpandUtils.collapse(holder.detailsLayout)
                holder.expandIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)
                )
            } else {
                ExpandUtils.expand(holder.detailsLayout)
                holder.expandIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_top)
                )
            }
        }

        // position comes from RecyclerView and is in the range 0 until feedBackList.size.
        val feedback = feedBackList[position]

        // ---- Dish image ----
        if (feedback.mediaName != null) {
            // The URL is imageBaseUrl + dishID + "/" + mediaName. The placeholder shows while the
            // image loads.
            Glide.with(context)
                .load("$imageBaseUrl${feedback.dishID}/${feedback.mediaName}")
                .placeholder(R.drawable.ic_meal)
                .into(holder.dishImage)
        } else {
            // The drawable is loaded through Glide as well, so it replaces any image a recycled
            // holder still shows or is loading.
            Glide.with(context)
                .load(R.drawable.ic_meal)
                .into(holder.dishImage)
        }

        // ---- Dish name + allergens ----
        val details = feedback.feedbackResponse
        // Allergens come only from the first response. A null or empty list gives null, which is
        // appended as empty text.
        val allergyText = details?.firstOrNull()?.dishallergens
        // For example, dishName "Soup" with allergens "Nuts" gives "Soup (Allergens: Nuts)".
        // Without allergens it gives "Soup (Allergens: )".
        holder.dishNameText.text = buildString {
            append(feedback.dishName)
            append(" (Allergens: ")
            append(allergyText ?: "")
            append(")")
        }

        // ---- Category text + color ----
        holder.categoryText.text = feedback.dishType ?: ""
        // The same code tints both the text and the circle; a missing code, or one without a
        // leading '#', falls back to "#0073e6". parseColor throws IllegalArgumentException on a
        // malformed value, so colorCode must be something like #RRGGBB.
        val colorCode = feedback.colorCode?.takeIf { it.startsWith("#") } ?: "#0073e6"
        // The same colorCode is reused below for the background circle.
        holder.categoryText.setTextColor(android.graphics.Color.parseColor(colorCode))

        // ---- Rating ----
        val ratingValue = feedback.orderAvgRating ?: 0.0
        // A null rating is shown as 0. NumberFormat drops a zero fraction, so 4.0 becomes "4".
        val ratingFormatted = NumberFormat.getInstance().format(ratingValue)
        holder.ratingText.text = ratingFormatted ?: ""
        // A formatted value with a fraction is redone to one decimal. For example, 3.67 is first
        // "3.67" and then "3.7", while 4.0 stays "4".
        if (ratingFormatted!!.contains(".", ignoreCase = true)) {
            holder.ratingText.text = String.format("%.1f", feedback.orderAvgRating)
        }

        // ---- Category background circle ----
        holder.categoryContainer.background = createCircleBackground(colorCode)

        // ---- Nested RecyclerView ----
        holder.detailsRecycler.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        // When details is null, the nested adapter is cleared, so a recycled holder does not keep
        // the nested adapter it had from its previous bind.
        details?.let {
            // A new nested adapter is created on every bind; it receives this adapter's context,
            // roleId and listener unchanged.
            val adapter = FeedbackAdapter(context, roleId, it, feedbackAdapterInterface)
            holder.detailsRecycler.adapter = adapter
        }
        if (details == null) holder.detailsRecycler.adapter = null

        // The nested list does not take part in nested scrolling, so it lays out inside the row.
        holder.detailsRecycler.isNestedScrollingEnabled = false
    }

    // -----------------------------------------------------------------------
    // getItemCount
    // -----------------------------------------------------------------------

    override fun getItemCount(): Int = feedBackList.size
}
