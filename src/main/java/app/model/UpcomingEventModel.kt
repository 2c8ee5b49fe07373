/*
 * Holds one upcoming event as four strings. It implements Parcelable so Android can flatten it
 * into a Parcel and rebuild it through the CREATOR companion.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UpcomingEventModel(var name:String,var time:String,var acitivty:String, var durationString:String):
    Parcelable {

    override fun toString(): String {
        return "UpcomingEventsModel(name=$name, time=$time, acitivty=$acitivty, durationString=$durationString)"
    }


    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * both methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.time)
        dest.writeString(this.acitivty)
        dest.writeString(this.durationString)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpcomingEventModel>{
        override fun createFromParcel(source: Parcel): UpcomingEventModel {
            // Each read is non-null asserted, so a parcel holding a null string throws here.
            return UpcomingEventModel(source.readString()!!,source.readString()!!,source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<UpcomingEventModel?> {
            return arrayOfNulls<UpcomingEventModel>(size)

        }

    }
}
