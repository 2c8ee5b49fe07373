/*
 * Holds an observation's optional drawable resource, title, ID and profile picture string, and
 * flattens them into an Android Parcel so it can be passed between components.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ObservationModel(val drawable : Int?,
                            val title : String?,
                            val observationID : Int?,
                            val  ProfilePic :String?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; swapping any two would load
     * each value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(drawable)
        parcel.writeString(title)
        parcel.writeValue(observationID)
        parcel.writeString(ProfilePic)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ObservationModel> {
        override fun createFromParcel(parcel: Parcel): ObservationModel {
            return ObservationModel(parcel)
        }

        override fun newArray(size: Int): Array<ObservationModel?> {
            return arrayOfNulls(size)
        }
    }
}
