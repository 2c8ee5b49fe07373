package app.support

import androidx.room.TypeConverter
import app.model.ControlValue
import com.google.gson.Gson

class ControlValueListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<ControlValue>? {
        return if (json != null) {
            Gson().fromJson(json, Array<ControlValue>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<ControlValue>?): String {
        // A null list is written as "[]", so reading it back gives an empty list rather than null.
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
