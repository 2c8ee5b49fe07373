/*
 * Holds one task record that Gson fills from the keyed JSON fields, and lets it travel through
 * Android Parcels. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so any field added, removed or moved must change in both
 * places together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TasksList(
    @SerializedName("FK_UserID")
    val fk_userid: Int?,
    @SerializedName("AssignedBy")
    val assignedBy: String?,
    @SerializedName("ID")
    val id: Int,
    @SerializedName("AdditonalComments")
    val additionalComments: String?,
    @SerializedName("Area")
    val area: String?,
    @SerializedName("ActionRequiredNotes")
    val actionRequired: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("StatusType")
    val statusType: String?,
    @SerializedName("AssignedDate")
    val assignedDate: String?,
    @SerializedName("CreatedDate")
    val createdDate: String?,
    @SerializedName("ActionType")
    val actionType: String?,
    @SerializedName("IsPublished")
    val isPublished: Boolean?,
    @SerializedName("TaskID")
    val taskID: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("Reassigned")
    val isReassigned: Boolean?,
) : Parcelable {
    /**
     * Reads the values in the order writeToParcel wrote them; a null assignedBy or taskID comes
     * back as an empty string rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
    ) {
    }

    /**
     * Nullable Ints are written as 0, so a null fk_userid or status reads back as 0 and cannot be
     * told apart from a real 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fk_userid ?: 0)
        parcel.writeString(assignedBy)
        parcel.writeInt(id)
        parcel.writeString(additionalComments)
        parcel.writeString(area)
        parcel.writeString(actionRequired)
        parcel.writeInt(status ?: 0)
        parcel.writeString(statusType)
        parcel.writeString(assignedDate)
        parcel.writeString(createdDate)
        parcel.writeString(actionType)
        // Writes 1 only for true; null and false both give 0, which reads back as false.
        parcel.writeByte(if (isPublished == true) 1 else 0)
        parcel.writeString(taskID)
        parcel.writeByte(if (isActive == true) 1 else 0)
        parcel.writeByte(if (isReassigned == true) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion under the name CREATOR to rebuild TasksList objects and arrays
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TasksList> {
        override fun createFromParcel(parcel: Parcel): TasksList {
            return TasksList(parcel)
        }

        override fun newArray(size: Int): Array<TasksList?> {
            return arrayOfNulls(size)
        }
    }
}
