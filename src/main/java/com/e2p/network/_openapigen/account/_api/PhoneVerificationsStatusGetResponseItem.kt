/*
 * Serializable status entry that pairs a required userId with an optional badge verification
 * status, which defaults to null when not supplied.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.PhoneVerificationsBadgeVerificationStatus

import kotlinx.serialization.Serializable

@Serializable
data class PhoneVerificationsStatusGetResponseItem @JvmOverloads constructor (
    val userId: String,
    val badgeVerificationStatus: PhoneVerificationsBadgeVerificationStatus? = null
)
