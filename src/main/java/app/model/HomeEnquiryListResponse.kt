/*
 * Gson response holding a status flag, a message, and a nullable, reassignable list of
 * HomeEnquiryList entries.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HomeEnquiryListResponse(
    @SerializedName("status") val status:Boolean,
    @SerializedName("enquiryList") var enquiryList:List<HomeEnquiryList>?,
    @SerializedName("message") val message:String){}
