/*
 * Maps RecommendedSearchResultsState to and from its integer code for kotlinx.serialization.
 * Encoding writes the value field, and decoding searches the constants for an equal value,
 * returning null when none matches.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RecommendedSearchResultsStateIntSerializer: KSerializer<RecommendedSearchResultsState?> {
    /**
     * The serial name comes out as "RecommendedSearchResultsStateInt", and the INT kind makes the
     * descriptor a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "${RecommendedSearchResultsState::class.simpleName}Int",
        kind = PrimitiveKind.INT
    )
    
    override fun serialize(
        encoder: Encoder,
        value: RecommendedSearchResultsState?
    ) {
        // Nothing is written for null; otherwise the constant's code is emitted, for example 2 for
        // MaxRatings.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    
    override fun deserialize(decoder: Decoder): RecommendedSearchResultsState? {
        val intValue = decoder.decodeInt()
        // Decoding 4 yields AccessLimitReached; an unlisted code such as 0 or 5 yields null.
        return RecommendedSearchResultsState.values().firstOrNull { it.value == intValue }
    }
}
