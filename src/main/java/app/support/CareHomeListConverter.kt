/*
 * Room converter that stores a CareHomeUserLocation list as a Gson JSON array string and back.
 */
package app.support

import androidx.room.TypeConverter
import app.model.CareHomeUserLocation
import com.google.gson.Gson

class CareHomeListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<CareHomeUserLocation>? {
        // Null JSON reads as an empty list.
        return if (json != null) {
            Gson().fromJson(json, Array<CareHomeUserLocation>::class.java)
                .toList()
        } else {
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(careHomeList: List<CareHomeUserLocation>?): String {
        // Null lists are written as "[]".
        return Gson().toJson(careHomeList ?: ArrayList<Any>())
    }
}
