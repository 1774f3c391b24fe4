/*
 * Writes a RateCardType as its integer code and reads an integer back by scanning the constants
 * for a matching code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RateCardTypeIntSerializer : KSerializer<RateCardType?> {

    /**
     * The name is the class name plus "Int", giving "RateCardTypeInt". It is declared as an INT
     * primitive so the value is written as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        RateCardType::class.simpleName + "Int",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: RateCardType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
    }

    // Unknown codes decode to null.
    override fun deserialize(decoder: Decoder): RateCardType? {
        val value = decoder.decodeInt()
        // Returns the first constant with an equal code; for example, 7 decodes to RushHour.
        return enumValues<RateCardType>().firstOrNull { it.value == value }
    }
}
