/*
 * Writes a RenewalUpsellResponseCodeType as its integer code and reads an integer back by matching
 * it against the constants' codes.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RenewalUpsellResponseCodeTypeIntSerializer : KSerializer<RenewalUpsellResponseCodeType?> {

    /**
     * The name is the class name plus "Int", giving "RenewalUpsellResponseCodeTypeInt". The INT
     * primitive kind makes formats treat the field as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        RenewalUpsellResponseCodeType::class.simpleName + "Int",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: RenewalUpsellResponseCodeType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
    }

    // Unknown codes decode to null.
    override fun deserialize(decoder: Decoder): RenewalUpsellResponseCodeType? {
        val value = decoder.decodeInt()
        // A linear scan over all constants; for example, 1 decodes to Success and 2 to Error.
        return enumValues<RenewalUpsellResponseCodeType>().firstOrNull { it.value == value }
    }
}
