/*
 * Holds the home-screen profile data that HomeProfileInfoRepository fills in, including ban text
 * and community IDs.
 */
package data.homeprofile

data class HomeProfileInfoResult(
    val currentUserId: String?,
    val currentUserProfileImageUrl: String?,
    val hasNewActivity: Boolean,
    val newActivityCounter: Int,
    val isBanned: Boolean,
    val isPermanentlyBanned: Boolean,
    val banDuration: String,
    val joinedCommunitiesIds: List<Int>,
)
