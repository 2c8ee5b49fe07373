/*
 * Builds a RecyclerView list in which each row is one ObservationsDataModel: a date header
 * followed by views created in code rather than from a row template. For each bound position, the
 * holder clears its container. It then walks every response and every master-list entry, adding
 * the category title, resident order details, dishes parsed from JSON, control values, recording
 * value, action icons, the time line and any offered food or fluid log. The timeVisible flag
 * decides whether the header, titles and control texts show, and whether times show as hour and
 * minute or as a full date. Taps go out through MealActionsListener and ObservationActionListener,
 * or open the local reason dialog. addObservations appends pages to the same list the adapter
 * reads.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.model.ObservationMasterList
import app.model.ObservationsDataModel
import app.model.OfferedObservationModel
import app.model.OrderEvent as ResidentOrderEvent

import app.support.*

import com.bumptech.glide.Glide
import com.valreto.kitchen.DocumentMediaViewActivity
import com.valreto.kitchen.R

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.core.content.res.ResourcesCompat

/**
 * Holds the caller's list by reference: addObservations appends to it in place, and getItemCount
 * reads its live size. imagesDisplayView receives taps on the image, PDF, add and handover icons.
 * onItemClickListener receives per-dish feedback and delete taps. timeVisible is fixed for the
 * adapter's life and is read on every bind.
 */
