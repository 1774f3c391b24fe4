/*
 * Gives each view payment method a fixed integer code from 0 through 4 and routes kotlinx
 * serialization through the nested Serializer object. That object keeps one
 * ProductPurchasesViewPaymentMethodTypeIntSerializer and forwards every call to it, so values are
 * read and written as numbers.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProductPurchasesViewPaymentMethodType.Serializer::class)
public enum class ProductPurchasesViewPaymentMethodType(
    override val `value`: Int
) : IntEnum {
    /**
     * NotApplicable holds 0, so an encoded 0 decodes to this entry rather than to null.
     */
    NotApplicable(0),
    CreditCard(1),
    PayPal(2),
    /**
     * ApplePay is 3 here but 4 in ProductPurchasesPaymentTypeRequest, so codes cannot be copied
     * between the two enums.
     */
    ApplePay(3),
    PayWithAmazon(4);
    public object Serializer : KSerializer<ProductPurchasesViewPaymentMethodType?> {
        private val delegate: KSerializer<ProductPurchasesViewPaymentMethodType?> =
        ProductPurchasesViewPaymentMethodTypeIntSerializer()

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun deserialize(decoder: Decoder): ProductPurchasesViewPaymentMethodType? {
            return delegate.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ProductPurchasesViewPaymentMethodType?) {
            delegate.serialize(encoder, value)
        }
    }
}
