/*
 * Pairs a user with an integer count of days until expiration.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User

data class SpotlightProfile(
    val user: User,
    val daysUntilExpiration: Int,
)
