/*
 * Names one uploaded image by file name and path. Gson reads it from JSON, and it travels between
 * Android components as a Parcelable.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultiImageResponse(
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("filePath")
    val filePath: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either order
     * would exchange name and path.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nulls are written as they are, and readString restores them as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MultiImageResponse> {
        override fun createFromParcel(parcel: Parcel): MultiImageResponse {
            return MultiImageResponse(parcel)
        }

        override fun newArray(size: Int): Array<MultiImageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
