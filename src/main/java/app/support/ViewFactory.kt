/*
 * Builds Android views in code and supplies small formatting helpers for the screens that use
 * them. The view builders share a few layout-parameter helpers and font loaders, and they set
 * fixed margins, sizes, text colour and Montserrat fonts from assets. Label-to-icon lookups turn
 * exact category, hydration and stool-chart strings into drawables. Multipart helpers wrap image
 * files for upload. The date helpers parse a string with a fixed or given pattern, reformat it,
 * and return an empty string or a default code on failure instead of throwing.
 */
package app.support

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valreto.kitchen.R
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

// Top-level view factory and UI helper functions
fun getProfileImageBaseUrl(): String { return app.di.NetworkModule.baseUrl() + "fileimages/ResidentProfile/" }

/**
 * Integer sizes given to LayoutParams are raw pixels, not dp, so this 110 by 60 box covers less
 * screen on denser displays. Only createPlaceholderImageView uses it.
 */
fun createImageLayoutParams(): LinearLayout.LayoutParams { val params = LinearLayout.LayoutParams(110, 60); return params }

/**
 * Every call returns a new instance, so a caller can set margins or weight on it without affecting
 * views built earlier.
 */
fun createWrapParams(): LinearLayout.LayoutParams { val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); return params }

/**
 * Fills the parent's width and takes its content's height. Label text views and row layouts use
 * it.
 */
fun createMatchWrapParams(): LinearLayout.LayoutParams { val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); return params }

/**
 * The 30 by 30 pixel size is only a starting value, because createEndImageView overwrites both
 * dimensions with a dp-based size.
 */
fun createIconLayoutParams(): LinearLayout.LayoutParams { val params = LinearLayout.LayoutParams(30, 30); return params }

/**
 * Gives a 19sp text centred vertically, with an 8 px left margin and 5 px on the other sides. A
 * new typeface is loaded from assets on each call.
 */
fun createCenteredTextView(context: Context): TextView { val textView = TextView(context); val params = createWrapParams(); params.setMargins(8, 5, 5, 5); textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); textView.layoutParams = params; textView.textSize = 19f; textView.gravity = Gravity.CENTER_VERTICAL; textView.typeface = getRegularTypeface(context); return textView }

/**
 * createFromAsset reads the font file on every call and creates no cache here, so building many
 * views loads the asset many times.
 */
fun getRegularTypeface(context: Context): Typeface { return Typeface.createFromAsset(context.assets, "montserrat_regular.ttf") }

/**
 * Asks for BOLD on top of the semibold font, so Android may synthesise extra weight when the face
 * has no bold variant. The view spans the full width, unlike the wrap-content text builders.
 */
fun createLabelTextView(context: Context): TextView { val textView = TextView(context); val params = createMatchWrapParams(); params.setMargins(5, 5, 5, 5); textView.layoutParams = params; textView.textSize = 19f; textView.setTypeface(getSemiboldTypeface(context), Typeface.BOLD); textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); return textView }

fun getSemiboldTypeface(context: Context): Typeface { return Typeface.createFromAsset(context.assets, "montserrat_semibold.ttf") }

/**
 * Same size, margins and font as createCenteredTextView, but it leaves the default gravity in
 * place.
 */
fun createLargeTextView(context: Context): TextView { val textView = TextView(context); val params = createWrapParams(); params.setMargins(8, 5, 5, 5); textView.layoutParams = params; textView.textSize = 19f; textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); textView.typeface = getRegularTypeface(context); return textView }

/**
 * A width of 0 with weight 1 makes the view take its share of the leftover space in a horizontal
 * LinearLayout instead of wrapping its text. The text size is a smaller 14sp.
 */
fun createWeightedSmallTextView(context: Context): TextView { val textView = TextView(context); val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT); params.weight = 1f; params.setMargins(8, 5, 5, 5); textView.layoutParams = params; textView.textSize = 14f; textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); textView.typeface = getRegularTypeface(context); return textView }

/**
 * No image is set here. The caller must supply the drawable.
 */
fun createPlaceholderImageView(context: Context): ImageView { val imageView = ImageView(context); imageView.layoutParams = createImageLayoutParams(); return imageView }

/**
 * Differs from createEndItalicTextView only in its START text gravity.
 */
