/*
 * Holds the home screen's profile snapshot built by HomeProfileRepositoryImpl; only
 * joinedCommunitiesIds has a default, an empty list.
 */
package com.aa.swipe.evvetra.feature.presentation.home.domain

internal data class HomeProfileInfoResult(
    val currentUserId: String?,
    val currentUserProfileImageUrl: String?,
    val hasNewActivity: Boolean,
    val newActivityCounter: Int,
    val isBanned: Boolean,
    val isPermanentlyBanned: Boolean,
    val banDuration: String,
    val joinedCommunitiesIds: List<Int> = emptyList(),
)
