/*
 * Carries a separate credential status for the handle, the email and the password, and any of the
 * three may be null.
 */
package com.aa.swipe.network.domains.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
data class ValidateCredentialsResult(
    val handle: CredentialStatus?,
    val email: CredentialStatus?,
    val password: CredentialStatus?
)
