package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Model class for Get Careplan PDFs response.
 */
data class CarePlanPDFResponse(
    @c_2("status")
    val status: Boolean,
    @c_2("filePath")
    val filePath: String,
    @c_2("message")
    val message: String
)
