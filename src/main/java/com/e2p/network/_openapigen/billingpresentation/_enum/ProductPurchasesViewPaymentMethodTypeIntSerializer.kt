/*
 * Turns the view payment method enum into its integer code and back by looking the code up among
 * the entries.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ProductPurchasesViewPaymentMethodTypeIntSerializer :
    KSerializer<ProductPurchasesViewPaymentMethodType?> {
    /**
     * Registered as primitive kind INT under the enum's simple name with "Int" appended.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${ProductPurchasesViewPaymentMethodType::class.simpleName}Int",
        PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: ProductPurchasesViewPaymentMethodType?) {
        // Nothing is encoded when the value is null.
        value?.let {
            encoder.encodeInt(it.value)
        }
    }

    override fun deserialize(decoder: Decoder): ProductPurchasesViewPaymentMethodType? {
        val si = decoder.decodeInt()
        // Codes outside 0 through 4, such as 9, match nothing and return null.
        return ProductPurchasesViewPaymentMethodType.entries.firstOrNull {
            it.value == si
        }
    }
}
