/*
 * Describes one observation subcategory read from JSON, with its name, unit, start, end and review
 * dates, frequency and master IDs, control details and notes, plus four unannotated fields for
 * selection and lookup input.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The first four parameters have no SerializedName, so under Gson's default naming they map by
 * their Kotlin names; every field is nullable, and only observationID and those four fields are
 * var and can be reassigned.
 */
data class SubCategoryDetailsList(
    var isSelected: Boolean?,
    var lookUpInput: String?,
    var mandatoryList: MutableList<Int>?,
    var lookUpInputList: List<ControlDetailsRequest>?,

    @SerializedName("SubCategoryTransactionalID")
    val SubCategoryTransactionalID: Int?,

    @SerializedName("SubCategoryName")
    val subCategoryName: String?,

    @SerializedName("ObservationID")
    var observationID: String?,

    @SerializedName("FamilyAppSubCategoryName")
    val familyAppSubCategoryName: String?,

    @SerializedName("UnitOfMeasure")
    val UnitOfMeasure: String?,

    @SerializedName("ObservationStartDate")
    val observationStartDate: String?,

    @SerializedName("ObservationEndDate")
    val observationEndDate: String?,

    @SerializedName("ReviewDate")
    val reviewDate: String?,

    @SerializedName("FK_ObservationFrequencyID")
    val fK_ObservationFrequencyID: Int?,

    @SerializedName("MasterSubCategoryID")
    val masterSubCategoryID: Int?,

    @SerializedName("IsMultiControl")
    val isMultiControl: Boolean?,

    @SerializedName("controlDetails")
    val controlDetails: List<ControlDetails>?,

    @SerializedName("Notes")
    val notes: String? = ""
)
