/*
 * Carries a phone number with verification statuses defaulting to 0; smsVerificationStatus is read
 * and written under the key badgeVerificationStatus.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchPhone(
    val phoneNumber: String,
    val verificationStatus: Int = 0,
    @SerialName("badgeVerificationStatus")
    val smsVerificationStatus: Int = 0,
) : java.io.Serializable {
    companion object
}
