/*
 * Serializes FilterOptionSelectionType as a bare int and looks constants up by their value field
 * when reading.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes the enum as its int value; unknown ints decode to null.
class FilterOptionSelectionTypeIntSerializer : KSerializer<FilterOptionSelectionType?> {
    /**
     * The descriptor is named "FilterOptionSelectionTypeInt" and has kind INT, so the field
     * appears as a number, not a string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(FilterOptionSelectionType::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: FilterOptionSelectionType?) {
        // Nothing is encoded when the value is null.
        if (value != null) encoder.encodeInt(value.value)
    }
    override fun deserialize(decoder: Decoder): FilterOptionSelectionType? {
        val value = decoder.decodeInt()
        // An input of 1 gives MultipleChoice. An input of 2 matches no constant, so firstOrNull
        // returns null and nothing throws.
        return FilterOptionSelectionType.values().firstOrNull { it.value == value }
    }
}
