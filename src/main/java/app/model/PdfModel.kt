/*
 * Holds one PDF filename, which Gson maps to the JSON key "PdfFilename".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PdfModel(
    @SerializedName("PdfFilename") var PdfFilename: String
) {
    /**
     * Replaces the generated data-class text with a "PDF(...)" label.
     */
    override fun toString(): String {
        return "PDF(PdfFilename=$PdfFilename)"
    }
}
