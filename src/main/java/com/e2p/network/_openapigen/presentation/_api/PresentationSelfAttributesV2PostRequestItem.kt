/*
 * Serializable request item for one attribute type; isSkipped must always be given, while answer
 * ids, public visibility and captions default to null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class PresentationSelfAttributesV2PostRequestItem @JvmOverloads constructor(
    val attributeType: Int,
    val answerIds: List<Int>? = null,
    val isPublicVisible: Boolean? = null,
    val isSkipped: Boolean,
    val answerCaptions: Map<String, String>? = null,
)
