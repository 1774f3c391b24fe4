/*
 * Writes a RateCardViewType as its integer code and reads an integer back by looking for the
 * constant with that code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RateCardViewTypeIntSerializer : KSerializer<RateCardViewType?> {

    /**
     * The name is the class name plus "Int", giving "RateCardViewTypeInt". The INT primitive kind
     * marks the field as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        RateCardViewType::class.simpleName + "Int",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: RateCardViewType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
    }

    // Unknown codes decode to null.
    override fun deserialize(decoder: Decoder): RateCardViewType? {
        val value = decoder.decodeInt()
        // A linear scan over the constants; for example, 3 decodes to UpgradeBaseRateCard.
        return enumValues<RateCardViewType>().firstOrNull { it.value == value }
    }
}
