package app.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for Get Careplan PDFs response.
 */
data class CarePlanPDFResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("filePath")
    val filePath: String,
    @SerializedName("message")
    val message: String
)
