/*
 * Writes a ReceiptFlowType as its integer code and reads an integer back by searching the
 * constants for that code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ReceiptFlowTypeIntSerializer : KSerializer<ReceiptFlowType?> {

    /**
     * The name is the class name plus "Int", giving "ReceiptFlowTypeInt". It is declared as an INT
     * primitive so formats write a plain number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        ReceiptFlowType::class.simpleName + "Int",
        PrimitiveKind.INT
    )

    override fun serialize(encoder: Encoder, value: ReceiptFlowType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
    }

    // Unknown codes decode to null.
    override fun deserialize(decoder: Decoder): ReceiptFlowType? {
        val value = decoder.decodeInt()
        // Returns the first constant whose code equals the decoded integer; for example, 2 decodes
        // to RestorePurchaseFlow.
        return enumValues<ReceiptFlowType>().firstOrNull { it.value == value }
    }
}
