/*
 * Encodes a DmlOperation as its integer code and decodes an integer back by a linear search over
 * the enum constants.
 */
package com.e2p.network._openapigen.userspii._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class DmlOperationIntSerializer : KSerializer<DmlOperation?> {
    /**
     * The descriptor name becomes "DmlOperationInt", marking the wire form as a primitive INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(DmlOperation::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: DmlOperation?) {
        // A null value emits nothing at all, so the encoder receives no element for it.
        if (value == null) return

        val intValue = (value as IntEnum).value
        encoder.encodeInt(intValue)
    }

    override fun deserialize(decoder: Decoder): DmlOperation? {
        val intValue = decoder.decodeInt()
        // For example, 2 yields Update, while an unmatched code such as 7 yields null instead of
        // throwing.
        return DmlOperation.values().find { it.value == intValue }
    }
}
