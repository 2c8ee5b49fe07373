package app.support

import androidx.room.TypeConverter
import app.model.SubCategoryDetailsList
import com.google.gson.Gson

/**
 * Stores the list in one text column as JSON, and null and empty lists read back the same way.
 */
class DetailsListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<SubCategoryDetailsList>? {
        return if (json != null) {
            Gson().fromJson(json, Array<SubCategoryDetailsList>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<SubCategoryDetailsList>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
