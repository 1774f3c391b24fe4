/*
 * Converts FilterType to and from a plain int by comparing each entry's value, and yields null for
 * any number that matches no entry.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class FilterTypeIntSerializer : KSerializer<FilterType?> {

    /**
     * Named from the enum's simple name plus "Int", which gives "FilterTypeInt", with INT as its
     * primitive kind.
     */
    override val descriptor =
        PrimitiveSerialDescriptor(FilterType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: FilterType?) {
        // A null value leads to no encode call at all, so nothing is written for it.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): FilterType? {
        val i = decoder.decodeInt()
        // Scans the entries in declaration order: 5 decodes to Flag, while 0 or 6 match nothing
        // and fall through to null.
        for (type in FilterType.values()) {
            if (type.value == i)
                return type
        }
        return null
    }
}
