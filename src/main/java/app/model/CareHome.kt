/*
 * Carries one care home record that Gson maps to and from JSON keys spelled like the properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CareHome
    (
    @SerializedName("CareHomeID") var CareHomeID: Int,
    @SerializedName("FK_CareHomeGroupID") var FK_CareHomeGroupID:Int,
    @SerializedName("LocationName") var LocationName:String,
    @SerializedName("Address") var Address:String,
    @SerializedName("City")  var City:String,
    @SerializedName("Postcode") var Postcode:String,
    @SerializedName("PhoneNumber") var PhoneNumber:String

)
{
    // Labels the output CareHomes, not the class name, and lists all seven properties in order.
    override fun toString(): String {
        return "CareHomes(CareHomeID=$CareHomeID, FK_CareHomeGroupID=$FK_CareHomeGroupID, LocationName=$LocationName, Address=$Address, City=$City, Postcode=$Postcode, PhoneNumber=$PhoneNumber)"
    }
}
