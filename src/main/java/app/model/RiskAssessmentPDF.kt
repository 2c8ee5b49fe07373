/*
 * Pairs a status flag with a list of PdfModel read from the key "data".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RiskAssessmentPDF(
    @SerializedName("status")
    var status: Boolean,

    @SerializedName("data")
    var data: List<PdfModel>
)
