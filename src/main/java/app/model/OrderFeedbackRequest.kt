/*
 * Holds one order feedback record for Gson, with each JSON key spelled like its property; every
 * value is declared as a non-null String except the Boolean IsActive, so ratings and dates travel
 * as text.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All eleven properties are vals, so changing one means building a new instance with copy(); each
 * property feeds equals and hashCode.
 */
data class OrderFeedbackRequest (
    @SerializedName("OrderFeedbackID") val OrderFeedbackID: String,
    @SerializedName("FK_ResidentID") val FK_ResidentID: String,
    @SerializedName("FK_ResidentOrderDetailsID") val FK_ResidentOrderDetailsID: String,
    @SerializedName("FK_DishID") val FK_DishID: String,
    @SerializedName("FeedbackDetails") val FeedbackDetails: String,
    @SerializedName("OrderRating") val OrderRating: String,
    @SerializedName("CreatedBy") val CreatedBy: String,
    @SerializedName("CreatedDate") val CreatedDate: String,
    @SerializedName("ModifiedBy") val ModifiedBy: String,
    @SerializedName("ModifiedDate") val ModifiedDate: String,
    @SerializedName("IsActive") val IsActive: Boolean
){
    /**
     * Labels the output FeedbackRequest rather than the class name.
     */
    override fun toString(): String {
        return "FeedbackRequest(OrderFeedbackID=$OrderFeedbackID, FK_ResidentID=$FK_ResidentID, FK_ResidentOrderDetailsID=$FK_ResidentOrderDetailsID, FK_DishID=$FK_DishID, FeedbackDetails=$FeedbackDetails, OrderRating=$OrderRating, CreatedBy=$CreatedBy, CreatedDate=$CreatedDate, ModifiedBy=$ModifiedBy, ModifiedDate=$ModifiedDate, IsActive=$IsActive)"
    }
}
