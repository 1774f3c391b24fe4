/*
 * A kotlinx serializer that maps AttributeFeatureType to and from its integer code. Encoding
 * writes the constant's value field, and decoding reads an int and searches the enum constants for
 * the one carrying that code.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class AttributeFeatureTypeIntSerializer : KSerializer<AttributeFeatureType?> {
    /**
     * A primitive INT descriptor whose name, AttributeFeatureTypeInt, is built from the enum's
     * simple name, so formats treat the field as a plain number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${AttributeFeatureType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: AttributeFeatureType?) {
        if (value != null) {
            // This writes the declared code, not the ordinal: Stickers is ordinal 5 but encodes as
            // 7.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): AttributeFeatureType? {
        val value = decoder.decodeInt()
        // This is a linear search over values(), which returns a new array on every call; the
        // codes are distinct, so at most one constant matches. For example, 8 gives OKCQuestions.
        return AttributeFeatureType.values().firstOrNull {
            it.value == value
        }
    }
}
