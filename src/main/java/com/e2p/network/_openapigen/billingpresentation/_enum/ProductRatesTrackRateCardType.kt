/*
 * Maps the two rate card kinds to the codes 0 and 1 and routes kotlinx serialization through the
 * nested Serializer object. That object keeps one ProductRatesTrackRateCardTypeIntSerializer and
 * forwards every call to it, so the value crosses the wire as a number.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ProductRatesTrackRateCardType.Serializer::class)
public enum class ProductRatesTrackRateCardType(
    override val `value`: Int
) : IntEnum {
    /**
     * Default holds 0, so a zero on the wire reads as Default, not as null.
     */
    Default(0),
    Upgrade(1);
    /**
     * Typed over the nullable enum so null is forwarded to the delegate instead of rejected.
     */
    public object Serializer : KSerializer<ProductRatesTrackRateCardType?> {
        private val delegate: KSerializer<ProductRatesTrackRateCardType?> =
        ProductRatesTrackRateCardTypeIntSerializer()

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun deserialize(decoder: Decoder): ProductRatesTrackRateCardType? {
            return delegate.deserialize(decoder)
        }

        override fun serialize(encoder: Encoder, `value`: ProductRatesTrackRateCardType?) {
            delegate.serialize(encoder, value)
        }
    }
}
