/*
 * Encodes ContextItemType as its integer value and decodes integers back by searching the entries
 * for a match.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ContextItemTypeIntSerializer : KSerializer<ContextItemType?> {
    /**
     * The INT kind makes formats read and write this field as a number, described under the name
     * ContextItemTypeInt.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(ContextItemType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ContextItemType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): ContextItemType? {
        val value = decoder.decodeInt()
        // The codes are not contiguous: 9 maps to PhotoGallery, but 8 has no entry and decodes to
        // null, as does 15.
        return ContextItemType.entries.firstOrNull { it.value == value }
    }
}
