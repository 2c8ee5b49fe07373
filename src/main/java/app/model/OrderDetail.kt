package app.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property has a default, so an instance can be built with no arguments. EventName holds
 * OrderEvent items, starts empty, and IsOrderDeleted is an Int, not a Boolean.
 */
data class OrderDetail(
    @c_2("ResidentOrderID") var ResidentOrderID: Int? = null,
    @c_2("IsOrderDtlObsLogged") var IsOrderDtlObsLogged: Boolean? = null,
    @c_2("FK_ResidentID") var FKResidentID: Int? = null,
    @c_2("ResidentName") var ResidentName: String? = null,
    @c_2("FloorDetails") var FloorDetails: String? = null,
    @c_2("EventDate") var EventDate: String? = null,
    @c_2("EventName") var EventName: ArrayList<OrderEvent> = ArrayList(),
    @c_2("MealTypeID") var MealTypeID: Int? = null,
    @c_2("MealType") var MealType: String? = null,
    @c_2("MajorEventName") var MajorEventName: String? = null,
    @c_2("IsResidentChoice") var IsResidentChoice: Boolean? = null,
    @c_2("Allergies") var Allergies: String? = null,
    @c_2("IsOrderDeleted") var IsOrderDeleted: Int? = null,

    @c_2("OrderBy") var OrderBy: String? = null,
    @c_2("OrderTime") var OrderTime: String? = null,


    @c_2("RecordingID") var RecordingID: Int? = null
) {
    /**
     * This replaces the data class default and labels output "OrdDtl"; a new property must be
     * added here by hand to appear.
     */
    override fun toString(): String {
        return "OrdDtl(ResidentOrderID=$ResidentOrderID, IsOrderDtlObsLogged=$IsOrderDtlObsLogged, FKResidentID=$FKResidentID, ResidentName=$ResidentName, FloorDetails=$FloorDetails, EventDate=$EventDate, EventName=$EventName, MealTypeID=$MealTypeID, MealType=$MealType, MajorEventName=$MajorEventName, IsResidentChoice=$IsResidentChoice, Allergies=$Allergies, IsOrderDeleted=$IsOrderDeleted, OrderBy=$OrderBy, OrderTime=$OrderTime, RecordingID=$RecordingID)"
    }
}
