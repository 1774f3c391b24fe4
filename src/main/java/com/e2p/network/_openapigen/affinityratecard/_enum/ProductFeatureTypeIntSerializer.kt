/*
 * Converts ProductFeatureType to and from its integer code. It is reached through
 * ProductFeatureType.Serializer, which delegates every call to an instance of this class.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ProductFeatureTypeIntSerializer : KSerializer<ProductFeatureType?> {
    /**
     * The descriptor is named ProductFeatureTypeInt with INT kind, so formats treat the value as a
     * plain integer rather than an enum name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        ProductFeatureType::class.simpleName + "Int", PrimitiveKind.INT
    )

    // A null value writes nothing
    override fun serialize(encoder: Encoder, value: ProductFeatureType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }

    // Unknown codes decode to null
    override fun deserialize(decoder: Decoder): ProductFeatureType? {
        val code = decoder.decodeInt()
        return ProductFeatureType.entries.firstOrNull { it.value == code }

    }

}
