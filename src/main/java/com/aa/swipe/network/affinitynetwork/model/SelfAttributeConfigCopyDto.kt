/*
 * Serializable wrapper for an optional question text, which stays null when absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SelfAttributeConfigCopyDto(
    val question: String? = null,
)