fun createItalicTextView(context: Context): TextView { val textView = TextView(context); val params = createWrapParams(); params.setMargins(8, 5, 5, 5); textView.layoutParams = params; textView.textSize = 17f; textView.gravity = Gravity.START; textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); textView.setTypeface(getMediumItalicTypeface(context)); return textView }

fun getMediumItalicTypeface(context: Context): Typeface { return Typeface.createFromAsset(context.assets, "montserrat_mediumitalic.ttf") }

/**
 * Aligns its text to the END edge. The 17sp medium-italic style otherwise matches
 * createItalicTextView.
 */
fun createEndItalicTextView(context: Context): TextView { val textView = TextView(context); val params = createWrapParams(); params.setMargins(8, 5, 5, 5); textView.layoutParams = params; textView.textSize = 17f; textView.gravity = Gravity.END; textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); textView.setTypeface(getMediumItalicTypeface(context)); return textView }

/**
 * Builds a horizontal row that centres its children vertically. It is meant as the container for
 * the weighted and icon views above.
 */
fun createRowLayout(context: Context): LinearLayout { val linearLayout = LinearLayout(context); linearLayout.layoutParams = createMatchWrapParams(); linearLayout.orientation = LinearLayout.HORIZONTAL; linearLayout.gravity = Gravity.CENTER_VERTICAL; return linearLayout }

/**
 * Both dimensions are replaced by 20dp converted through DensityHelper, so the final pixel size
 * depends on screen density and not on the 30 px starting value.
 */
fun createEndImageView(context: Context): ImageView { val imageView = ImageView(context); val params = createIconLayoutParams(); params.gravity = Gravity.END; params.setMargins(8, 5, 5, 5); params.height = DensityHelper.dpToPx(20f, context); params.width = DensityHelper.dpToPx(20f, context); imageView.layoutParams = params; return imageView }

/**
 * The 40 px starting size is likewise replaced by 22dp. The 10 px margins on the left and right
 * keep it apart from its neighbours, and the communication icon is set right away.
 */
fun createCommunicationIcon(context: Context): ImageView { val imageView = ImageView(context); val params = LinearLayout.LayoutParams(40, 40); params.setMargins(10, 0, 10, 0); params.gravity = Gravity.END; params.height = DensityHelper.dpToPx(22f, context); params.width = DensityHelper.dpToPx(22f, context); imageView.layoutParams = params; imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_communication)); return imageView }

/**
 * Weight 1 with zero width makes it share the row's spare width. It sets no text size or font, so
 * those keep their defaults.
 */
fun createWeightedTextView(context: Context): TextView { val textView = TextView(context); val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT); params.setMargins(15, 0, 0, 0); params.weight = 1f; textView.layoutParams = params; textView.setTextColor(ContextCompat.getColor(context, R.color.textcolor)); return textView }

/**
 * Draws a 1 px full-width line with 5 px of space above and below.
 */
fun createDividerView(context: Context): View { val view = View(context); val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1); params.setMargins(0, 5, 0, 5); view.layoutParams = params; view.setBackgroundColor(ContextCompat.getColor(context, R.color.color)); return view }

/**
 * Matching is exact and case-sensitive. Two keys end in a carriage return, so input must include
 * that character to hit them. Null or any unlisted label falls back to the emotional-wellbeing
 * icon. Several labels share an icon, for example both mobility labels use the warning icon.
 */
fun getCategoryIconRes(categoryText: String?): Int { return when (categoryText) { "Emotional Wellbeing" -> R.drawable.ic_emotional_wellbeing; "Activities" -> R.drawable.ic_activities; "Sleep" -> R.drawable.ic_sleep_stroke_icon; "Breathing" -> R.drawable.ic_breathe; "Professional Support" -> R.drawable.ic_professional; "Vitals" -> R.drawable.ic_doctor; "Medication" -> R.drawable.ic_medicine_stroke_icon; "Mobility" -> R.drawable.ic_warning_stroke_icon; "Mobility / Falls" -> R.drawable.ic_warning_stroke_icon; "Elimination" -> R.drawable.ic_bladder; "Bladder and Bowels" -> R.drawable.ic_group_233; "Skin Care" -> R.drawable.ic_skin_stroke_icon; "Personal Hygiene / Oral Health" -> R.drawable.ic_personal_hygiene_stroke_icon; "Personal Care" -> R.drawable.ic_personal_hygiene_stroke_icon; "Hydration & Nutrition" -> R.drawable.ic_fluid; "Eating and Drinking / Malnutrition" -> R.drawable.ic_food_icon; "Pain" -> R.drawable.ic_pain_stroke_icon; "Behaviour / Mental Health" -> R.drawable.ic_mask_group_135; "Consent / Capacity" -> R.drawable.ic_mask_group_134; "Communication\r" -> R.drawable.ic_mask_group_134; "Other - Historical" -> R.drawable.ic_other_historic; "Welfare Check\r" -> R.drawable.ic_mask_group_135; else -> R.drawable.ic_emotional_wellbeing } }

