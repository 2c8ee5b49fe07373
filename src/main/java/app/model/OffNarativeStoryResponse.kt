/*
 * Gson maps an enquiry's PascalCase JSON keys to its ID, the person's first and last names, and
 * narrative entries. narrativeStory is declared nullable, so callers must handle a null list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OffNarativeStoryResponse(
    @SerializedName("EnquiryID")
    val enquiryID: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("NarrativeStory")
    val narrativeStory: List<NarrativeBindingItem>?
)
