package app.model

import com.google.gson.annotations.SerializedName as ColumnName

/**
 * Every property is a var and takes part in the generated equals and hashCode, so changing one
 * after storing the object in a hash set or map key breaks lookup.
 */
data class CareHome
    (
    @ColumnName("CareHomeID") var CareHomeID: Int,
    @ColumnName("FK_CareHomeGroupID") var FK_CareHomeGroupID:Int,
    @ColumnName("LocationName") var LocationName:String,
    @ColumnName("Address") var Address:String,
    @ColumnName("City")  var City:String,
    @ColumnName("Postcode") var Postcode:String,
    @ColumnName("PhoneNumber") var PhoneNumber:String

)
{
    // This replaces the generated toString, so a new property must be added here by hand.
    override fun toString(): String {
        return "CareHomes(CareHomeID=$CareHomeID, FK_CareHomeGroupID=$FK_CareHomeGroupID, LocationName=$LocationName, Address=$Address, City=$City, Postcode=$Postcode, PhoneNumber=$PhoneNumber)"
    }
}
