/*
 * Encodes RequestedRateCardType as its Int value and decodes an Int back by comparing it against
 * each entry's value in declaration order.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class RequestedRateCardTypeIntSerializer: KSerializer<RequestedRateCardType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        RequestedRateCardType::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    /**
     * Only non-null values are written; a null value leaves the encoder untouched.
     */
    override fun serialize(encoder: Encoder, value: RequestedRateCardType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): RequestedRateCardType? {
        val int = decoder.decodeInt()
        // With 25 entries, a miss costs 25 comparisons before returning null; for example, 25 or
        // any negative number yields null.
        for (valueEnum in RequestedRateCardType.values()) {
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
