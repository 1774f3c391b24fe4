/*
 * A kotlinx serializer that writes a GeoType as its integer code and, when reading, looks up the
 * constant carrying the decoded integer.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GeoTypeIntSerializer : KSerializer<GeoType?> {
    /**
     * A primitive INT descriptor named GeoTypeInt, so the field appears as a bare number in the
     * encoded form.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${GeoType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: GeoType?) {
        if (value != null) {
            // The codes equal the ordinals here, since they run 0 to 14 in declaration order; for
            // example, CityBasedCBSA encodes as 10.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): GeoType? {
        val value = decoder.decodeInt()
        // The codes run 0 through 14 without gaps, so any value outside that range, such as 15 or
        // -1, finds no match and returns null after at most fifteen comparisons.
        return GeoType.values().firstOrNull {
            it.value == value
        }
    }
}
