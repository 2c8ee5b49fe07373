/*
 * Holds one resident's meal order as Gson reads it from JSON, with all properties mutable and
 * defaulted so absent keys keep their defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. EventName
 * holds a list of OrderEvent objects, not a single name. IsOrderDeleted is an Int flag, not a
 * Boolean.
 */
data class OrderDetail(
    @SerializedName("ResidentOrderID") var ResidentOrderID: Int? = null,
    @SerializedName("IsOrderDtlObsLogged") var IsOrderDtlObsLogged: Boolean? = null,
    @SerializedName("FK_ResidentID") var FKResidentID: Int? = null,
    @SerializedName("ResidentName") var ResidentName: String? = null,
    @SerializedName("FloorDetails") var FloorDetails: String? = null,
    @SerializedName("EventDate") var EventDate: String? = null,
    @SerializedName("EventName") var EventName: ArrayList<OrderEvent> = ArrayList(),
    @SerializedName("MealTypeID") var MealTypeID: Int? = null,
    @SerializedName("MealType") var MealType: String? = null,
    @SerializedName("MajorEventName") var MajorEventName: String? = null,
    @SerializedName("IsResidentChoice") var IsResidentChoice: Boolean? = null,
    @SerializedName("Allergies") var Allergies: String? = null,
    @SerializedName("IsOrderDeleted") var IsOrderDeleted: Int? = null,

    @SerializedName("OrderBy") var OrderBy: String? = null,
    @SerializedName("OrderTime") var OrderTime: String? = null,


    @SerializedName("RecordingID") var RecordingID: Int? = null
) {
    /**
     * This replaces the generated data-class text with the "OrdDtl" label, but equals and hashCode
     * are still generated from these mutable vars.
     */
    override fun toString(): String {
        // Lists all sixteen properties in declaration order; EventName prints through each
        // element's own toString.
        return "OrdDtl(ResidentOrderID=$ResidentOrderID, IsOrderDtlObsLogged=$IsOrderDtlObsLogged, FKResidentID=$FKResidentID, ResidentName=$ResidentName, FloorDetails=$FloorDetails, EventDate=$EventDate, EventName=$EventName, MealTypeID=$MealTypeID, MealType=$MealType, MajorEventName=$MajorEventName, IsResidentChoice=$IsResidentChoice, Allergies=$Allergies, IsOrderDeleted=$IsOrderDeleted, OrderBy=$OrderBy, OrderTime=$OrderTime, RecordingID=$RecordingID)"
    }
}
