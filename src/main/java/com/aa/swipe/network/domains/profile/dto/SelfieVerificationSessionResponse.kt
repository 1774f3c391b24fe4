/*
 * Serializable selfie verification session credentials; webKey alone is optional and defaults to
 * null when absent.
 */
package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

@Serializable
data class SelfieVerificationSessionResponse(
	val sessionToken: String,
	val deviceKey: String,
	val appKey: String,
	val webKey: String? = null,
	val faceScanEncryptionKey: String,
) {
	companion object
}
