package app.support

import androidx.room.TypeConverter
import app.model.UserProfileModel
import com.google.gson.Gson

class UserDetailListConverter {

    @TypeConverter
    fun fromJson(json: String?): List<UserProfileModel>? {
        return if (json != null) {
            // The element type comes from the array class, because List<UserProfileModel> would be
            // erased and parsed as generic maps.
            Gson().fromJson(json, Array<UserProfileModel>::class.java).toList()
        } else {
            // Handle the case where 'json' is null
            ArrayList()
        }
    }

    @TypeConverter
    fun toJson(socialList: List<UserProfileModel>?): String {
        return Gson().toJson(socialList ?: ArrayList<Any>()) // Use an empty list if 'socialList' is null
    }
}
