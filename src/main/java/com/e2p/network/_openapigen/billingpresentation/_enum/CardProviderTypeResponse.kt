/*
 * Lists card and payment provider kinds, each tied to an integer code from 0 to 19, with a
 * serializer that writes and reads them as plain ints. Serializer forwards each call to a private
 * IntValue instance. Encoding writes the constant's code. Decoding reads one int and searches the
 * constants for it. A code outside 0 to 19, such as 20 or -1, decodes to null.
 */
package com.e2p.network._openapigen.billingpresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * CardProviderTypeResponse enum with IntEnum as base type
 */
@Serializable(with = CardProviderTypeResponse.Serializer::class)
enum class CardProviderTypeResponse(override val value: Int) : IntEnum {

    /**
     * NotApplicable holds code 0, so a zero read from the decoder returns this constant rather
     * than null.
     */
    NotApplicable(0),

    Visa(1),

    MasterCard(2),

    Discover(3),

    AmericanExpress(4),

    DinersClub(5),

    JCB(6),

    PayPal(7),

    Switch(8),

    Elo(9),

    PayWithAmazon(10),

    ApplePay(11),

    Hipercard(12),

    Naranja(13),

    Shopping(14),

    Cabal(15),

    Argencard(16),

    Cencosud(17),

    BlackhawkGiftCard(18),

    Debito(19);

    object Serializer : KSerializer<CardProviderTypeResponse?> {
        private val delegate: KSerializer<CardProviderTypeResponse?> = IntValue()

        private class IntValue : KSerializer<CardProviderTypeResponse?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(CardProviderTypeResponse::class.simpleName + "Int", PrimitiveKind.INT)
            // When value is null, the let block is skipped, nothing is encoded and Unit is
            // returned.
            override fun serialize(encoder: Encoder, value: CardProviderTypeResponse?) = value?.let {
                encoder.encodeInt(it.value)
            } ?: Unit

            // Unknown numbers decode to null
            override fun deserialize(decoder: Decoder): CardProviderTypeResponse? {
                val decodeInt = decoder.decodeInt()
                // values() builds a fresh array on each call, and firstOrNull walks it in order.
                // For input 11 it stops at ApplePay.
                return CardProviderTypeResponse.values().firstOrNull { it.value == decodeInt }
            }
        }

        override fun deserialize(decoder: Decoder): CardProviderTypeResponse? =
            delegate.deserialize(decoder)

        /**
         * Read from the delegate on each access, so the outer and inner serializers report the
         * same descriptor.
         */
        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: CardProviderTypeResponse?) =
            delegate.serialize(encoder, value)
    }

}
