/*
 * Names where a catalog comes from, coded Default 0, Apple 1 and Google 2, and serializes these as
 * ints. The Serializer object holds one private IntValue delegate and routes decoding, the
 * descriptor and encoding through it. Only 0, 1 and 2 decode to a constant, and any other int
 * yields null.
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
 * CatalogSource enum with IntEnum as base type
 */
@Serializable(with = CatalogSource.Serializer::class)
enum class CatalogSource(override val value: Int) : IntEnum {

    Default(0),

    Apple(1),

    Google(2);

    object Serializer : KSerializer<CatalogSource?> {
        /**
         * Built once when the object initializes and shared by the three overrides below.
         */
        private val delegate: KSerializer<CatalogSource?> = IntValue()

        private class IntValue : KSerializer<CatalogSource?> {
            // Descriptor named CatalogSourceInt, of INT kind.
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(CatalogSource::class.simpleName + "Int", PrimitiveKind.INT)
            // Returns Unit without encoding anything when value is null.
            override fun serialize(encoder: Encoder, value: CatalogSource?) = value?.let {
                encoder.encodeInt(it.value)
            } ?: Unit

            // Unknown numbers decode to null
            override fun deserialize(decoder: Decoder): CatalogSource? {
                val decodeInt = decoder.decodeInt()
                // Matches on the value code, not on ordinal or name. For example, 2 returns
                // Google.
                return CatalogSource.values().firstOrNull { it.value == decodeInt }
            }
        }

        override fun deserialize(decoder: Decoder): CatalogSource? =
            delegate.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: CatalogSource?) =
            delegate.serialize(encoder, value)
    }

}
