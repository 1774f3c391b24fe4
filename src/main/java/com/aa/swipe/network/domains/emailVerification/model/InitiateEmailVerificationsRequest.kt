/*
 * Request body naming which verification kind to start; the type has no default and must be given.
 */
package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.Serializable

@Serializable
data class InitiateEmailVerificationsRequest(
    val verificationType: EmailVerificationType,
)
