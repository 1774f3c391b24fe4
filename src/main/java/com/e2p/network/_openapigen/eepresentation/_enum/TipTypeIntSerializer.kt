/*
 * Maps TipType to and from an integer: deserialize reads an Int and picks the entry with that
 * code, and serialize writes the entry's code.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [kotlinx.serialization.KSerializer] for [TipType] that is serialized
 * as an [Int].
 */
class TipTypeIntSerializer: KSerializer<TipType?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(TipType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): TipType? {
        val value = decoder.decodeInt()

        // 0 decodes to CTA, 1 to ExpertTip, and any other value to null.
        return TipType.values().firstOrNull { it.value == value }
    }

    override fun serialize(encoder: Encoder, value: TipType?) {
        if (value != null) {
            // CTA is written as 0 and ExpertTip as 1.
            encoder.encodeInt(value.value)
        }
    }
}
