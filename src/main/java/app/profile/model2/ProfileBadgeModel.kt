package app.profile.model2

/**
 * Badge item for displaying profile badges in the UI
 *
 * @property type The type of badge to display
 * @property text The badge text/label
 */
data class ProfileBadgeModel(
    val type: BadgeType,
    val text: String = "",
    val trackingId:String? = null
)
