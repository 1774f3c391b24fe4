/*
 * Serializable request body that updates one profile attribute, identified by its id.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes an empty responses list and a false isDealbreaker still appear in the
 * encoded output.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ProfileAttributeUpdateDto(
    val id: Int,
    val showOnProfile: Boolean? = null,
    @EncodeDefault
    val responses: List<ProfileAttributeUpdateOptionDto> = emptyList(),
    @EncodeDefault
    val isDealbreaker: Boolean = false
)
