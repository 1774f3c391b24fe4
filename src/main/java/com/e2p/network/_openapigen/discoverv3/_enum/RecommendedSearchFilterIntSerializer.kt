/*
 * Encodes RecommendedSearchFilter as its integer code and decodes an integer back to the constant
 * whose value field matches. An unmatched number becomes null rather than an error.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RecommendedSearchFilterIntSerializer: KSerializer<RecommendedSearchFilter?> {
    /**
     * The simpleName interpolation gives the serial name "RecommendedSearchFilterInt", with INT as
     * the primitive kind.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "${RecommendedSearchFilter::class.simpleName}Int",
        kind = PrimitiveKind.INT
    )
    
    override fun serialize(
        encoder: Encoder,
        value: RecommendedSearchFilter?
    ) {
        // A null value leaves the encoder untouched; a non-null value writes its code, for example
        // 4 for LookingForSomethingSerious.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    
    override fun deserialize(decoder: Decoder): RecommendedSearchFilter? {
        val intValue = decoder.decodeInt()
        // Decoding 5 returns RecentlyActive, while 0 or 6 match no constant and return null.
        return RecommendedSearchFilter.values().firstOrNull { it.value == intValue }
    }
}
