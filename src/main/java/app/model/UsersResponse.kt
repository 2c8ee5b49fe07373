/*
 * Carries one user's Gson-mapped details and makes them Parcelable so an instance can pass between
 * Android components. The secondary constructor reads fields in the same order writeToParcel
 * writes them, and CREATOR rebuilds instances through it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model class for User Details response.
 */
data class UsersResponse(
    @SerializedName("UserID") val UserID: String,
    @SerializedName("UserName") val UserName: String?,
    @SerializedName("Email") val Email: String?,
    @SerializedName("MobileNumber") val MobileNumber: String?,
    @SerializedName("RoleName") val RoleName: String?,
    @SerializedName("FK_RoleID") val FK_RoleID: Int?,
    @SerializedName("IsActive") val IsActive: Int?,
    @SerializedName("UploadPath") val UploadPath: String?,
    @SerializedName("ActualFilename") val ActualFilename: String?,
    @SerializedName("IsGroupContact") val IsGroupContact: Int?
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. A null UserID comes back as an empty string
     * because the property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(UserID)
        parcel.writeString(UserName)
        parcel.writeString(Email)
        parcel.writeString(MobileNumber)
        parcel.writeString(RoleName)
        // writeValue is used instead of writeInt so that a null Int round-trips as null rather
        // than failing.
        parcel.writeValue(FK_RoleID)
        parcel.writeValue(IsActive)
        parcel.writeString(UploadPath)
        parcel.writeString(ActualFilename)
        parcel.writeValue(IsGroupContact)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks this object up by the name CREATOR. newArray returns an all-null array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<UsersResponse> {
        override fun createFromParcel(parcel: Parcel): UsersResponse {
            return UsersResponse(parcel)
        }

        override fun newArray(size: Int): Array<UsersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
