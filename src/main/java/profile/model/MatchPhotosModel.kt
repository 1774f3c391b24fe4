/*
 * Holds the match's photo URL and the user's own photo URL, both nullable.
 */
package profile.model

data class MatchPhotosModel(
    val matchPhotoUrl: String? = null,
    val myPhotoUrl: String? = null,
)
