/*
 * Binds a list of resident enquiry records to a scrolling list of flippable cards, one card per
 * record. onCreateViewHolder inflates a row and ResidentViewHolder looks up its views once;
 * onBindViewHolder then fills both card faces from the record at that position, using the two date
 * helpers and a shared image address prefix. Tapping any icon flips the card, and tapping the card
 * body passes the record's enquiry id and picture name to the listener given at construction.
 * Because rows are recycled, each bind resets the optional icons and the status badge before
 * setting them.
 */
package app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.HomeEnquiryList
import app.support.nullToEmpty
import com.bumptech.glide.Glide
import com.valreto.kitchen.R
import com.wajahatkarim3.easyflipview.EasyFlipView
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResidentAdapter(
    private var context: Context,
    private var residents: List<HomeEnquiryList>?,
    private val listener: OnResidentSelectedListener
) : RecyclerView.Adapter<ResidentAdapter.ResidentViewHolder>() {

    // Interface for communication with the parent class
    interface OnResidentSelectedListener {
        /**
         * Receives the tapped record's EnquiryID converted to a string and its ProfilePic passed
         * through nullToEmpty.
         */
        fun onResidentSelected(enquiryId: String, profilePic: String)
    }

    /**
     * Holds the row's views, found once when the row is inflated so each rebind only sets their
     * content; the image and name views ending in 2 get the same picture and name as their
     * counterparts.
     */
    class ResidentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val residenceImage: CircleImageView = itemView.findViewById(R.id.img_residance)
        val residenceImage2: CircleImageView = itemView.findViewById(R.id.img_residance2)
        val nameView: AppCompatTextView = itemView.findViewById(R.id.text_name)
        val nameView2: AppCompatTextView = itemView.findViewById(R.id.text_name2)
        val ageView: AppCompatTextView = itemView.findViewById(R.id.tvage)
        val dobView: AppCompatTextView = itemView.findViewById(R.id.tvDob)
        val roomView: AppCompatTextView = itemView.findViewById(R.id.tvroom)
        val observationView: AppCompatTextView = itemView.findViewById(R.id.tvobservation)
        val fluidTakenView: AppCompatTextView = itemView.findViewById(R.id.tvFluidTaken)
        val targetMlView: AppCompatTextView = itemView.findViewById(R.id.tvTargetMl)
        val restrictedView: AppCompatTextView = itemView.findViewById(R.id.tvRestricted)
        val cardLayout: ConstraintLayout = itemView.findViewById(R.id.cardlayout)
        val flipView: EasyFlipView = itemView.findViewById(R.id.easyFlipView)
        val icon3View: AppCompatImageView = itemView.findViewById(R.id.icon3)
        val icon2View: AppCompatImageView = itemView.findViewById(R.id.icon2)
        val icon4View: AppCompatImageView = itemView.findViewById(R.id.icon4)
        val icon5View: AppCompatImageView = itemView.findViewById(R.id.icon5)
        val overdueView: TextView = itemView.findViewById(R.id.tv_HomeOverDue_Count)
    }

    /**
     * Parses a timestamp written as year-month-day, a literal T, then hours, minutes and seconds,
     * and reprints it with the given pattern in English. Any exception while parsing or
     * formatting, including one from a null input, gives an empty string instead of propagating.
     */
    private fun formatDateTime(dateString: String?, dateFormat: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = inputFormat.parse(dateString)
            val outputFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Like formatDateTime but expects only year-month-day; with the dd MMM yyyy pattern used
     * below, month 3 prints as its English three-letter name.
     */
    private fun formatDate(dateString: String?, dateFormat: String): String {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val date = inputFormat.parse(dateString)
            val outputFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Built once when the companion object is first used; each profile picture name is
         * appended to it.
         */
        private val FILE_IMAGE_URL = app.di.NetworkModule.baseUrl() + "fileimages/ResidentProfile/"
    }

    override fun onBindViewHolder(holder: ResidentViewHolder, position: Int) {
        val resident = residents?.get(position)

        // Both card images load the same address, with the profile drawable shown while loading
        // and if loading fails, cropped to a circle.
        Glide.with(context)
            .load(FILE_IMAGE_URL + resident?.ProfilePic)
            .placeholder(R.drawable.ic_profile)
            .circleCrop()
            .error(R.drawable.ic_profile)
            .into(holder.residenceImage)

        Glide.with(context)
            .load(FILE_IMAGE_URL + resident?.ProfilePic)
            .placeholder(R.drawable.ic_profile)
            .circleCrop()
            .error(R.drawable.ic_profile)
            .into(holder.residenceImage2)

        holder.nameView.text = nullToEmpty(resident?.FullName)
        holder.ageView.text = "Age: ${nullToEmpty(resident?.Age)}"
        holder.dobView.text = "DOB: ${nullToEmpty(formatDate(resident?.DateOfBirth, "dd MMM yyyy"))}"
        holder.roomView.text = "Room: ${nullToEmpty(resident?.RoomNumber)}"
        // The observation sentence needs LastUpdated; otherwise a fixed message overwrites
        // whatever a recycled row showed before.
        if (resident?.LastUpdated != null) {
            holder.observationView.text = "Last observation by ${nullToEmpty(resident.LastObservationUser)} (${nullToEmpty(resident.RoleName)}) on ${nullToEmpty(formatDateTime(resident.LastUpdated,"dd/MM/yyyy, HH:mm"))}"
        } else holder.observationView.text = "No observation is recorded"

        holder.nameView2.text = nullToEmpty(resident?.FullName)
        // The intake is turned into a float and truncated toward zero, so 250.7 shows as 250 ml; a
        // null intake shows 0 ml.
        holder.fluidTakenView.text = "${(resident?.FluidIntake?.toFloat() ?: 0f).toInt()} ml"

        // When IsRestrictedFluid is 1 the restricted limit wins over any target limit and is
        // labelled Restricted. Otherwise a null or empty target shows 0 ml with a blank label, and
        // any other target is truncated and labelled Target.
        if (resident!!.IsRestrictedFluid == 1) {
            holder.targetMlView.text =
                "${(resident.RestrictedFluidLimit?.toFloat() ?: 0f).toInt()} ml"
            holder.restrictedView.text = "Restricted"
        } else if (resident.TargetFluidLimit == null || resident.TargetFluidLimit!!.isEmpty()) {
            holder.targetMlView.text = "0 ml"
            holder.restrictedView.text = ""
        } else {
            holder.targetMlView.text =
                "${(resident.TargetFluidLimit?.toFloat() ?: 0f).toInt()} ml"
            holder.restrictedView.text = "Target"
        }

        // The fluid icon is always first, followed by up to three flag icons in this fixed order.
        val icons = ArrayList<Int>().apply {
            add(R.drawable.ic_fluid_75_theme)
            if (resident.DNAR == 1) add(R.drawable.ic_heart)
            if (resident.Assistance == 1) add(R.drawable.ic_wheelchair)
            if (resident.isDiet == 1) add(R.drawable.ic_special_diet)
        }

        // Set click listeners
        holder.icon3View.setOnClickListener { holder.flipView.flipTheView() }
        holder.icon5View.setOnClickListener { holder.flipView.flipTheView() }
        holder.icon4View.setOnClickListener { holder.flipView.flipTheView() }
        holder.icon2View.setOnClickListener { holder.flipView.flipTheView() }
        // Hiding the three optional icon views first clears icons left over from the record this
        // recycled row showed before.
        holder.icon5View.visibility = View.GONE
        holder.icon4View.visibility = View.GONE
        holder.icon2View.visibility = View.GONE

        // Index 0 goes to icon3, 1 to icon5, 2 to icon4 and 3 to icon2. For example, DNAR 0,
        // Assistance 1 and isDiet 1 give fluid, wheelchair and diet icons, so icon2 stays hidden.
        icons.forEachIndexed { index, iconRes ->
            when (index) {
                0 -> {
                    holder.icon3View.visibility = View.VISIBLE
                    holder.icon3View.setImageDrawable(ContextCompat.getDrawable(context, iconRes)!!)
                }

                1 -> {
                    holder.icon5View.visibility = View.VISIBLE
                    holder.icon5View.setImageDrawable(ContextCompat.getDrawable(context, iconRes)!!)
                }

                2 -> {
                    holder.icon4View.visibility = View.VISIBLE
                    holder.icon4View.setImageDrawable(ContextCompat.getDrawable(context, iconRes)!!)
                }

                3 -> {
                    holder.icon2View.visibility = View.VISIBLE
                    holder.icon2View.setImageDrawable(ContextCompat.getDrawable(context, iconRes)!!)
                }
            }
        }

        // The badge shows only when ResidentStatus has text. Status ids 2 and 7 are checked before
        // the overdue count, so status id 2 shows H even if OverDue is 5; with neither id and
        // OverDue 0 the badge is hidden again.
        if (resident.ResidentStatus.isNullOrEmpty()) {
            holder.overdueView.visibility = View.GONE
        } else {
            holder.overdueView.visibility = View.VISIBLE
            when {
                resident.ResidentStatusID == 2 -> {
                    holder.overdueView.text = "H"
                    holder.overdueView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.nhscolor)
                    )
                }

                resident.ResidentStatusID == 7 -> {
                    holder.overdueView.text = "O"
                    holder.overdueView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.nhscolor)
                    )
                }

                resident.OverDue != 0 -> {
                    holder.overdueView.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )
                    holder.overdueView.text = "${resident.OverDue}"
                }

                else -> holder.overdueView.visibility = View.GONE
            }
        }

        // Handle card click using interface
        holder.cardLayout.setOnClickListener {
            // The lambda captures this bind's record, so the row reports the record it was last
            // bound to.
            listener.onResidentSelected(
                resident.EnquiryID.toString(),
                nullToEmpty(resident.ProfilePic)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResidentViewHolder {
        // Inflating with the parent but without attaching gives the row its layout parameters
        // while leaving the RecyclerView to add the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_resident, parent, false)
        return ResidentViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from the same residents list that onBindViewHolder indexes by position.
        return residents!!.size
    }
}
