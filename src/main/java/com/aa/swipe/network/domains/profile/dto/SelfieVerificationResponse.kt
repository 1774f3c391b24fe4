/*
 * Serializable response holding a single scan result as a plain string.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationResponse(
    val scanResult: String
) {
    companion object
}