/**
 * A null pattern accepts any input. matches() needs the whole string to match, so the pattern \d+
 * against "12a" gives false. The pattern is compiled on every call, and invalid syntax throws
 * PatternSyntaxException.
 */
fun matchesPattern(pattern: String?, input: String): Boolean { return if (pattern == null) true else Pattern.compile(pattern).matcher(input).matches() }

/**
 * The form field name is always "images", and fieldName becomes the part's filename. The file is
 * only read when OkHttp writes the body, so a missing file fails at send time, not here.
 */
fun createImagePart(filePath: String, fieldName: String): MultipartBody.Part { val file = java.io.File(filePath); val fbody = file.asRequestBody("image/*".toMediaTypeOrNull()); return MultipartBody.Part.createFormData("images", fieldName, fbody) }

/**
 * Logs fieldName under the ImageObs tag, then builds the same part as createImagePart.
 */
fun createLoggedImagePart(filePath: String, fieldName: String): MultipartBody.Part { Log.d("ImageObs", fieldName); val file = java.io.File(filePath); val fbody = file.asRequestBody("image/*".toMediaTypeOrNull()); return MultipartBody.Part.createFormData("images", fieldName, fbody) }

/**
 * Removes every backslash character, so the input a\b becomes ab.
 */
fun stripBackslashes(input: String): String { return input.replace("\\", "") }

/**
 * Holds two label sets: a 0–8 hydration scale and the "Type N" stool chart, and each needs exact
 * text. Any matched label makes the view visible and sets its image. Unmatched text hides the view
 * with GONE, which frees its layout space.
 */
fun setStoolTypeIcon(stoolType: String, stoolTypeImage: ImageView) { when (stoolType) { "0 - Unable to observe" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_not_observed) }; "1 - Well hydrated" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_one_well_hydrated) }; "2 - Well hydrated" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_two_well_hydrated) }; "3 - Hydrate soon" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_three_hydrate_soon) }; "4 - Hydrate now" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_four_hydrate_now) }; "5 - Becoming dehydrated" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_five_becoming_dehydrated) }; "6 - Urgently hydrate now" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_six_urgently_hydrate_now) }; "7 - Severely dehydrated" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_seven_severely_dehydrated) }; "8 - Seek GP advise asap" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_eight_seek_gp_advise_asap) }; "Not Opened Bowel" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_not_opened) }; "Type 0 - Unable to observe" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.ic_not_observed) }; "Type 1 - Separate hard lumps, like nuts (hard to pass)" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type1) }; "Type 2 - Sausage shaped but lumpy" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type2) }; "Type 3 - Like a sausage but with cracks on the surface" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type3) }; "Type 4 - Like a sausage or snake, smooth and soft" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type4) }; "Type 5 - Soft blobs with clear cut edges (passed easily)" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type5) }; "Type 6 - Fluffy pieces with ragged edges, a mushy stool" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type6) }; "Type 7 - Watery, no solid pieces, entirely liquid" -> { stoolTypeImage.visibility = View.VISIBLE; stoolTypeImage.setImageResource(R.drawable.type7) }; else -> stoolTypeImage.visibility = View.GONE } }

/**
 * Uses the same labels as setStoolTypeIcon but returns the drawable. "Not Opened Bowel" has no
 * entry here, so it returns null even though setStoolTypeIcon shows an icon for it.
 */
