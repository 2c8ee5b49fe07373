package app.support

import androidx.room.TypeConverter
import com.google.gson.Gson

class StringListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<String>? {
        return if (json != null) {
            // Expects a JSON array of strings; an object or a bare string makes Gson throw.
            Gson().fromJson(json, Array<String>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<String>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
