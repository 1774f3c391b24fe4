/*
 * Serializable record pairing an integer id with a boolean value, keyed by property names.
 */
package com.aa.swipe.network.domains.onboarding.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationTypeDto(
    val id: Int,
    val value: Boolean,
)
