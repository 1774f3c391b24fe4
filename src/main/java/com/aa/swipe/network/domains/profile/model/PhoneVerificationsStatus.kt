/*
 * Holds a user's phone badge verification state; userId has no default, so it must be supplied.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationsStatus(
    val badgeVerificationStatus: Int = 0,
    val isPhoneBadgeVerified: Boolean = false,
    val userId: String,
) : java.io.Serializable
