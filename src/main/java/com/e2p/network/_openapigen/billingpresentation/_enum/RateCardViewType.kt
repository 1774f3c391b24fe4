/*
 * Gives each rate card view an integer code from 0 to 3. The @Serializable annotation sends every
 * property of this type through the nested Serializer object, which forwards to
 * RateCardViewTypeIntSerializer, so values travel as bare integers.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RateCardViewType.Serializer::class)
enum class RateCardViewType(override val value: Int) : IntEnum {

    /**
     * Unlike the other enums in this package, this one has no Undefined constant, so code 0
     * decodes to StandardRateCard.
     */
    StandardRateCard(0),
    SubscriptionAddOnsRateCard(1),
    PowerUpRateCard(2),
    UpgradeBaseRateCard(3);

    object Serializer : KSerializer<RateCardViewType?> {

        private val delegate = RateCardViewTypeIntSerializer()

        override fun deserialize(decoder: Decoder): RateCardViewType? {
            return delegate.deserialize(decoder)
        }

        /**
         * Each read returns the delegate's descriptor, so both serializers report the same name
         * and kind.
         */
        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: RateCardViewType?) {
            return delegate.serialize(encoder, value)
        }
    }
}
