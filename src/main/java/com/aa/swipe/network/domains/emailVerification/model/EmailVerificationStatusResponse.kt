/*
 * Serializable status response; every field defaults to null, so keys absent from the JSON stay
 * unset.
 */
package com.aa.swipe.network.domains.emailVerification.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationStatusResponse(
    val maxResults: Int? = null,
    val totalItems: Int? = null,
    val items: List<EmailVerificationItem>? = null,
)
