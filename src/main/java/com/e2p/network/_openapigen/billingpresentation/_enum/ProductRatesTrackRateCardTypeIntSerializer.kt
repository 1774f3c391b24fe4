/*
 * Converts the rate card kind to its integer code and back by searching the entries for a matching
 * code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ProductRatesTrackRateCardTypeIntSerializer : KSerializer<ProductRatesTrackRateCardType?> {
    /**
     * Descriptor name is the enum's simple name followed by "Int", of primitive kind INT.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${ProductRatesTrackRateCardType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: ProductRatesTrackRateCardType?) {
        // When the value is null, encodeInt is never called.
        value?.let {
            encoder.encodeInt(it.value)
        }
    }

    override fun deserialize(decoder: Decoder): ProductRatesTrackRateCardType? {
        val si = decoder.decodeInt()
        // Only 0 and 1 map to entries, and an integer such as -1 returns null.
        return ProductRatesTrackRateCardType.entries.firstOrNull {
            it.value == si
        }
    }
}
