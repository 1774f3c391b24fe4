/*
 * One event guest: a user id and display name, optional profile data, and like and match flags
 * that all default to false.
 */
package app.event

data class EventGuest(
    val userId: String,
    val state: String? = null,
    val photoUrl: String? = null,
    val displayName: String,
    val age: Int? = null,
    val isSelfieVerified: Boolean = false,
    val isMatch: Boolean = false,
    val youLike: Boolean = false,
    val youLikePlus: Boolean = false,
    val youSuperlike: Boolean = false
)
