/*
 * Binds one row per resident on an order, showing a profile photo, the name with allergies, the
 * room number and a set of action icons. Which icons appear depends on whether the entry is
 * active, on its isResidentFeedback value and on the showFeedbackButton flag. Active rows lose any
 * strike-through, and inactive rows are struck through and show only the delete-reason icon. Each
 * icon click goes to a private handler that looks up the row's model by the bind-time position and
 * calls one NavigationCallback method. Only the feedback call also passes the order.
 */
package app.adapter

import app.di.NetworkModule
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.callback.NavigationCallback
import app.model.OrdersListResponse as DishItem2
import app.model.OrderResidentsModel
import com.bumptech.glide.Glide
import com.valreto.kitchen.R

class OrderDetailsAdapter(
    private val orderListResponse: DishItem2,
    private val position: Int,
    private val context: Context,
    private val orderDetailsList: List<OrderResidentsModel>,
    private val ordersAdapterInterface: NavigationCallback, private val showFeedbackButton: Boolean
) : RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder>() {
    /**
     * This is a getter, so NetworkModule.baseUrl() is read again on every bind rather than once at
     * construction; each row's profilePic is appended straight after the folder path.
     */
    private val profileImageBaseUrl: String
        get() = "${NetworkModule.baseUrl()}fileimages/ResidentProfile/"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_order_details, parent, false)
        return OrderDetailsViewHolder(view)
    }


    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        // Glide shows ic_profile while loading and again if the load fails, and crops the loaded
        // image to a circle.
        Glide.with(context)
            .load(profileImageBaseUrl + orderDetailsList[position].profilePic)
            .placeholder(R.drawable.ic_profile).circleCrop()
            .error(R.drawable.ic_profile)
            .into(holder.personIcon)
        // A null residentname becomes empty, but residentAllergies goes into the template as it
        // is, so a null there shows as the text null.
        holder.personName.text =
            "${orderDetailsList[position].residentname ?: ""} (Allergies: ${orderDetailsList[position].residentAllergies})"
        holder.roomNumberView.text = "Room ${orderDetailsList[position].roomNumber ?: ""}"

        // Every icon's visibility and both paint flags are set in each branch because holders are
        // recycled, and state from another resident's row would otherwise carry over.
        if (orderDetailsList[position].isActive) {
            if (orderDetailsList[position].isResidentFeedback == 0) {
                holder.deleteIcon.visibility = View.VISIBLE
            }else{
                holder.deleteIcon.visibility = View.GONE
            }
            if(showFeedbackButton){
                holder.feedbackIcon.visibility = View.VISIBLE
            }else{
                holder.feedbackIcon.visibility = View.GONE
            }

            holder.deleteReasonIcon.visibility = View.GONE
            // The and-inv form clears only the strike-through bit and keeps the other paint flags,
            // mirroring the or in the inactive branch.
            holder.personName.paintFlags = holder.personName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.roomNumberView.paintFlags = holder.roomNumberView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            holder.deleteIcon.visibility = View.GONE
            holder.feedbackIcon.visibility = View.GONE
            holder.deleteReasonIcon.visibility = View.VISIBLE
            holder.personName.paintFlags = holder.personName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.roomNumberView.paintFlags = holder.roomNumberView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Listeners are replaced on every bind and capture this bind's position, which each
        // handler uses to index orderDetailsList.
        holder.feedbackIcon.setOnClickListener { onFeedbackClicked(this@OrderDetailsAdapter, position, it) }
        holder.deleteIcon.setOnClickListener { onDeleteClicked(this@OrderDetailsAdapter, position, it) }
        holder.deleteReasonIcon.setOnClickListener { onDeleteReasonClicked(this@OrderDetailsAdapter, position, it) }
        holder.infoIcon.setOnClickListener { onInfoClicked(this@OrderDetailsAdapter, position, it) }
    }

    override fun getItemCount() = orderDetailsList.size

    private fun onDeleteReasonClicked(adapter: OrderDetailsAdapter, position: Int, view: View) {
        ordersAdapterInterface.onStart(adapter.orderDetailsList[position])
    }

    private fun onDeleteClicked(adapter: OrderDetailsAdapter, position: Int, view: View) {
        ordersAdapterInterface.onStop(adapter.orderDetailsList[position])
    }

    private fun onFeedbackClicked(adapter: OrderDetailsAdapter, position: Int, view: View) {
        // Feedback goes ahead only while isResidentFeedback is 0; any other value shows a toast.
        // The same test decides whether the delete icon is visible.
        if (adapter.orderDetailsList[position].isResidentFeedback == 0) {
            ordersAdapterInterface.onCompleted(adapter.orderDetailsList[position], adapter.orderListResponse)
        }else{
            Toast.makeText(adapter.context, "Feedback already provided", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onInfoClicked(adapter: OrderDetailsAdapter, position: Int, view: View) {
        // A null orderInstructions is passed on as "--".
        this.ordersAdapterInterface.onError(adapter.orderDetailsList[position].orderInstructions ?: "--")
    }

    /**
     * Looks up every row view once, when the holder is created, so binds reuse the references.
     */
    class OrderDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val infoIcon: ImageView = itemView.findViewById(R.id.ivInfo)
        val feedbackIcon: ImageView = itemView.findViewById(R.id.ivFeedback)
        val deleteIcon: ImageView = itemView.findViewById(R.id.ivDelete)
        val deleteReasonIcon: ImageView = itemView.findViewById(R.id.ivDeleteReason)
        val personIcon: ImageView = itemView.findViewById(R.id.ivPerson)
        val personName: TextView = itemView.findViewById(R.id.tvPersonName)
        val roomNumberView: TextView = itemView.findViewById(R.id.tvPersonRoomNum)

    }

}
