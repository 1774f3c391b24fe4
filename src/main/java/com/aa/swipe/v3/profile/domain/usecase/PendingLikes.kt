/*
 * Holds one page of pending likes: the mapped profiles plus a total count and an optional visible
 * count.
 */
package com.aa.swipe.v3.profile.domain.usecase

import app.profile.model2.ProfileDetailsDomainModel

data class PendingLikes(
    val profileDetailsDomainModels: List<ProfileDetailsDomainModel>,
    val totalItemsCount: Int,
    val totalVisibleCount: Int? = null,
)
