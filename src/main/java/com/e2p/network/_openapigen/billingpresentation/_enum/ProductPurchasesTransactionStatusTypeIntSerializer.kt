/*
 * Converts the transaction status enum to and from a plain integer by comparing against each
 * entry's code.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class ProductPurchasesTransactionStatusTypeIntSerializer :
    KSerializer<ProductPurchasesTransactionStatusType?> {
    /**
     * The name is built as the enum's simple name followed by "Int", with primitive kind INT.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${ProductPurchasesTransactionStatusType::class.simpleName}Int",
        PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: ProductPurchasesTransactionStatusType?) {
        // A null status writes nothing, because encodeInt runs only inside let.
        value?.let {
            encoder.encodeInt(it.value)
        }
    }

    override fun deserialize(decoder: Decoder): ProductPurchasesTransactionStatusType? {
        val si = decoder.decodeInt()
        // The first entry whose code equals the decoded integer wins, and a code such as 5 returns
        // null.
        return ProductPurchasesTransactionStatusType.entries.firstOrNull {
            it.value == si
        }
    }
}
