/*
 * Links a user id to that user's profile details and care-home locations.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserCareHomes(var userId: String,
                    @Expose
                    @SerializedName("userDetails") var userDetails: List<UserProfileModel>? = null,
                    @Expose
                    @SerializedName("careHomes") var careHomes: List<CareHomeUserLocation>? = null
               )
