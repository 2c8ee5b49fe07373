package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Every field but IsActive is a String, ratings and dates included.
 */
data class OrderFeedbackRequest (
    @ColumnName("OrderFeedbackID") val OrderFeedbackID: String,
    @ColumnName("FK_ResidentID") val FK_ResidentID: String,
    @ColumnName("FK_ResidentOrderDetailsID") val FK_ResidentOrderDetailsID: String,
    @ColumnName("FK_DishID") val FK_DishID: String,
    @ColumnName("FeedbackDetails") val FeedbackDetails: String,
    @ColumnName("OrderRating") val OrderRating: String,
    @ColumnName("CreatedBy") val CreatedBy: String,
    @ColumnName("CreatedDate") val CreatedDate: String,
    @ColumnName("ModifiedBy") val ModifiedBy: String,
    @ColumnName("ModifiedDate") val ModifiedDate: String,
    @ColumnName("IsActive") val IsActive: Boolean
){
    /**
     * Overrides the generated toString, so a new property shows up only if it is added to this
     * template.
     */
    override fun toString(): String {
        // Prints the full FeedbackDetails text and the CreatedBy and ModifiedBy values.
        return "FeedbackRequest(OrderFeedbackID=$OrderFeedbackID, FK_ResidentID=$FK_ResidentID, FK_ResidentOrderDetailsID=$FK_ResidentOrderDetailsID, FK_DishID=$FK_DishID, FeedbackDetails=$FeedbackDetails, OrderRating=$OrderRating, CreatedBy=$CreatedBy, CreatedDate=$CreatedDate, ModifiedBy=$ModifiedBy, ModifiedDate=$ModifiedDate, IsActive=$IsActive)"
    }
}
