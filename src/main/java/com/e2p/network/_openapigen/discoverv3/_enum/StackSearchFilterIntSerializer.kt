/*
 * Encodes StackSearchFilter as its integer code and decodes by searching the constants for an
 * equal value. It does not rely on ordinals, even though they coincide here with the codes.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class StackSearchFilterIntSerializer: KSerializer<StackSearchFilter?> {
    /**
     * The serial name is "StackSearchFilterInt", with INT as the primitive kind.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "${StackSearchFilter::class.simpleName}Int",
        kind = PrimitiveKind.INT
    )
    
    override fun serialize(
        encoder: Encoder,
        value: StackSearchFilter?
    ) {
        // A null value produces no output; a non-null filter writes its code, for example 9 for
        // FlavorFilter.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    
    override fun deserialize(decoder: Decoder): StackSearchFilter? {
        val intValue = decoder.decodeInt()
        // Decoding 0 gives None and 13 gives EducationFilter, while 14 or a negative number
        // matches nothing and returns null.
        return StackSearchFilter.values().firstOrNull { it.value == intValue }
    }
}
