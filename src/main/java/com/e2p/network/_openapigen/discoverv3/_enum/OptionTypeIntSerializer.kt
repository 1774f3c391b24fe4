/*
 * Encodes an OptionType as its value and decodes by searching all entries, so any int other than a
 * known code produces null.
 */
package com.e2p.network._openapigen.discoverv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class OptionTypeIntSerializer : KSerializer<OptionType?> {

    /**
     * Named "OptionTypeInt", the simple class name with "Int" appended, and typed as an INT
     * primitive.
     */
    override val descriptor =
        PrimitiveSerialDescriptor(OptionType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: OptionType?) {
        // A null value triggers no encode call, so nothing is written.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    override fun deserialize(decoder: Decoder): OptionType? {
        val i = decoder.decodeInt()
        // With a single entry the loop makes one comparison: 0 returns
        // ResultingUserProfileSelfAttribute, and 7 falls through to null.
        for (type in OptionType.values()) {
            if (type.value == i)
                return type
        }
        return null
    }
}
