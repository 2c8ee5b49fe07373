package app.support

import androidx.room.TypeConverter
import app.model.OrderDishImage
import com.google.gson.Gson

class DishImageListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<OrderDishImage>? {
        return if (json != null) {
            // toList gives a read-only list, so callers that need to change it must make their own
            // copy.
            Gson().fromJson(json, Array<OrderDishImage>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<OrderDishImage>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
