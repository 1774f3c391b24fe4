/*
 * Bundles the display values and tap callbacks of a community top bar into one immutable value
 * that callers build and pass on whole.
 */
package app.topbar

import androidx.annotation.DrawableRes

/**
 * Data-class equality compares the lambda fields by reference, so a model rebuilt with new lambdas
 * is unequal.
 */
data class TopBarCommunityModel(
    val onCommunityFeedTapped: (Int) -> Unit,
    val onAvatarTapped: (String) -> Unit,
    val onActivityTapped: () -> Unit,
    val communityFeedOptions: List<String>,
    @DrawableRes val activityIcon: Int,
    val isNewActivity: Boolean,
    val newActivityCounter: String,
    val userId: String?,
    val userProfileImageUrl: String?,
    val avatarVisible: Boolean
)
