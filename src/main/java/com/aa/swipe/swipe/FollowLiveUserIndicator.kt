package com.aa.swipe.swipe

import com.aa.swipe.model.User

/**
 * Suspending per-user checks and actions for following a live user and for turning off that user's
 * follow pop-up.
 */
interface FollowLiveUserIndicator {
    suspend fun isEnabled(user: User): Boolean
    suspend fun isPopupEnabled(user: User): Boolean
    suspend fun isFollowing(user: User): Boolean
    suspend fun followUser(user: User): Boolean
    suspend fun disablePopUp(user: User)
}
