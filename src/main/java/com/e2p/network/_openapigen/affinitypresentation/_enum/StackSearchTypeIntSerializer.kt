/*
 * Writes StackSearchType as its Int value and reads an Int back by finding the entry with that
 * value, returning null when none has it.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class StackSearchTypeIntSerializer: KSerializer<StackSearchType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        StackSearchType::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    override fun serialize(encoder: Encoder, value: StackSearchType?) {
        // Null is skipped, so nothing is encoded for it.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): StackSearchType? {
        val int = decoder.decodeInt()
        for (valueEnum in StackSearchType.values()) {
            // Decoding 3 returns DatingSearchV2, while 0 or 5 scans all four entries and falls
            // through to null.
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
