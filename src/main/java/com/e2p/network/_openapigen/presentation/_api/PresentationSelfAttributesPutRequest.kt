/*
 * Serializable request body with optional answer ids and string-keyed answer captions, both null
 * by default.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class PresentationSelfAttributesPutRequest @JvmOverloads constructor(
    val answerIds: List<Int>? = null,
    val answerCaptions: Map<String, String>? = null,
)
