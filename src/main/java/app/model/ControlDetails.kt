/*
 * Holds one form control as read from JSON: its control type, caption, visibility and mandatory
 * flags, a regular expression and a nullable list of lookup items.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * lookUpInput and isErrorVisible have no SerializedName, so Gson maps them by their Kotlin names;
 * both are var and can change after parsing.
 */
data class ControlDetails(
    var lookUpInput: String?,
    var isErrorVisible: Boolean?,
    @SerializedName("SubCategoryDefination_TransactionalID") val subCategoryDefination_TransactionalID: Int?,
    @SerializedName("FK_LU_ControlType") val fK_LU_ControlType: Int?,
    @SerializedName("Caption") val Caption: String?,
    @SerializedName("IsCaptionVisible") val isCaptionVisible: Boolean?,
    @SerializedName("IsMandatory") val isMandatory: Boolean?,
    @SerializedName("RegularExpression") val regularExp: String?,
    @SerializedName("LookupDatasource") val lookupDatasource: List<LookupItem>?
)
