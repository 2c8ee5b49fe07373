/*
 * Carries one upcoming observation as plain values: names, times, a category id and optional
 * notes.
 */
package app.model

data class UpcomingObservationModel(
        var name: String,
        var time: String,
        var careHomeName: String,
        var durationString: String,
        var residantid: String,
        var categoryid: Int,
        var profilePic: String,
        var madeby: String?,
        var actualTime: String?,
        var notes: String?
)
