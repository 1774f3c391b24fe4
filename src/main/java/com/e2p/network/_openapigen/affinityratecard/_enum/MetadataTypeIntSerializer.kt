/*
 * Converts MetadataType to and from its integer code: encoding writes the entry's value, and
 * decoding reads an Int and searches the entries for the one carrying it.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class MetadataTypeIntSerializer : KSerializer<MetadataType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        MetadataType::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: MetadataType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): MetadataType? {
        val code = decoder.decodeInt()
        // Searches in declaration order; the codes here are distinct, so at most one entry
        // matches. For example, 3 gives DiscountInterstitial and 7 gives null.
        return MetadataType.entries.firstOrNull { it.value == code }

    }

}
