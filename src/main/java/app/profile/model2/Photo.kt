/*
 * Pairs a face photo URL with a main URL and an optional tracking id.
 */
package app.profile.model2

data class Photo(
    val facePhotoUrl: String,
    val url: String,
    val contextualTrackingId: String?,
)
