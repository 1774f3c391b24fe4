/*
 * Interest entry: string id, nullable text and image fields, a numeric category, and a like flag
 * defaulting to false.
 */
package app.profile.model2

data class DordaRiaInterest(
    val id: String,
    val name: String?,
    val description: String?,
    val categoryIconUrl: String?,
    val imageUrl: String?,
    val categoryTitle: String?,
    val category: Int,
    val isLiked: Boolean = false,
    val contextTrackingId: String?
)
