package app.support

import androidx.room.TypeConverter
import app.model.MultiImageResponse
import com.google.gson.Gson

/**
 * Room uses both methods for the same column type, so they must agree on storing the list as a
 * JSON array.
 */
class MessageResponseListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<MultiImageResponse>? {
        return if (json != null) {
            Gson().fromJson(json, Array<MultiImageResponse>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<MultiImageResponse>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
