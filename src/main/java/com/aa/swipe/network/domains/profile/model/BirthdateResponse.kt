/*
 * Carries the birthdate as an optional string, null when the field is missing.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class BirthdateResponse(
    val birthdate: String? = null,
)
