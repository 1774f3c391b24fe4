/*
 * Gives each quantity unit a fixed integer code. The @Serializable annotation sends every property
 * of this type through the nested Serializer object, which passes each call to
 * QuantityUnitTypeIntSerializer, so the enum is written as a bare integer.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = QuantityUnitType.Serializer::class)
enum class QuantityUnitType(override val value: Int) : IntEnum {

    /**
     * These integers are the wire codes. Keep them distinct, because decoding takes the first
     * constant whose code matches.
     */
    Undefined(0),
    Subscription(1),
    Unit(2);

    object Serializer : KSerializer<QuantityUnitType?> {

        /**
         * Built once with the singleton object and reused for every encode and decode call.
         */
        private val delegate = QuantityUnitTypeIntSerializer()

        override fun deserialize(decoder: Decoder): QuantityUnitType? {
            return delegate.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: QuantityUnitType?) {
            return delegate.serialize(encoder, value)
        }
    }
}
