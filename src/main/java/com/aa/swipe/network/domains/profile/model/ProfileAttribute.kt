/*
 * Holds one profile attribute for kotlinx serialization; every field has a default, so absent keys
 * still decode.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAttribute(
    val userId: String? = null,
    val id: String? = null,
    val attributeType: Int = 0,
    val answerIds: List<Int> = emptyList(),
    val weight: Int = 0
)