fun getStoolTypeDrawable(stoolType: String, context: Context): Drawable? { return when (stoolType) { "0 - Unable to observe" -> ContextCompat.getDrawable(context, R.drawable.ic_not_observed); "1 - Well hydrated" -> ContextCompat.getDrawable(context, R.drawable.ic_one_well_hydrated); "2 - Well hydrated" -> ContextCompat.getDrawable(context, R.drawable.ic_two_well_hydrated); "3 - Hydrate soon" -> ContextCompat.getDrawable(context, R.drawable.ic_three_hydrate_soon); "4 - Hydrate now" -> ContextCompat.getDrawable(context, R.drawable.ic_four_hydrate_now); "5 - Becoming dehydrated" -> ContextCompat.getDrawable(context, R.drawable.ic_five_becoming_dehydrated); "6 - Urgently hydrate now" -> ContextCompat.getDrawable(context, R.drawable.ic_six_urgently_hydrate_now); "7 - Severely dehydrated" -> ContextCompat.getDrawable(context, R.drawable.ic_seven_severely_dehydrated); "8 - Seek GP advise asap" -> ContextCompat.getDrawable(context, R.drawable.ic_eight_seek_gp_advise_asap); "Type 0 - Unable to observe" -> ContextCompat.getDrawable(context, R.drawable.ic_not_observed); "Type 1 - Separate hard lumps, like nuts (hard to pass)" -> ContextCompat.getDrawable(context, R.drawable.type1); "Type 2 - Sausage shaped but lumpy" -> ContextCompat.getDrawable(context, R.drawable.type2); "Type 3 - Like a sausage but with cracks on the surface" -> ContextCompat.getDrawable(context, R.drawable.type3); "Type 4 - Like a sausage or snake, smooth and soft" -> ContextCompat.getDrawable(context, R.drawable.type4); "Type 5 - Soft blobs with clear cut edges (passed easily)" -> ContextCompat.getDrawable(context, R.drawable.type5); "Type 6 - Fluffy pieces with ragged edges, a mushy stool" -> ContextCompat.getDrawable(context, R.drawable.type6); "Type 7 - Watery, no solid pieces, entirely liquid" -> ContextCompat.getDrawable(context, R.drawable.type7); else -> null } }

// Mandatory captions get a red asterisk appended
fun setCaptionText(hasDecimalUnit: Boolean, isMandatory: Boolean, unitName: String, item: TextView) { if (hasDecimalUnit) {if (isMandatory) {
    // When hasDecimalUnit is false, the view is only hidden, and its earlier text stays in place.
    val text = unitName + "*"
    // A SpannableString is needed because a plain String cannot carry the colour span.
    val ss1 = SpannableString(text)
    // The span runs from length - 1 to length, so it colours only the asterisk. For "Weight*",
    // only the "*" is red. Setting the text replaces the view's current text.
    ss1.setSpan(ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    // Both branches make the view visible. A caption that is not mandatory shows unitName with no
    // asterisk.
    item.text = ss1 } else item.text = unitName; item.visibility = View.VISIBLE } else { item.visibility = View.GONE } }

/**
 * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
 */
fun formatTwoDigits(value: Int): String { return try { if (value < 10) "0$value" else "$value" } catch (ex: Exception) { "0" } }

// These lookup type codes take decimal numbers, all others plain text
fun setUnitInputType(mdivLookupTypeCode: Int, txtUnit: EditText) { if (!arrayOf(16,18,23,24,25,46,73,53,52,91).contains(mdivLookupTypeCode)) { txtUnit.inputType = InputType.TYPE_CLASS_TEXT } else { txtUnit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL } }

/**
 * Expects month-first input in 24-hour time. Null or empty input returns "", and a null or invalid
 * output pattern also ends in the catch and returns "".
 */
fun formatUsDateTime(dateStr: String?, format: String?): String { return try {
    val printFormat: String
    if (dateStr == null || dateStr.isEmpty())
        printFormat = ""
    else {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over: month 13
        // parses as January of the following year instead of failing.
        val parser = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH); val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        printFormat = formatter.format(parser.parse(dateStr)) }
    printFormat; } catch (pe: Exception) { "" } }

/**
 * Both patterns come from the caller. A null dateStr makes parse throw, so the result is "" just
 * as for a mismatched pattern.
 */
