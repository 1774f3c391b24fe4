/*
 * One serializable response option; text and value each default to null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttributeUpdateOptionDto(
    val text: String? = null,
    val value: Int? = null
)
