/*
 * Renders upcoming meal orders, one timeline row per MealOrderDetails. Each row shows the
 * reformatted event date, the resident and floor, bold-labelled allergies and instructions, who
 * took the order and when, optional meal and fluid type badges, a resident-choice marker, and one
 * line per dish built at bind time. A dish line is a colour-coded square and the dish text. A
 * deleted dish also gets an icon that opens a non-cancelable dialog with the delete reason, the
 * user and the time. Because holders are recycled, every bind clears the old dish lines and
 * strike-through before it applies new ones.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.DishModel
import app.model.MealOrderDetails
import app.support.createCommunicationIcon
import app.support.createWeightedTextView
import app.support.formatIsoDateTime
import app.support.formatUsDateTime
import app.support.nullToEmpty
import com.valreto.kitchen.R
import com.github.vipulasri.timelineview.TimelineView
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class UpcomingOrdersAdapter(
    private val orders: List<MealOrderDetails>, private val context: Context
) : RecyclerView.Adapter<UpcomingOrdersAdapter.UpcomingOrderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingOrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_upcoming_orders_item, parent, false)
        return UpcomingOrderViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: UpcomingOrderViewHolder, position: Int) {
        // This span is bold only. It covers indices 0 to 18 of ss1, which are exactly the 18
        // characters of "Order Instructions", so the colon and the value stay in normal weight.
        val spanBoldItalic =
            StyleSpan(Typeface.BOLD)
        // EventDate must be non-null and in yyyy-MM-dd form: a null throws from !!, and any other
        // format throws from parse. The parsed date is then written out as dd/MM/yyyy.
        val eventDate = LocalDate.parse(orders[position].EventDate!!, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // String concatenation turns a null ResidentName or FloorDetails into the text null; the
        // same holds for Allergies and OrderInstructions below.
        val name = orders[position].ResidentName + " - " + orders[position].FloorDetails
        val allergies = Html.fromHtml("<b>Resident Allergies</b>: " + orders[position].Allergies)
        val ss1: Spannable = SpannableString("Order Instructions: " + orders[position].OrderInstructions)
        ss1.setSpan(spanBoldItalic, 0, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.dateView.text = eventDate
        holder.nameView.text = name
        holder.allergiesView.text = allergies
        holder.instructionsView.text = ss1
        // A null OrderBy becomes empty after trimming. OrderTime is trimmed and handed to
        // formatUsDateTime along with the dd/MM/yyyy HH:mm pattern.
        holder.takenByView.text =
            orders[position].OrderBy?.trim().orEmpty() + " " + formatUsDateTime(
                orders[position].OrderTime?.trim()?.toString(), "dd/MM/yyyy HH:mm"
            )

        // The badge text and its icon are shown or hidden together; a null or empty type hides
        // both. The fluid block below follows the same rule.
        if (!orders[position].FoodRequirementsType.isNullOrEmpty()) {
            holder.mealTypeView.visibility = View.VISIBLE
            holder.mealTypeView.text = orders[position].FoodRequirementsType
            holder.mealTypeIcon.visibility = View.VISIBLE
        } else {
            holder.mealTypeView.visibility = View.GONE
            holder.mealTypeIcon.visibility = View.GONE
        }

        if (!orders[position].ThickenedFluidsType.isNullOrEmpty()) {
            holder.fluidTypeView.visibility = View.VISIBLE
            holder.fluidTypeView.text = orders[position].ThickenedFluidsType
            holder.fluidTypeIcon.visibility = View.VISIBLE
        } else {
            holder.fluidTypeIcon.visibility = View.GONE
            holder.fluidTypeView.visibility = View.GONE
        }

        // IsResidentChoice must be non-null, since !! throws otherwise.
        if (orders[position].IsResidentChoice!!) {
            holder.residentChoiceLayout.visibility = View.VISIBLE
        }else {
            holder.residentChoiceLayout.visibility = View.GONE
        }

        // This drops the dish lines added by the holder's previous bind; without it, a recycled
        // row would pile up lines from earlier orders.
        holder.observationLayout.removeAllViews()
        // Builds one horizontal line per dish; map is used only for its side effect of adding
        // views.
        orders[position].EventName.map { dish ->
            val eventView = createWeightedTextView(context)
            val communicationIcon = createCommunicationIcon(context)
            val layout = LinearLayout(context)
            val cell = View(context)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins and the 32 by 32 cell size below are raw pixel values, so their on-screen
            // size varies with screen density.
            params.setMargins(0, 15, 0, 15)
            layout.layoutParams = params

            layout.gravity = Gravity.START
            cell.layoutParams = LinearLayout.LayoutParams(32, 32)
            cell.background =
                ContextCompat.getDrawable(context, R.drawable.meal_type_annotation)

            // The tint is chosen by exact string match: "Vegan" uses the vegan colour, "Veg" uses
            // veg, and anything else, including null or different casing, uses non_veg.
            when (dish.DishType) {
                "Vegan" -> cell.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.vegan))

                "Veg" -> cell.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.veg))

                else -> cell.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.non_veg))
            }

            // Allergens are appended in brackets only when non-null and non-empty.
            if (!dish.Allergens.isNullOrEmpty()) eventView.text =
                dish.Dishes + " (Allergens: ${dish.Allergens})"
            else eventView.text = dish.Dishes

            // Only IsDeleted == 1 counts as deleted. The fresh TextView's flags are then set to
            // strike-through alone, and the communication icon is wired up and added only in this
            // case.
            if (dish.IsDeleted == 1) {
                eventView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

                communicationIcon.setOnClickListener {
                    onDeletedReasonClicked(this, dish, it)
                }
            }
            layout.addView(cell)
            layout.addView(eventView)
            if (dish.IsDeleted == 1) {
                layout.addView(communicationIcon)
            }

            holder.observationLayout.addView(layout)
        }

        // Strike-through is cleared on the three header views first because a recycled holder may
        // still carry it from another order.
        holder.nameView.paintFlags = holder.nameView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        holder.allergiesView.paintFlags = holder.allergiesView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        holder.instructionsView.paintFlags = holder.instructionsView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // The whole order is struck through only when it has exactly one dish and that dish is
        // deleted. For example, two dishes with one deleted leave the header unstruck, and an
        // empty list skips the check.
        if (orders[position].EventName.size == 1) {
            if (orders[position].EventName.first().IsDeleted == 1) {
                holder.nameView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.allergiesView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.instructionsView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    /**
     * Ignores the adapter and view arguments and always opens the dialog in delete-order mode,
     * with modifiedDateTime false.
     */
    private fun onDeletedReasonClicked(
        adapter: UpcomingOrdersAdapter,
        dish: DishModel,
        view: View
    ) {
        showDeleteReasonDialog(
            dish.DeleteReason,
            dish.DeletedUserName,
            dish.DeletedDate,
            modifiedDateTime = false,
            deleteOrder = true
        )
    }

    /**
     * Shows the reason, plus either a deleted-by line or an incident-log header, depending on
     * modifiedDateTime.
     */
    private fun showDeleteReasonDialog(
        reason: String?,
        deletedUserName: String?,
        deletedDate: String?,
        modifiedDateTime: Boolean?,
        deleteOrder: Boolean
    ) {
        val builder =
            AlertDialog.Builder(context)
        // Back and outside taps do not close the dialog; only the close icon or the OK button
        // dismiss it.
        builder.setCancelable(false)

        val inflater = LayoutInflater.from(context)
        // Inflated with no parent because the dialog supplies the container once the view is set.
        @SuppressLint("InflateParams") val dialogView =
            inflater.inflate(R.layout.dialog_deletedcomments, null, false)
        builder.setView(dialogView)

        val dialog = builder.create()
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        val textHeader = dialogView.findViewById<TextView>(R.id.tvReasonTitle)
        val closeDialog = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val deleteReason = dialogView.findViewById<TextView>(R.id.tvReason)
        val deletedBy = dialogView.findViewById<TextView>(R.id.text_modified)
        val deleteOk = dialogView.findViewById<Button>(R.id.btnYes)
        deleteReason.text = nullToEmpty(reason)
        // Only an explicit false takes this branch; both null and true fall to the else. The
        // header text is replaced only when deleteOrder is true.
        if (modifiedDateTime == false) {
            if (deleteOrder) textHeader.text = "Reason For Deleting Order"
            deletedBy.visibility = View.VISIBLE
            // R.string.deleted_by is filled with the user name, empty if null, and the deletion
            // time reformatted to dd/MM/yyyy HH:mm.
            deletedBy.text = context.getString(
                R.string.deleted_by, nullToEmpty(deletedUserName), formatIsoDateTime(
                    deletedDate, "dd/MM/yyyy HH:mm"
                )
            )
        } else {
            deletedBy.visibility = View.INVISIBLE
            textHeader.text = context.getString(R.string.incident_log_comments)
        }
        // Both the close icon and OK only dismiss the dialog.
        closeDialog.setOnClickListener { onDialogCloseClicked(dialog, it) }
        deleteOk.setOnClickListener { onDialogOkClicked(dialog, it) }
    }

    private fun onDialogCloseClicked(exitDialog: AlertDialog, view: View) {
        exitDialog.dismiss()
    }

    private fun onDialogOkClicked(exitDialog: AlertDialog, view: View) {
        exitDialog.dismiss()
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * viewType comes from getItemViewType, which this adapter leaves at RecyclerView's default of
     * 0; it is used only to initialise the timeline.
     */
    inner class UpcomingOrderViewHolder internal constructor(itemView: View, viewType: Int) :
        RecyclerView.ViewHolder(itemView) {
        val timeline: TimelineView = itemView.findViewById(R.id.order_timeline)
        val dateView: TextView = itemView.findViewById(R.id.order_date)
        val nameView: TextView = itemView.findViewById(R.id.order_name)
        val allergiesView: AppCompatTextView = itemView.findViewById(R.id.order_allergies)
        val instructionsView: AppCompatTextView = itemView.findViewById(R.id.order_instructions)
        val takenByView: AppCompatTextView = itemView.findViewById(R.id.order_takenby)
        val residentChoiceLayout: LinearLayout = itemView.findViewById(R.id.residents_choice)
        val mealTypeView: TextView = itemView.findViewById(R.id.meal_order_type)
        val mealTypeIcon: ImageView = itemView.findViewById(R.id.meal_order_type_icon)
        val fluidTypeView: TextView = itemView.findViewById(R.id.fluid_order_type)
        val fluidTypeIcon: ImageView = itemView.findViewById(R.id.fluid_order_type_icon)
        val observationLayout: LinearLayout = itemView.findViewById(R.id.ll_rowOnservationLayout)

        init {
            timeline.initLine(viewType)
        }
    }

}