class ObservationAdapter(private val context: Context, private val observations: MutableList<ObservationsDataModel>?, private val imagesDisplayView: MealActionsListener, private val timeVisible: Boolean, private val onItemClickListener: ObservationActionListener) :
    RecyclerView.Adapter<ObservationAdapter.ObservationViewHolder>() {
    /**
     * Declared inner so bindObservations can read the adapter's context, list, timeVisible flag
     * and both listeners, and can call showReasonDialog directly.
     */
    inner class ObservationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Every view for an item is created in code and added to this container, so nothing in it
         * is meant to survive from one bind to the next.
         */
        private val observationsContainer: LinearLayout = itemView.findViewById(R.id.ll_rowOnservationLayout)
        private val dateView: TextView = itemView.findViewById(R.id.tv_rowObservation_Title)

        fun bindObservations(position: Int) {
            // RecyclerView reuses holders, so the container still holds the views of the item it
            // showed before. Clearing first stops old rows from piling up under the new position.
            observationsContainer.removeAllViews()
            if (observations != null) {

                if (observations.size>0){
                    dateView.text = nullToEmpty(observations[position].date)
                    // The header is set to GONE rather than just emptied when timeVisible is
                    // false, so it takes no space in that mode.
                    if (timeVisible)
                        dateView.visibility= View.VISIBLE
                    else
                        dateView.visibility= View.GONE

                    // When the response list is null or empty, the row shows one centred message
                    // and the forEach below does nothing. That message is then the item's only
                    // content besides the header.
                    if (observations[position].observationResponseList==null || observations[position].observationResponseList!!.isEmpty()){
                        val textView = createLabelTextView(context)
                        textView.gravity = Gravity.CENTER
                        textView.text = "No Observations Found"
                        observationsContainer.addView(textView)
                    }

                    // Each response carries one category name and a master list. One block of
                    // views is built per master-list entry, so a category with three entries can
                    // show its name up to three times.
                    observations.get(position).observationResponseList?.forEach { observationResponse ->

                        observationResponse.observationMasterList?.forEach {
                            // This title view is made for every entry even when it is not added,
                            // because the deleted check further down strikes it through in every
                            // case.
                            val textView = createLabelTextView(context)
                            // The two bounds together hold only when parentRecordingID is 0 or
                            // null. So for a multi-log entry without a parent, the category title
                            // is left out. The same test at the control-value step skips that
                            // entry's values, while the test before the recording value skips the
                            // opposite case.
                            if (it.isMultiLog == true && (it.parentRecordingID ?: 0) <= 0 && (it.parentRecordingID ?: 0) >= 0) {
                                //don't show
                            } else {
                                textView.text = observationResponse.observationcategoryname
                                if (timeVisible)
                                    textView.visibility = View.VISIBLE
                                else
                                    textView.visibility = View.GONE

                                observationsContainer.addView(textView)
                            }

                            // The infix or joins two Booleans, so this block runs only when
                            // ResidentOrderID is set and non-zero. An ID of 57 enters it; null or
                            // 0 skips it. Every order line inside is struck through when
                            // IsOrderDeleted equals 1.
                            if (!((it.ResidentOrderID == null) or (it.ResidentOrderID == 0)!!)) {
                                val textOrderDetails = createLabelTextView(context)
                                val textFloorDetails = createLargeTextView(context)
                                val textAllergies = createLargeTextView(context)
                                val textControlValue = createLargeTextView(context)
                                // Each order field gets a view only when its text is non-empty.
                                // The floor and allergy lines go through Html.fromHtml, so the
                                // label renders bold and any markup inside the value is applied as
                                // well.
                                if (!it.MealType.isNullOrEmpty() && it.MealType!!.length > 0) {
                                    textOrderDetails.text = "Order Details - " + it.MealType
                                    if (it.IsOrderDeleted==1)
                                        textOrderDetails.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    observationsContainer.addView(textOrderDetails)
                                }
                                if (!it.FloorDetails.isNullOrEmpty() && it.FloorDetails!!.length > 0) {
                                    textFloorDetails.text =
                                        Html.fromHtml("<b>Floor Details</b>: " + it.FloorDetails)
                                    if (it.IsOrderDeleted==1)
                                        textFloorDetails.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    observationsContainer.addView(textFloorDetails)
                                }
                                if (!it.Allergies.isNullOrEmpty() && it.Allergies!!.length > 0) {
                                    textAllergies.text =
                                        Html.fromHtml("<b>Resident Allergies</b>: " + it.Allergies)
                                    if (it.IsOrderDeleted==1)
                                        textAllergies.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    observationsContainer.addView(textAllergies)
                                }
                                // The checkbox is forced checked and made non-clickable, so this
                                // row only displays the resident's choice; tapping it changes
                                // nothing.
                                if (it.IsResidentChoice == true) {
                                    val residentLayout = LinearLayout(context)
                                    residentLayout.layoutParams = createMatchWrapParams()
                                    residentLayout.orientation = LinearLayout.HORIZONTAL
                                    residentLayout.gravity = Gravity.START

                                    val residentCheckBox = CheckBox(context)
                                    residentCheckBox.isChecked = true
                                    residentCheckBox.isClickable = false
                                    residentCheckBox.buttonTintList = ContextCompat.getColorStateList(
                                        context, R.color.colorPrimaryDark)

                                    val classTitle = createLargeTextView(context)

                                    classTitle.setText(
                                        R.string.resident_s_choice)
                                    if (it.IsOrderDeleted==1)
                                        classTitle.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                                    val mainLayout = LinearLayout(context)
                                    val mainParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT)
                                    mainLayout.layoutParams = mainParams
                                    mainLayout.orientation = LinearLayout.HORIZONTAL
                                    mainLayout.gravity = Gravity.CENTER

                                    mainLayout.addView(residentCheckBox)
                                    mainLayout.addView(classTitle)

                                    residentLayout.addView(mainLayout)

                                    observationsContainer.addView(residentLayout)
                                }

                                // foodLayout is added even when both diet types are empty, which
                                // leaves an empty horizontal row. When both types are present, the
                                // two badges sit side by side in it.
                                val foodLayout = LinearLayout(context)
                                foodLayout.layoutParams = createMatchWrapParams()
                                foodLayout.orientation = LinearLayout.HORIZONTAL
                                foodLayout.gravity = Gravity.START

                                // The badge label comes from a fixed string resource, not from the
                                // FoodRequirementsType value, so any non-empty type shows the same
                                // icon and text. The width of 200 is in pixels, so the label wraps
                                // at the same pixel width on every screen density.
                                if (!it.FoodRequirementsType.isNullOrEmpty()) {
                                    val foodDietLayout = LinearLayout(context)
                                    foodDietLayout.orientation = LinearLayout.VERTICAL
                                    foodDietLayout.layoutParams = createWrapParams()
                                    foodDietLayout.gravity = Gravity.CENTER

                                    val foodDietImage = ImageView(context)
                                    foodDietImage.layoutParams = createIconLayoutParams()
                                    foodDietImage.setImageResource(R.drawable.ic_special_diet)

                                    val foodDietTxt = TextView(context)
                                    foodDietTxt.layoutParams = LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.WRAP_CONTENT)
                                    // ResourcesCompat.getFont loads the bundled montserrat font on
                                    // each bind. The label is set to 10sp, since TextView.textSize
                                    // is read in scaled pixels.
                                    var typeface: Typeface? = null
                                    typeface = ResourcesCompat.getFont(
                                        context,
                                        R.font.montserrat
                                    )
                                    foodDietTxt.setTypeface(typeface)
                                    foodDietTxt.setText(R.string.soft_amp_bite_sized)
                                    foodDietTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    foodDietTxt.setTextColor(ContextCompat.getColor(context, R.color.textcolor))
                                    foodDietTxt.textSize = 10f

                                    foodDietLayout.addView(foodDietImage)
                                    foodDietLayout.addView(foodDietTxt)

                                    foodLayout.addView(foodDietLayout)
                                }

                                // Same badge layout as the food one, with the fluid icon and its
                                // own fixed label. Whether it shows depends only on
                                // ThickenedFluidsType being non-empty.
                                if (!it.ThickenedFluidsType.isNullOrEmpty()) {
                                    val foodDietLayout = LinearLayout(context)
                                    foodDietLayout.orientation = LinearLayout.VERTICAL
                                    foodDietLayout.layoutParams = createWrapParams()

                                    foodDietLayout.gravity = Gravity.CENTER

                                    val foodDietImage = ImageView(context)
                                    foodDietImage.layoutParams = createIconLayoutParams()
                                    foodDietImage.setImageResource(R.drawable.ic_special_diet_fluid)

                                    val foodDietTxt = TextView(context)
                                    val textViewLayoutParams = LinearLayout.LayoutParams(
                                        200, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    foodDietTxt.layoutParams = textViewLayoutParams

                                    var typeface: Typeface? = null
                                    typeface = ResourcesCompat.getFont(
                                        context,
                                        R.font.montserrat
                                    )
                                    foodDietTxt.setTypeface(typeface)
                                    foodDietTxt.setText(R.string.minced_amp_moist)
                                    foodDietTxt.textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    foodDietTxt.setTextColor(ContextCompat.getColor(context, R.color.textcolor))
                                    foodDietTxt.textSize = 10f

                                    foodDietLayout.addView(foodDietImage)
                                    foodDietLayout.addView(foodDietTxt)

                                    foodLayout.addView(foodDietLayout)
                                }

                                observationsContainer.addView(foodLayout)

                            }
                            // Any exception from parsing or building the dish list ends that list
                            // early and is only logged. Views added before the throw stay in the
                            // container, and the rest of the entry after the catch still renders.
                            try {
                                if (!it.EventName.isNullOrEmpty()) {
                                    // EventName carries a JSON array here and goes through
                                    // stripBackslashes before parsing. The anonymous TypeToken
                                    // subclass keeps the List<ResidentOrderEvent> element type,
                                    // which erasure would otherwise lose.
                                    val gson = Gson()
                                    val messages = gson.fromJson<List<ResidentOrderEvent>>(
                                        stripBackslashes(it.EventName!!),
                                        object : TypeToken<List<ResidentOrderEvent>>() {
                                        }.type
                                    )
                                    val orderdetailstxt = createLabelTextView(context)
                                    orderdetailstxt.text = "Dish Details:"

                                    // The Dish Details heading is struck through only for a
                                    // deleted order; single deleted dishes are marked on their own
                                    // lines below.
                                    if (it.IsOrderDeleted==1)
                                        orderdetailstxt.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    observationsContainer.addView(orderdetailstxt)
                                    for (item in messages) {

                                        // dishLayout is the visible dish row. It holds a colour
                                        // dot and the name, then either a comment icon, a rating
                                        // with a star, or feedback and delete icons.
                                        val dishLayout = LinearLayout(context)
                                        dishLayout.layoutParams = createMatchWrapParams()
                                        dishLayout.orientation = LinearLayout.HORIZONTAL
                                        dishLayout.gravity = Gravity.START

                                        val dishdetailsLayout = LinearLayout(context)
                                        dishdetailsLayout.layoutParams = createWrapParams()
                                        dishdetailsLayout.gravity = Gravity.CENTER

                                        val dishatxt = LinearLayout(context)
                                        dishatxt.layoutParams = createMatchWrapParams()
                                        dishatxt.orientation = LinearLayout.HORIZONTAL
                                        dishatxt.gravity = Gravity.END

                                        val dishTxt = createWeightedSmallTextView(context)

                                        // A 38 by 38 pixel view whose tinted background marks the
                                        // dish type.
                                        val circleView = View(context)
                                        val layoutParams = LinearLayout.LayoutParams(38, 38)
                                        circleView.layoutParams = layoutParams

                                        // a dish without a name throws here and ends the dish list via the catch below
                                        if (item.EventName?.length!! > 0){
                                            dishTxt.text = item.EventName
                                            // The whole-order flag is checked first. A dish is
                                            // struck through if either its order or the dish
                                            // itself is deleted, and each flag must equal 1
                                            // exactly.
                                            if (it.IsOrderDeleted==1)
                                                dishTxt.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                            else if (item.IsDeleted==1)
                                                dishTxt.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                                            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.meal_type_annotation)
                                            // Matching is exact and case-sensitive. "Vegan" and
                                            // "Veg" get their own colours, and any other value,
                                            // including null or "vegan", gets non_veg.
                                            val colorId = if (item.DishType == "Vegan") {
                                                R.color.vegan // Vegan color
                                            } else if (item.DishType == "Veg") {
                                                R.color.veg   // Vegetarian color
                                            } else {
                                                R.color.non_veg     // Default color
                                            }

                                            backgroundDrawable?.setTint(ContextCompat.getColor(context, colorId))
                                            circleView.background = backgroundDrawable

                                            dishLayout.addView(circleView)

                                            dishLayout.addView(dishTxt)
                                            // A deleted dish gets only the comment icon. Its tap
                                            // opens the reason dialog with canRemoved false and
                                            // deletedtitle true, so the heading names an order
                                            // deletion and the deleter and date line is shown.
                                            if (item.IsDeleted==1){
                                                val deleteOrderReason = ContextCompat.getDrawable(context, R.drawable.ic_communication)
                                                val commentsImage = ImageView(context)
                                                commentsImage.layoutParams = LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.WRAP_CONTENT, 60)
                                                commentsImage.setImageDrawable(deleteOrderReason)

                                                commentsImage.setOnClickListener{
                                                    showReasonDialog(
                                                        item.DeleteReason,item.DeletedUserName,item.DeletedDate,false, true)
                                                }

                                                dishLayout.addView(commentsImage)
                                            }else {

                                                // Rating and the feedback and delete icons exclude
                                                // each other. A rating above zero shows the number
                                                // followed by a star. A null or zero rating offers
                                                // feedback and delete instead, so a rated dish has
                                                // no delete icon here.
                                                if (item.OrderRating != null && item.OrderRating!! > 0) {
                                                    val ratingIcon = ContextCompat.getDrawable(
                                                        context,
                                                        R.drawable.ic_star
                                                    )

                                                    val ratingImage = ImageView(context)
                                                    ratingImage.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            60
                                                        )
                                                    ratingImage.setImageDrawable(ratingIcon)

                                                    val rating = createLargeTextView(context)
                                                    rating.setText(item.OrderRating.toString())
                                                    dishLayout.addView(rating)
                                                    dishLayout.addView(ratingImage)
                                                } else {
                                                    val feedbackIcon = ContextCompat.getDrawable(
                                                        context,
                                                        R.drawable.ic_feedback
                                                    )
                                                    val deleteOrderIcon = ContextCompat.getDrawable(
                                                        context,
                                                        R.drawable.ic_delete
                                                    )

                                                    val feedbackImage = ImageView(context)
                                                    val deleteOrderImage = ImageView(context)
                                                    feedbackImage.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            60
                                                        )
                                                    deleteOrderImage.layoutParams =
                                                        LinearLayout.LayoutParams(
                                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                                            60
                                                        )
                                                    feedbackImage.setImageDrawable(feedbackIcon)
                                                    deleteOrderImage.setImageDrawable(
                                                        deleteOrderIcon
                                                    )

                                                    // The click lambda names its own parameter _, so it
                                                    // inside refers to the master-list entry of the
                                                    // outer forEach. The listener gets that entry, the
                                                    // parsed dish and the whole row view.
                                                    feedbackImage.setOnClickListener { _ ->
                                                        onItemClickListener.onFeedbackRequested(
                                                            it,
                                                            item,
                                                            itemView
                                                        )
                                                    }

                                                    deleteOrderImage.setOnClickListener { _ ->
                                                        onItemClickListener.onDeleteRequested(
                                                            it,
                                                            item,
                                                            itemView)
                                                    }

                                                    dishLayout.addView(feedbackImage)
                                                    dishLayout.addView(deleteOrderImage)
                                                }
                                            }
                                            observationsContainer.addView(dishLayout)
                                        }

                                        // This media block is built for every parsed dish, even
                                        // one whose name is empty and so got no dish row. It is
                                        // only added when MediaPath is non-null.
                                        val imageLinearLayout = LinearLayout(context)

                                        imageLinearLayout.layoutParams = createMatchWrapParams()
                                        imageLinearLayout.orientation = LinearLayout.HORIZONTAL
                                        imageLinearLayout.gravity = Gravity.START
                                        imageLinearLayout.setPadding(
                                            10,
                                            20,
                                            10,
                                            20)

                                        val image = ImageView(context)
                                        image.layoutParams = LinearLayout.LayoutParams(220, 110)

                                        // The tap hands MediaPath to DocumentMediaViewActivity
                                        // under the MEDIA_URI extra and starts it from the
                                        // adapter's context. The listener is set before the null
                                        // check, but the image is only placed on screen when a
                                        // path exists.
                                        image.setOnClickListener {
                                            val intent = Intent(
                                                context,
                                                DocumentMediaViewActivity::class.java)
                                            intent.putExtra("MEDIA_URI", item.MediaPath)
                                            context.startActivity(intent)
                                        }

                                        if (!(item.MediaPath == null)) {
                                            // Glide loads the path asynchronously into the 220 by
                                            // 110 pixel view and shows ic_meal until the load
                                            // finishes.
                                            Glide.with(context)
                                                .load(item.MediaPath)
                                                .placeholder(R.drawable.ic_meal)
                                                .into(image)

                                            imageLinearLayout.addView(image)
                                            observationsContainer.addView(imageLinearLayout)
                                        }

                                        val feedbackDetane = createLargeTextView(context)
                                        val ordertakenby = createItalicTextView(context)
                                        val ordersInsDetails = createLargeTextView(context)
                                        val allergyDetails = createLargeTextView(context)
                                        // Dish allergens, order instructions and feedback each get
                                        // a line only when non-empty. The first two are struck
                                        // through for a deleted dish, while feedback never is.
                                        if (!item.DishesAllergens.isNullOrEmpty()){
                                            allergyDetails.text = Html.fromHtml("<b>Allergens</b>: " + item.DishesAllergens)
                                            if (item.IsDeleted==1)
                                                allergyDetails.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                            observationsContainer.addView(allergyDetails)
                                        }
                                        if (!item.OrderInstructions.isNullOrEmpty()){
                                            ordersInsDetails.text = Html.fromHtml("<b>Order Instructions</b>: " + item.OrderInstructions)
                                            if (item.IsDeleted==1)
                                                ordersInsDetails.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                            observationsContainer.addView(ordersInsDetails)
                                        }
                                        if (!(item.FeedbackDetails == null)) {
                                            if (!item.FeedbackDetails.isNullOrEmpty()){
                                                feedbackDetane.text = Html.fromHtml("<b>Feedback Details</b>: " + item.FeedbackDetails)
                                                observationsContainer.addView(feedbackDetane)
                                            }
                                        }

                                        // The order-taker line uses the entry's OrderedBy and
                                        // OrderTime, not the dish's, so it repeats under every
                                        // dish of the order and is struck through per dish. Both
                                        // values must be non-null, otherwise the line is dropped.
                                        if (it.OrderedBy != null && it.OrderTime != null) {
                                            // The name and the formatted time are joined with one
                                            // space, giving text like "Order taken by: Sam
                                            // 03/04/2024 09:15" under the dd/MM/yyyy HH:mm
                                            // pattern.
                                            val a = nullToEmpty(it.OrderedBy) + " " + nullToEmpty(formatUsDateTime(it.OrderTime, "dd/MM/yyyy HH:mm"))

                                            ordertakenby.text = "Order taken by: " + a
                                            if (item.IsDeleted==1)
                                                ordertakenby.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                                            val ordertakenbyLayout = LinearLayout(context)
                                            ordertakenbyLayout.layoutParams = createMatchWrapParams()
                                            ordertakenbyLayout.orientation = LinearLayout.HORIZONTAL
                                            ordertakenbyLayout.gravity = Gravity.END
                                            ordertakenbyLayout.addView(ordertakenby)
                                            observationsContainer.addView(ordertakenbyLayout)
                                        }
                                        // A fixed spacer 20 pixels tall closes each dish,
                                        // separating it from the next.
                                        val blankspace = LinearLayout(context)
                                        blankspace.layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, 20
                                        )
                                        observationsContainer.addView(blankspace)
                                    }
                                }
                            }
                            catch (e:Exception){
                                Log.e("EventError",e.toString())
                            }
                            // These views belong to the entry itself and are built for every
                            // entry. The IDDSI view starts hidden and is shown below only when one
                            // of the two levels is set.
                            val textControlValue = createLargeTextView(context)
                            textControlValue.visibility= View.GONE
                            val recordingValue = createLargeTextView(context)
                            val recordTime = createEndItalicTextView(context)
                            val lastObservation = createItalicTextView(context)

                            recordingValue.text = nullToEmpty(it.recordingvalue)

                            // The food level wins: when both FoodIDDSILevel and FluidIDDSILevel
                            // are set, only the food one shows.
                            if (it.FoodIDDSILevel.isNullOrEmpty() && it.FluidIDDSILevel.isNullOrEmpty()){
                                textControlValue.visibility = View.GONE
                            }else{
                                textControlValue.visibility= View.VISIBLE
                                if (!it.FoodIDDSILevel.isNullOrEmpty()){
                                    textControlValue.text = nullToEmpty(it.FoodIDDSILevel)
                                }else{
                                    textControlValue.text = nullToEmpty(it.FluidIDDSILevel)
                                }
                            }

                            // With timeVisible, the record time shows only hour and minute.
                            // Without it, the pattern adds day, month and year through a different
                            // helper, and the date header is hidden in that mode.
                            if (timeVisible) {
                                recordTime.text =
                                    nullToEmpty(formatUsDateTime(it.recordtime, "HH:mm"))
                            } else {
                                recordTime.text =
                                    nullToEmpty(formatDmyDateTime(it.recordtime, "dd/MM/yyyy HH:mm"))
                            }
                            lastObservation.text =
                                nullToEmpty(it.lastobservationrecorded)

                            // A deleted entry strikes through its title, recording value, both
                            // time texts and IDDSI level. The control-value views below check the
                            // same flag on their own.
                            if (it.isDeleted==true){
                                textView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                recordingValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                recordTime.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                lastObservation.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                textControlValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                            }

                            // rowVerticalLayout gathers the entry's control values, handover text,
                            // recording value, icons and time line. It is added to the container
                            // for every entry, even when all its parts are skipped.
                            val rowVerticalLayout = LinearLayout(context)
                            rowVerticalLayout.layoutParams = createMatchWrapParams()
                            rowVerticalLayout.orientation = LinearLayout.VERTICAL

                            // rowLayout is the right-aligned time line, with the last-observation
                            // text placed before the record time.
                            val rowLayout = LinearLayout(context)
                            rowLayout.layoutParams = createMatchWrapParams()
                            rowLayout.orientation = LinearLayout.HORIZONTAL
                            rowLayout.gravity = Gravity.END

                            // For an order-linked entry, the time line appears only once
                            // IsOrderDtlObsLogged is true. Entries without an order always show
                            // it.
                            if (!((it.ResidentOrderID == null) or (it.ResidentOrderID == 0)!!)) {
                                if (it.IsOrderDtlObsLogged==true) {
                                    rowLayout.addView(lastObservation)
                                    rowLayout.addView(recordTime)
                                }
                            }
                            else {
                                rowLayout.addView(lastObservation)
                                rowLayout.addView(recordTime)
                            }

                            // Skipped for a multi-log entry with no parent, matching the title
                            // rule above. A multi-log entry with a parent shows its values here.
                            if (it.isMultiLog==true && (it.parentRecordingID==0||it.parentRecordingID==null)){
                                //Don't show
                            }
                            else{
                                // Single-control entries show one line with an optional image to
                                // its left. IDs are compared as strings, so only the exact texts
                                // "38" and "71" take the value-only branch.
                                if (it.isMultiControl != true) {
                                    val textViewControlValue =
                                        createCenteredTextView(context)
                                    val imageViewControlValue =
                                        createPlaceholderImageView(
                                            context
                                        )
                                    if (timeVisible) {
                                        textViewControlValue.visibility = View.VISIBLE
                                    } else {
                                        textViewControlValue.visibility = View.GONE
                                    }
                                    // Outside those two IDs, the subcategory name and the result,
                                    // prefixed by five spaces, are passed into the
                                    // twoStringsAppend resource. For the two IDs, only the result
                                    // is shown.
                                    if (it.masterSubCategoryID != "38" && it.masterSubCategoryID != "71")
                                        textViewControlValue.text =
                                            context.getString(
                                                R.string.twoStringsAppend,
                                                it.subcategoryName,
                                                nullToEmpty(
                                                    "     " + nullToEmpty(
                                                        it.resultValue
                                                    )
                                                )
                                            )
                                    else
                                        textViewControlValue.text =
                                            nullToEmpty(it.resultValue)
                                    if (it.isDeleted==true){
                                        textViewControlValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)

                                    }
                                    // getStoolTypeDrawable is called once to test the value and
                                    // again to set it. The image shows only when a drawable comes
                                    // back for this result; otherwise the view is GONE and takes
                                    // no space.
                                    if (it.resultValue != null && getStoolTypeDrawable(
                                                    it.resultValue,
                                                    context
                                            ) != null
                                    ) {
                                        imageViewControlValue.setImageDrawable(
                                                getStoolTypeDrawable(
                                                        it.resultValue,
                                                        context
                                                )
                                        )
                                        imageViewControlValue.visibility = View.VISIBLE
                                    } else {
                                        imageViewControlValue.visibility = View.GONE
                                    }

                                    val rowLay = createRowLayout(context)
                                    rowLay.addView(imageViewControlValue)
                                    rowLay.addView(textViewControlValue)

                                    rowVerticalLayout.addView(rowLay)
                                    rowVerticalLayout.addView(textControlValue)

                                    // The checks run in a fixed order. Images win over PDF, which
                                    // wins over the deletion reason, which wins over incident
                                    // comments. Images and PDF are ignored for a deleted entry.
                                    textViewControlValue.setOnClickListener { _ ->
                                        if (it.isImagesAvailable == true && it.isDeleted != true) {
                                            imagesDisplayView.showConfirm(
                                                it.fk_residantid!!,
                                                it.recordingID.toString())
                                        } else if (it.IsPdfAvailable == true && it.isDeleted != true) {
                                            imagesDisplayView.showConfirm(
                                                "PDF",
                                                it.recordingID.toString()
                                            )
                                        } else if (it.isDeleted == true) {
                                            // canRemoved false shows the deleter and modified-date
                                            // line. deletedtitle keeps its default here, so the
                                            // heading keeps the layout's own text.
                                            showReasonDialog(
                                                it.deletedNotes,
                                                it.deletedUserName,
                                                it.modifieddate,
                                                false
                                            )
                                        } else if (it.masterSubCategoryID == "32" || it.masterSubCategoryID == "69") {
                                            // For subcategory "32" or "69", the incident comments
                                            // open with canRemoved true, which hides the deleter
                                            // line and sets the incident heading. Empty comments
                                            // make the tap do nothing.
                                            if (!it.incidentLogComments.isNullOrEmpty()) {
                                                showReasonDialog(
                                                    it.incidentLogComments,
                                                    it.deletedUserName,
                                                    it.modifieddate,
                                                    true
                                                )
                                            }
                                        }

                                    }

                                } else {
                                    // Multi-control entries show the subcategory name on its own
                                    // line, then one line per control value, or one joined line
                                    // for "25".
                                    val textViewControlValue =
                                        createCenteredTextView(context)
                                    textViewControlValue.text = emptyIfActivities(it.subcategoryName)
                                    if (timeVisible) {
                                        textViewControlValue.visibility = View.VISIBLE
                                    } else {
                                        textViewControlValue.visibility = View.GONE
                                    }
                                    if (it.isDeleted==true){
                                        // Deleted multi-control lines get the strikethrough_space
                                        // background as well as the text strike flag.
                                        textViewControlValue.background = ContextCompat.getDrawable(context, R.drawable.strikethrough_space)
                                        textViewControlValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    }

                                    var rowLay = createRowLayout(context)
                                    // For "38" and "71", both the name line and the IDDSI level
                                    // are left out, so only the value lines appear.
                                    if (it.masterSubCategoryID != "38" && it.masterSubCategoryID != "71") {
                                        rowLay.addView(textViewControlValue)
                                        rowVerticalLayout.addView(rowLay)
                                        rowVerticalLayout.addView(textControlValue)
                                    }

                                    // Only the first value is followed by " / ", and later ones
                                    // are appended bare. Results x, y, z become "x / yz", and a
                                    // single result x becomes "x / ". A null result is printed as
                                    // the text null by the string template.
                                    if (it.masterSubCategoryID.equals("25")) {
                                        val text = StringBuilder()
                                        if (it.controlValues != null) {
                                            for ((index, item) in it.controlValues!!.withIndex()) {
                                                if (index == 0) {
                                                    text.append("${item.resultValue} / ")
                                                } else {
                                                    text.append("${item.resultValue}")
                                                }
                                            }
                                        }

                                        var textViewControlValuee =
                                            createCenteredTextView(context)
                                        textViewControlValuee.setText(text.toString())
                                        if (it.isDeleted==true){
                                            textViewControlValuee.background = ContextCompat.getDrawable(context, R.drawable.strikethrough_space)
                                            textViewControlValuee.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                        }

                                        var rowLayy = createRowLayout(context)
                                        rowLayy.addView(textViewControlValuee)

                                        rowVerticalLayout.addView(rowLayy)
                                    }else {
                                        // Each control value gets its own row, with an optional
                                        // image and the value text. The image is first chosen by
                                        // getStoolTypeDrawable and may then be replaced for
                                        // FK_SubCategoryID 15 or 16.
                                        if (it.controlValues != null) {
                                            for (item in it.controlValues!!) {
                                                var textViewControlValue =
                                                    createCenteredTextView(context)
                                                var imageViewControlValue =
                                                    createPlaceholderImageView(
                                                        context
                                                    )
                                                textViewControlValue.text = nullToEmpty(item.resultValue)
                                                if (it.isDeleted==true){
                                                    textViewControlValue.background = ContextCompat.getDrawable(context, R.drawable.strikethrough_space)
                                                    textViewControlValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                                }
                                                if (item.resultValue != null && getStoolTypeDrawable(item.resultValue!!,context) != null) {
                                                    imageViewControlValue.setImageDrawable(
                                                        getStoolTypeDrawable(item.resultValue!!,context)
                                                    )
                                                    imageViewControlValue.visibility = View.VISIBLE
                                                } else {
                                                    imageViewControlValue.visibility = View.GONE
                                                }

                                                // For 15, the percentage picks a food image, with
                                                // "0%" giving food_full and "100%" giving
                                                // food_empty. For 16, "0%" gives fluid_empty and
                                                // "100%" gives fluid_full. The when has no else, so
                                                // any other string, such as "30%", keeps whatever
                                                // getStoolTypeDrawable set.
                                                if (it.FK_SubCategoryID == 15) {
                                                    if (item.resultValue != null) {
                                                        when (item.resultValue) {
                                                            "0%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context, R.drawable.food_full
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "25%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.food_quarter_1
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "50%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.food_half_1
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "75%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.food_threequarters
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "100%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context, R.drawable.food_empty
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        }
                                                    }
                                                } else if (it.FK_SubCategoryID == 16) {
                                                    if (item.resultValue != null) {
                                                        when (item.resultValue) {
                                                            "0%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context, R.drawable.fluid_empty
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "25%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.fluid_quarter
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "50%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context, R.drawable.fluid_half
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "75%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context,
                                                                        R.drawable.fluid_threequarters
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }

                                                            "100%" -> {
                                                                imageViewControlValue.setImageDrawable(
                                                                    ContextCompat.getDrawable(
                                                                        context, R.drawable.fluid_full
                                                                    )
                                                                )
                                                                imageViewControlValue.visibility =
                                                                    View.VISIBLE
                                                            }
                                                        }
                                                    }
                                                }


                                                val rowLay = createRowLayout(context)
                                                rowLay.addView(imageViewControlValue)
                                                rowLay.addView(textViewControlValue)

                                                rowVerticalLayout.addView(rowLay)
                                            }
                                        }
                                    }
                                }
                            }
                            // Skipped for a multi-log entry whose parentRecordingID is set and
                            // non-zero. Only a parentless multi-log entry or a normal entry shows
                            // the recording value, action icons and time line.
                            if (it.isMultiLog==true && (it.parentRecordingID!=0 && it.parentRecordingID!=null)){
                                //Don't Show
                            }else {
                                rowVerticalLayout.addView(recordingValue)

                                // anchor_right advertises the action its tap runs: an image icon,
                                // a PDF icon, or a comment icon for incident comments or a deleted
                                // entry. When none applies, it has no drawable and is GONE.
                                val anchor_right = createEndImageView(context)
                                if (it.isImagesAvailable==true && it.isDeleted!=true){
                                    anchor_right.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_baseline_image_24
                                        )
                                    )
                                }
                                else if (it.IsPdfAvailable==true && it.isDeleted!=true){
                                    anchor_right.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_pdf
                                        )
                                    )
                                }else if ((it.masterSubCategoryID.equals("32") || it.masterSubCategoryID.equals("69")) && !it.incidentLogComments.isNullOrEmpty() && it.isDeleted==false){
                                    anchor_right.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_communication
                                        )
                                    )
                                }
                                else if (it.isDeleted==true){
                                    anchor_right.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_communication)
                                    )
                                }
                                else {
                                    anchor_right.setImageDrawable(null)
                                    anchor_right.visibility = View.GONE
                                }
                                // This handler repeats the checks of the control-value text tap.
                                // Changing the order in one place without the other makes the icon
                                // and the text do different things.
                                anchor_right.setOnClickListener { _ ->
                                    if (it.isImagesAvailable == true && it.isDeleted != true) {
                                        imagesDisplayView.showConfirm(
                                            it.fk_residantid!!,
                                            it.recordingID.toString())
                                    } else if (it.IsPdfAvailable == true && it.isDeleted != true) {
                                        imagesDisplayView.showConfirm(
                                            "PDF",
                                            it.recordingID.toString()
                                        )
                                    } else if (it.isDeleted == true) {
                                        showReasonDialog(
                                            it.deletedNotes,
                                            it.deletedUserName,
                                            it.modifieddate,
                                            false
                                        )
                                    } else if (it.masterSubCategoryID == "32" || it.masterSubCategoryID == "69") {
                                        if (!it.incidentLogComments.isNullOrEmpty()) {
                                            showReasonDialog(
                                                it.incidentLogComments,
                                                it.deletedUserName,
                                                it.modifieddate,
                                                true
                                            )
                                        }
                                    }
                                }

                                val imageLayout = LinearLayout(context)
                                imageLayout.layoutParams = createMatchWrapParams()
                                imageLayout.orientation = LinearLayout.HORIZONTAL
                                imageLayout.gravity = Gravity.END

                                // The add icon appears only when no incident is linked yet and
                                // either the subcategory is "32" or mobilityFallsCount is above
                                // zero; a null count counts as 0. Its tap passes the resident and
                                // recording IDs to showWarning.
                                if (it.FK_IncidentID.isNullOrEmpty() && (it.masterSubCategoryID.equals("32")
                                            || (it.mobilityFallsCount ?: 0) > 0)){
                                    val anchor = createEndImageView(context)
                                    anchor.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_add_circle
                                        )
                                    )

                                    anchor.setOnClickListener { _ ->
                                        imagesDisplayView.showWarning(
                                            it.fk_residantid!!,
                                            it.recordingID.toString())
                                    }

                                    imageLayout.addView(anchor)
                                }

                                // Deleted entries get neither handover control. Others get either
                                // an icon whose tap calls showInfo, or, once IsMarkforHandover is
                                // true, a bold Marked for handover line in the vertical layout
                                // instead of an icon.
                                if (it.isDeleted!=true){
                                    if (it.IsMarkforHandover != true) {
                                        val markForHandover = createEndImageView(context)
                                        markForHandover.setImageDrawable(
                                            ContextCompat.getDrawable(
                                                context, R.drawable.ic_playlist_add_check
                                            )
                                        )
                                        markForHandover.setOnClickListener { _ ->
                                            imagesDisplayView.showInfo(
                                                it.fk_residantid!!,
                                                it.recordingID.toString())
                                        }
                                        imageLayout.addView(markForHandover)
                                    }else {
                                        val handoverText = createCenteredTextView(context)
                                        val rowLay = createRowLayout(context)

                                        val params = createMatchWrapParams()
                                        params.setMargins(
                                            8,
                                            16,
                                            5,
                                            18
                                        )
                                        handoverText.layoutParams = params
                                        handoverText.text = "Marked for handover"
                                        handoverText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                        handoverText.setTypeface(null, Typeface.BOLD)

                                        rowLay.addView(handoverText)
                                        rowVerticalLayout.addView(rowLay)
                                    }
                                }

                                // anchor_right is added last, so it sits right-most after the add
                                // and handover icons. When GONE, it takes no space.
                                imageLayout.addView(anchor_right)

                                // The icon row follows the same order rule as the time line: an
                                // order-linked entry shows it only when IsOrderDtlObsLogged is
                                // true.
                                if (!((it.ResidentOrderID == null) or (it.ResidentOrderID == 0)!!)) {
                                    if (it.IsOrderDtlObsLogged==true) {
                                        rowVerticalLayout.addView(imageLayout)
                                    }
                                }
                                else {
                                    rowVerticalLayout.addView(imageLayout)
                                }
                                rowVerticalLayout.addView(rowLayout)
                            }


                            observationsContainer.addView(rowVerticalLayout)

                            // OfferedObservationLog is another JSON array, decoded the same way as
                            // the dishes, and only its first element is shown.
                            if (!it.OfferedObservationLog.isNullOrEmpty()){
                                try {
                                    val gson = Gson()

                                    val messages = gson.fromJson<List<OfferedObservationModel>>(
                                        stripBackslashes(it.OfferedObservationLog!!),
                                        object : TypeToken<List<OfferedObservationModel>>() {
                                        }.type)

                                    // first() throws on an empty list, and so does
                                    // ControlValues.first() below. The catch logs the error, and
                                    // that entry then ends without its divider.
                                    val mo =
                                        messages.first()

                                    val orderdetailstxt = createLargeTextView(context)
                                    val dishTxt = createLargeTextView(context)
                                    val lastObservation = createEndItalicTextView(context)
                                    val dateTime = createItalicTextView(context)
                                    val textControlValue = createLargeTextView(context)
                                    textControlValue.visibility=View.GONE

                                    // The heading looks only at the first control value's
                                    // subcategoryID: 15 gives the food heading, and any other
                                    // value gives the fluid one.
                                    orderdetailstxt.text =
                                        if (mo.ControlValues.first().subcategoryID != 15) {
                                            "Hydration & Nutrition - Fluid Offered"
                                        }else{
                                            "Hydration & Nutrition - Food Offered"
                                        }

                                    if (mo.FoodIDDSILevel.isNullOrEmpty() && it.FluidIDDSILevel.isNullOrEmpty()){
                                        textControlValue.visibility = View.GONE
                                    }else{
                                        textControlValue.visibility= View.VISIBLE
                                        if (!mo.FoodIDDSILevel.isNullOrEmpty()){
                                            textControlValue.text = nullToEmpty(mo.FoodIDDSILevel)
                                        }else{
                                            textControlValue.text = nullToEmpty(mo.FluidIDDSILevel)
                                        }
                                    }

                                    if (timeVisible) {
                                        lastObservation.text =
                                            nullToEmpty(formatUsDateTime(mo.recordTime, "HH:mm"))
                                    } else {
                                        lastObservation.text =
                                            nullToEmpty(formatDmyDateTime(mo.recordTime, "dd/MM/yyyy HH:mm"))
                                    }
                                    dateTime.text =
                                        nullToEmpty(mo.lastObservationRecorded)

                                    if (it.isDeleted==true) {
                                        orderdetailstxt.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                        dishTxt.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                        lastObservation.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                        dateTime.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                        textControlValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                                    }

                                    val rowLayout = LinearLayout(context)
                                    rowLayout.layoutParams = createMatchWrapParams()
                                    rowLayout.orientation = LinearLayout.VERTICAL

                                    rowLayout.addView(orderdetailstxt)
                                    var dishsAvail = ""
                                    // Each value is followed by a newline, and a non-empty
                                    // RecordingValue is added the same way. Values Tea and Water
                                    // with note give "Tea\nWater\nnote\n", and the trailing
                                    // newline leaves a blank last line.
                                    for (singleDish in mo.ControlValues)
                                    {
                                        dishsAvail += nullToEmpty(singleDish.resultValue) + "\n"
                                    }
                                    dishTxt.text =
                                        if (!mo.RecordingValue.isNullOrEmpty()) {
                                            dishsAvail + nullToEmpty(mo.RecordingValue) + "\n"
                                        } else {
                                            dishsAvail
                                        }
                                    rowLayout.addView(dishTxt)
                                    rowLayout.addView(textControlValue)
                                    val rowLayouttt = LinearLayout(context)
                                    rowLayouttt.layoutParams = createMatchWrapParams()
                                    rowLayouttt.orientation = LinearLayout.HORIZONTAL
                                    rowLayouttt.gravity = Gravity.START
                                    rowLayouttt.addView(dateTime)
                                    rowLayouttt.addView(lastObservation)
                                    rowLayout.addView(rowLayouttt)

                                    observationsContainer.addView(rowLayout)

                                    // Every entry ends with a divider, added either here after the
                                    // offered block or in the else branch, except when the offered
                                    // log fails to parse.
                                    val blankView = createDividerView(context)
                                    observationsContainer.addView(blankView)
                                }catch (e:Exception){
                                    Log.e("OfferedObservationError",e.toString())
                                }
                            }else{
                                val blankView = createDividerView(context)
                                observationsContainer.addView(blankView)
                            }
                        }
                    }



                }
            }
        }

    }

    /**
     * Shows a dialog that cannot be cancelled, so back presses and outside taps do nothing and
     * only the close or yes button dismisses it. canRemoved false shows deletion details. True or
     * null takes the else branch, showing incident comments with the modified line INVISIBLE, so
     * it still takes space.
     */
    private fun showReasonDialog(reason:String?, deletedBy:String?, deletedTime:String?, canRemoved:Boolean?, deletedtitle:Boolean = false) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied and
        // the dialog sizes the view.
        val dialogView = inflater.inflate(R.layout.dialog_deletedcomments, null, false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val window = dialog.window!!
        // A colour value of 0 is fully transparent, so only the dialog layout's own background is
        // seen.
        window.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
        // The views are looked up on dialogView, which exists before show(), so filling them after
        // show() still updates the visible dialog.
        val heading = dialogView.findViewById<TextView>(R.id.tvReasonTitle)
        val cancel = dialogView.findViewById<ImageView>(R.id.img_CancelChangesDialog_close)
        val reasonTextView = dialogView.findViewById<TextView>(R.id.tvReason)
        val deletedByTime = dialogView.findViewById<TextView>(R.id.text_modified)
        val yes = dialogView.findViewById<Button>(R.id.btnYes)
        reasonTextView.setText(nullToEmpty(reason))
        if (canRemoved == false) {
            if (deletedtitle){
                // Without deletedtitle, the heading keeps whatever text the layout gives it.
                heading.text = "Reason For Deleting Order"
            }
            deletedByTime.visibility=View.VISIBLE
            // The deleted_by resource is formatted with the user name and with deletedTime
            // rendered under dd/MM/yyyy HH:mm by formatIsoDateTime.
            val deletedDate =
                context.getString(R.string.deleted_by, nullToEmpty(deletedBy), formatIsoDateTime(deletedTime, "dd/MM/yyyy HH:mm"))
            deletedByTime.setText(deletedDate)
        } else {
            deletedByTime.visibility= View.INVISIBLE
            heading.text = context.getString(R.string.incident_log_comments)
        }
        cancel.setOnClickListener{ view: View -> onReasonCloseClicked(dialog, view) }
        yes.setOnClickListener{ view: View -> onReasonYesClicked(dialog, view) }
    }

    /**
     * Both buttons only dismiss the dialog; nothing is reported back to the caller.
     */
    private fun onReasonCloseClicked(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    private fun onReasonYesClicked(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    override fun onBindViewHolder(holder: ObservationViewHolder, position: Int) {
        // Binding rebuilds the whole row from the list at this position, so a changed item shows
        // only after its position is rebound.
        holder.bindObservations(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservationViewHolder {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params, while leaving the attaching to RecyclerView.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_item_observations_new, parent, false)
        return ObservationViewHolder(itemView)
    }

    /**
     * Appends to the shared list, then notifies only the new range. With 10 existing items and 5
     * new ones, the size becomes 15, so the range starts at 15 minus 5, position 10, with count 5.
     * Rows already bound are not rebound.
     */
    fun addObservations(newObservation: MutableList<ObservationsDataModel>) {
        observations?.addAll(newObservation)
        notifyItemRangeInserted(observations?.size!!- newObservation.size, newObservation.size)
    }

    override fun getItemCount(): Int {
        // Reads the live list size, so items added through addObservations count at once.
        return observations!!.size
    }
    /**
     * Receives per-dish taps from the rows that offer feedback and delete icons. Each call gets
     * the master-list entry holding the order, the parsed dish and the row's whole item view.
     */
    interface ObservationActionListener {
        fun onFeedbackRequested(observationMaster: ObservationMasterList, dish: ResidentOrderEvent, view: View)
        fun onDeleteRequested(observationMaster: ObservationMasterList, dish: ResidentOrderEvent, view: View)
    }
}
