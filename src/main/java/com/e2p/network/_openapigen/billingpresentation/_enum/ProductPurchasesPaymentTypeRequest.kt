/*
 * Gives each payment type a fixed integer code from 1 through 6 and makes kotlinx serialization
 * write that code instead of the entry name. The annotation points at the nested Serializer
 * object. That object creates one ProductPurchasesPaymentTypeRequestIntSerializer and passes the
 * descriptor, encoding and decoding straight to it.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProductPurchasesPaymentTypeRequest.Serializer::class)
public enum class ProductPurchasesPaymentTypeRequest(
    override val `value`: Int
) : IntEnum {
    /**
     * Codes start at 1, so a decoded 0 matches no entry and comes back as null.
     */
    TokenizedCard(1),
    PayPal(2),
    OneClick(3),
    ApplePay(4),
    AdyenEncryptedCard(5),
    AdyenApplePay(6);
    /**
     * Typed as nullable, so a null property value reaches the delegate instead of failing here.
     */
    public object Serializer : KSerializer<ProductPurchasesPaymentTypeRequest?> {
        private val delegate: KSerializer<ProductPurchasesPaymentTypeRequest?> =
        ProductPurchasesPaymentTypeRequestIntSerializer()

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun deserialize(decoder: Decoder): ProductPurchasesPaymentTypeRequest? {
            return delegate.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ProductPurchasesPaymentTypeRequest?) {
            delegate.serialize(encoder, value)
        }
    }
}