fun reformatDate(dateStr: String?, currentFormat: String, requiredFormat: String): String { return try { val currentFormatter = SimpleDateFormat(currentFormat, Locale.ENGLISH); val date = currentFormatter.parse(dateStr); val newFormat = SimpleDateFormat(requiredFormat, Locale.ENGLISH); newFormat.format(date) } catch (e: Exception) { "" } }

/**
 * Parses day-first input in 24-hour time. finalVal is only assigned after formatting succeeds, so
 * both a failure and empty input return "".
 */
fun formatDmyDateTime(dateStr: String?, newFormatStr: String): String { var finalVal = ""; return try { val currentFormat = "dd/MM/yyyy HH:mm:ss"; if (dateStr != null && dateStr.length > 0) { val currentFormatter = SimpleDateFormat(currentFormat, Locale.ENGLISH); val date = currentFormatter.parse(dateStr); val newFormat = SimpleDateFormat(newFormatStr, Locale.ENGLISH); finalVal = newFormat.format(date) }; finalVal } catch (e: Exception) { finalVal } }

/**
 * The input must include milliseconds and no zone suffix, so a string without ".SSS" fails to
 * parse. The parser uses the device locale, while output uses English.
 */
fun formatIsoDateTime(dateStr: String?, newFormat: String): String { val currentFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS"; var finalVal = ""; return try {
    // A failure is logged under DateError, and the still-empty finalVal is returned.
    if (dateStr != null && dateStr.length != 0) { val currentFormatter: DateFormat = SimpleDateFormat(currentFormat, Locale.getDefault()); val date: Date = currentFormatter.parse(dateStr); val newFormatter: DateFormat = SimpleDateFormat(newFormat, Locale.ENGLISH); finalVal = newFormatter.format(date) }; finalVal } catch (e: Exception) { Log.d("DateError", e.toString()); finalVal } }

/**
 * Converts bytes to mebibytes, so 5,242,880 bytes gives 5.0. File.length() returns 0 for a missing
 * file, which gives 0.0.
 */
fun getFileSizeMb(filepath: String): Float { val file = File(filepath); val sizeInBytes = file.length(); return sizeInBytes.toFloat() / 1024f / 1024f }

/**
 * Today is formatted and parsed again to drop the time of day, so the comparison works at day
 * precision. It returns 1 for a future date, 2 for a past one, 3 for today and 0 when parsing
 * fails.
 */
fun compareWithToday(date1: String): Int { var result = 0; return try { val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH); val strDate = sdf.parse(date1); val date2 = sdf.parse(sdf.format(Date())); if (strDate.after(date2)) result = 1 else if (strDate.before(date2)) result = 2 else if (strDate.equals(date2)) result = 3; result } catch (ex: Exception) { result } }

/**
 * Only the exact text "Activities" becomes an empty string. Null also gives "", and any other
 * value comes back unchanged.
 */
fun emptyIfActivities(`val`: String?): String { return try { if (`val` != null && `val` == "Activities") "" else `val` ?: ""} catch (ex: Exception) { "" } }

/**
 * Returns 0 for null and the value itself otherwise.
 */
fun unboxIntOrZero(value: Int?): Int { return try { value ?: 0 } catch (ex: Exception) { 0 } }

fun nullToEmpty(value: String?): String { return value ?: "" }

/**
 * Pads the same way as formatTwoDigits, so 5 gives "05".
 */
fun padTwoDigits(value: Int): String { return if (value < 10) "0$value" else "$value" }

/**
 * Changes the pattern of the formatter passed in, so the caller's formatter keeps this pattern
 * afterwards.
 */
fun formatDayWithSuffix(dateFormat: SimpleDateFormat, calendar: Calendar): String {
    // The suffix sits inside single quotes because its letters would otherwise be read as pattern
    // letters, for example s as seconds. Day 22 prints as "22nd" between the weekday name and the
    // short month.
    dateFormat.applyPattern("EEEE d'" + ordinalSuffix(calendar) + "' MMM yyyy")
    return dateFormat.format(calendar.time)
}

/**
 * Takes the day of the month from the calendar and returns the English ordinal suffix for it.
 */
fun ordinalSuffix(calendar: Calendar): String {
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    // The 11–13 check comes first so those days get "th" and not "st", "nd" or "rd": 11 gives th,
    // 21 gives st, 22 gives nd and 23 gives rd.
    return when {
        day in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }
}
