/*
 * Maps the two payment view kinds to the codes 0 and 1 and makes kotlinx serialization use those
 * codes. The nested Serializer object holds one ProductPurchasesViewTypeIntSerializer and forwards
 * the descriptor, encoding and decoding to it.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProductPurchasesViewType.Serializer::class)
public enum class ProductPurchasesViewType(
    override val `value`: Int
) : IntEnum {
    /**
     * Any code other than 0 or 1 decodes to null.
     */
    StandardPaymentView(0),
    ExpressPaymentView(1);
    /**
     * Nullable typing lets a missing view type pass through to the delegate.
     */
    public object Serializer : KSerializer<ProductPurchasesViewType?> {
        private val delegate: KSerializer<ProductPurchasesViewType?> =
        ProductPurchasesViewTypeIntSerializer()

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun deserialize(decoder: Decoder): ProductPurchasesViewType? {
            return delegate.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ProductPurchasesViewType?) {
            delegate.serialize(encoder, value)
        }
    }
}
