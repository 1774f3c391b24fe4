/*
 * Gives each renewal upsell result an integer code from 0 to 2. The @Serializable annotation
 * routes serialization of this type through the nested Serializer object, which forwards every
 * call to RenewalUpsellResponseCodeTypeIntSerializer, so values are written as bare integers.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = RenewalUpsellResponseCodeType.Serializer::class)
enum class RenewalUpsellResponseCodeType(override val value: Int) : IntEnum {

    /**
     * Undefined holds code 0. Codes must stay distinct, because decoding picks the first constant
     * whose code matches.
     */
    Undefined(0),
    Success(1),
    Error(2);

    object Serializer : KSerializer<RenewalUpsellResponseCodeType?> {

        /**
         * Created once with the singleton object and shared by all encode and decode calls.
         */
        private val delegate = RenewalUpsellResponseCodeTypeIntSerializer()

        override fun deserialize(decoder: Decoder): RenewalUpsellResponseCodeType? {
            return delegate.deserialize(decoder)
        }

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        /**
         * Passes a nullable value straight through, so null handling is the same as in the
         * delegate.
         */
        override fun serialize(
            encoder: Encoder,
            value: RenewalUpsellResponseCodeType?
        ) {
            return delegate.serialize(encoder, value)
        }
    }
}
