package author.lockup

/**
 * Data model for the Author lockup widget.
 *
 * Holds all display data and tap callbacks for the author row.
 *
 * Header layout displays: name "connector" group
 *
 * @see Author
 */
data class AuthorModel(
    // Identity
    val avatarImage: String?,
    val name: String,
    val connector: String,
    val community: String?,

    val subheaderText: String,

    // Header CTA
    val headerCTAText: String?,
    val headerCTAIcon: Int?,
    val headerCTAEnabled: Boolean,
    val likeEnabled: Boolean,
    val onHeaderCTATapped: () -> Unit,
    val onGroupTapped: () -> Unit,
    val onUserProfileTapped: () -> Unit,     // tapped on avatar or name

)
