package app.events2

/**
 * Domain model for a guest preview.
 *
 * @param id               Identifier of the guest.
 * @param name             Name of the guest.
 * @param age              Age of the guest, as text.
 * @param photoUrl         URL of the guest's profile photo.
 * @param isVerified       Whether the guest is verified. Defaults to false.
 * @param interactionBadge Optional interaction status of the guest; null when there is none.
 */
data class GuestPreviewModel(
    val id: String,
    val name: String,
    val age: String,
    val photoUrl: String,
    val isVerified: Boolean = false,
    val interactionBadge: GuestMatchStatus? = null
)
