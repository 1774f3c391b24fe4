/*
 * Converts the payment type enum to and from a bare integer, matching entries by their code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ProductPurchasesPaymentTypeRequestIntSerializer : KSerializer<ProductPurchasesPaymentTypeRequest?> {
    /**
     * The name is the enum's simple name plus "Int", giving ProductPurchasesPaymentTypeRequestInt,
     * with primitive kind INT.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${ProductPurchasesPaymentTypeRequest::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: ProductPurchasesPaymentTypeRequest?) {
        // A null value makes no call on the encoder, so nothing is written for it.
        value?.let {
            encoder.encodeInt(it.value)
        }
    }

    override fun deserialize(decoder: Decoder): ProductPurchasesPaymentTypeRequest? {
        val si = decoder.decodeInt()
        // Searches the entries in order, so an unknown code such as 7 yields null rather than an
        // exception.
        return ProductPurchasesPaymentTypeRequest.entries.firstOrNull {
            it.value == si
        }
    }
}
