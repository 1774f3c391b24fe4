/*
 * Encodes FilterTag as its int value and decodes by finding the constant whose value matches.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its int value; unknown ints decode to null.
class FilterTagIntSerializer : KSerializer<FilterTag?> {
    /**
     * The serial name comes out as "FilterTagInt", with kind INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(FilterTag::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: FilterTag?) {
        // If the tag is null, nothing is written.
        if (value != null) encoder.encodeInt(value.value)
    }
    override fun deserialize(decoder: Decoder): FilterTag? {
        val value = decoder.decodeInt()
        // For example, 0 gives Dealbreaker and 1 gives Expansion. A number like 3 gives null, so
        // callers must handle a missing tag.
        return FilterTag.values().firstOrNull { it.value == value }
    }
}
