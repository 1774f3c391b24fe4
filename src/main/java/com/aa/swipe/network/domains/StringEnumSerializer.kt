package com.aa.swipe.network.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The string sibling of [IntEnumSerializer]: an enum written as its wire string and read back through [fromString]. */
abstract class StringEnumSerializer<T>(
    serialName: String,
    private val toString: (T) -> String,
    private val fromString: (String) -> T,
) : KSerializer<T> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(toString(value))
    }

    override fun deserialize(decoder: Decoder): T = fromString(decoder.decodeString())
}
