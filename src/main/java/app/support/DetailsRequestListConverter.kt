package app.support

import androidx.room.TypeConverter
import app.model.ControlDetailsRequest
import com.google.gson.Gson

class DetailsRequestListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<ControlDetailsRequest>? {
        return if (json != null) {
            // Parsed as an array and then turned into a list, because the array class keeps the
            // element type that a generic List would lose.
            Gson().fromJson(json, Array<ControlDetailsRequest>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<ControlDetailsRequest>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
