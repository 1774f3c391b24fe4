/*
 * Serializable request pairing a face scan, sent under the key facescan, with an audit-trail image
 * string.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationRequest(
    @SerialName("facescan") val faceScan: String,
    val auditTrailImage: String
) {
    companion object
}
