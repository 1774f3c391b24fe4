/*
 * Converts TermType to and from its integer code; TermType.Serializer delegates every call to an
 * instance of this class.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class TermTypeIntSerializer : KSerializer<TermType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        TermType::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: TermType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): TermType? {
        val code = decoder.decodeInt()
        // Codes run 0 to 5 with no gaps, so 5 decodes to Lifetime, 0 to None, and anything else,
        // such as 6 or -1, to null.
        return TermType.entries.firstOrNull { it.value == code }

    }

}
