/*
 * A kotlinx serializer that converts GreenFlagDisplayType to its integer code on write. On read,
 * it scans the constants for a matching code.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GreenFlagDisplayTypeIntSerializer : KSerializer<GreenFlagDisplayType?> {
    /**
     * A primitive INT descriptor named GreenFlagDisplayTypeInt, derived from the enum's simple
     * name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${GreenFlagDisplayType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: GreenFlagDisplayType?) {
        if (value != null) {
            // SelfieVerified encodes as 6; the codes match the ordinals because they run 0 to 8 in
            // declaration order.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): GreenFlagDisplayType? {
        val value = decoder.decodeInt()
        // The first constant whose code equals the input wins; the codes are distinct, so any
        // integer above 8 or below 0 matches nothing and returns null.
        return GreenFlagDisplayType.values().firstOrNull {
            it.value == value
        }
    }
}
