/*
 * Serializable result pairing a validity flag with error message strings and typed error codes.
 */
package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
data class CredentialStatus(
    val isValid: Boolean,
    val errors: List<String>,
    val errorCodes: List<CredentialErrorCodes>,
) {
    companion object
}
