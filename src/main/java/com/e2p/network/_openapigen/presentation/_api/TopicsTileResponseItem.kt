/*
 * Serializable record for one topic tile: only tileId is required, and every other field defaults
 * to null when absent.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.AttributeType
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers pass only the leading arguments, such as tileId alone, and get
 * defaults for the rest.
 */
@Serializable
data class TopicsTileResponseItem @JvmOverloads constructor(
    val tileId: String,
    val attributeType: AttributeType? = null,
    val attributeTitle: String? = null,
    val accessibility: TopicAccessibilityTextResponseItem? = null,
    val answer: String? = null,
    val contextTrackingId: String? = null
)
