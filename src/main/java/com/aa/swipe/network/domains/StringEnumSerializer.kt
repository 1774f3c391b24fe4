package com.aa.swipe.network.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an enum as its string value and reads it back through fromValue, which picks the
 * fallback for unknown strings (the string counterpart of IntEnumSerializer).
 */
abstract class StringEnumSerializer<T>(
    serialName: String,
    private val toValue: (T) -> String,
    private val fromValue: (String) -> T,
) : KSerializer<T> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(toValue(value))
    }

    override fun deserialize(decoder: Decoder): T = fromValue(decoder.decodeString())
}
