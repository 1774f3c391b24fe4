/*
 * Gives each rate card kind an integer code from 0 to 7. The @Serializable annotation routes
 * serialization of this type through the nested Serializer object, which forwards every call to
 * RateCardTypeIntSerializer, so values are written as bare integers.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RateCardType.Serializer::class)
enum class RateCardType(override val value: Int) : IntEnum {

    /**
     * Undefined takes code 0. Codes must stay distinct, because decoding picks the first constant
     * whose code matches.
     */
    Undefined(0),
    Standard(1),
    Upgrade(2),
    Upsell(3),
    PowerUp(4),
    Unit(5),
    UnitRenewal(6),
    RushHour(7);

    object Serializer : KSerializer<RateCardType?> {

        /**
         * Created once with the singleton object and shared by every call on it.
         */
        private val delegate = RateCardTypeIntSerializer()

        override fun deserialize(decoder: Decoder): RateCardType? {
            return delegate.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: RateCardType?) {
            return delegate.serialize(encoder, value)
        }
    }
}
