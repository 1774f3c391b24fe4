/*
 * Serializable response in which status and requirement fall back to null when absent, but
 * isEligible has no default, so decoding fails without it.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.SelfieVerificationRequirementType
import com.e2p.network._openapigen.profile._enum.SelfieVerificationStatusType

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationStatusGetResponse @JvmOverloads constructor (
    val status: SelfieVerificationStatusType? = null,
    val requirement: SelfieVerificationRequirementType? = null,
    val isEligible: Boolean
)
