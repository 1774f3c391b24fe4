/*
 * Converts StackSearchFilter to its Int on write and back on read, describing itself as an INT
 * primitive named StackSearchFilterInt.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class StackSearchFilterIntSerializer: KSerializer<StackSearchFilter?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        StackSearchFilter::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    override fun serialize(encoder: Encoder, value: StackSearchFilter?) {
        // A null filter produces no encoder call.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): StackSearchFilter? {
        val int = decoder.decodeInt()
        // Entries are compared by value in declaration order: decoding 11 returns
        // CoreValuesFilter, and 14 returns null.
        for (valueEnum in StackSearchFilter.values()) {
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
