/*
 * Maps FilterMode to and from an int by searching for the constant whose value field equals the
 * number read.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its int value; unknown ints decode to null.
class FilterModeIntSerializer : KSerializer<FilterMode?> {
    /**
     * The serial name comes out as "FilterModeInt", and the kind is INT.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(FilterMode::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: FilterMode?) {
        // A null mode is not encoded; nothing is written for it.
        if (value != null) encoder.encodeInt(value.value)
    }
    override fun deserialize(decoder: Decoder): FilterMode? {
        val value = decoder.decodeInt()
        // For example, 0 gives V1 and 1 gives V2. Any other int, such as a negative one, gives
        // null.
        return FilterMode.values().firstOrNull { it.value == value }
    }
}
