/*
 * Serializable payload holding one boolean, encoded under the property name "isEnabled".
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailOptInDto(
    val isEnabled: Boolean,
)
