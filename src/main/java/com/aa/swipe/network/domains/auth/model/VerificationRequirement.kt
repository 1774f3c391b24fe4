package com.aa.swipe.network.domains.auth.model

import kotlinx.serialization.Serializable

/**
 * One verification the account must pass, as the raw values of its type and status; either is
 * null when the server leaves it out.
 */
@Serializable
data class VerificationRequirement(
    val type: Int? = null,
    val status: Int? = null,
)
