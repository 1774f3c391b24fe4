/*
 * Holds the optional eligibility, skippability and name of a profile quality interstitial, decoded
 * with kotlinx.serialization.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing JSON keys still decode; skippable is read from the
 * "isSkippable" key.
 */
@Serializable
data class ProfileQualitySectionInfoDto(
    val eligible: Boolean? = null,
    @SerialName("isSkippable")
    val skippable: Boolean? = null,
    val interstitialName: String? = null,
) {
    companion object
}
