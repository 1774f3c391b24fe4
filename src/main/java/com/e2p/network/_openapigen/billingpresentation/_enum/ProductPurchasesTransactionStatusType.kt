/*
 * Gives each transaction status a fixed integer code from 1 through 4 and routes kotlinx
 * serialization of the enum through the nested Serializer object. That object holds one
 * ProductPurchasesTransactionStatusTypeIntSerializer and forwards the descriptor, encoding and
 * decoding to it. As a result, a status travels as its number rather than its name.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProductPurchasesTransactionStatusType.Serializer::class)
public enum class ProductPurchasesTransactionStatusType(
    override val `value`: Int
) : IntEnum {
    /**
     * No status uses 0, so decoding 0 gives null through the delegate.
     */
    Success(1),
    Pending(2),
    Declined(3),
    AdditionalVerificationRequired(4);
    /**
     * Declared over the nullable type so that null values are handed to the delegate unchanged.
     */
    public object Serializer : KSerializer<ProductPurchasesTransactionStatusType?> {
        private val delegate: KSerializer<ProductPurchasesTransactionStatusType?> =
        ProductPurchasesTransactionStatusTypeIntSerializer()

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun deserialize(decoder: Decoder): ProductPurchasesTransactionStatusType? {
            return delegate.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ProductPurchasesTransactionStatusType?) {
            delegate.serialize(encoder, value)
        }
    }
}
