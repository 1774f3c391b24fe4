/*
 * Converts RecommendedSearchType to and from its integer code. Because it matches on the value
 * field, the sparse codes round-trip correctly, and any other number decodes to null.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RecommendedSearchTypeIntSerializer: KSerializer<RecommendedSearchType?> {
    /**
     * The descriptor is named "RecommendedSearchTypeInt" with kind INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "${RecommendedSearchType::class.simpleName}Int",
        kind = PrimitiveKind.INT
    )
    
    override fun serialize(
        encoder: Encoder,
        value: RecommendedSearchType?
    ) {
        // A null value writes nothing; RecommendedYml, for example, writes 11 rather than its
        // ordinal 1.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    
    override fun deserialize(decoder: Decoder): RecommendedSearchType? {
        val intValue = decoder.decodeInt()
        // Matching on value lets 38 decode to RecommendedForYou even though its ordinal is 2; a
        // number such as 12 has no match and returns null.
        return RecommendedSearchType.values().firstOrNull { it.value == intValue }
    }
}
