/*
 * Reads and writes the payment view kind as a bare integer, matching entries by their code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ProductPurchasesViewTypeIntSerializer : KSerializer<ProductPurchasesViewType?> {
    /**
     * Named from the enum's simple name plus "Int", with primitive kind INT.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${ProductPurchasesViewType::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: ProductPurchasesViewType?) {
        // Skips the encoder entirely for a null value.
        value?.let {
            encoder.encodeInt(it.value)
        }
    }

    override fun deserialize(decoder: Decoder): ProductPurchasesViewType? {
        val si = decoder.decodeInt()
        // A decoded 1 returns ExpressPaymentView, and a decoded 2 returns null.
        return ProductPurchasesViewType.entries.firstOrNull {
            it.value == si
        }
    }
}
