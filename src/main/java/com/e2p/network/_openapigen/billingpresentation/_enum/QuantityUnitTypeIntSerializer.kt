/*
 * Writes a QuantityUnitType as its integer code and reads an integer back by searching the
 * constants for a matching code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class QuantityUnitTypeIntSerializer : KSerializer<QuantityUnitType?> {

    /**
     * The name is the class name plus "Int", giving "QuantityUnitTypeInt". The INT primitive kind
     * makes formats treat the field as a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        QuantityUnitType::class.simpleName + "Int",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: QuantityUnitType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
    }

    // Unknown codes decode to null.
    override fun deserialize(decoder: Decoder): QuantityUnitType? {
        val value = decoder.decodeInt()
        // This is a linear scan over every constant; for example, 2 decodes to Unit.
        return enumValues<QuantityUnitType>().firstOrNull { it.value == value }
    }
}
