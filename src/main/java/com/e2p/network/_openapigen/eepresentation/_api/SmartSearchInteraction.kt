/*
 * Serializable record of three required flags: liked, any interaction, messaged.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchInteraction(
    val isLiked: Boolean,
    val hasInteraction: Boolean,
    val isMessaged: Boolean
)
