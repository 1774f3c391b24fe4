/*
 * Defines two catalog kinds, Default coded 0 and InApp coded 1, plus a serializer that writes and
 * reads them as ints. Serializer passes each call to a private IntValue delegate. The delegate
 * encodes the constant's code and decodes by looking up the matching constant. Any int other than
 * 0 or 1 decodes to null.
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
 * CatalogType enum with IntEnum as base type
 */
@Serializable(with = CatalogType.Serializer::class)
enum class CatalogType(override val value: Int) : IntEnum {

    Default(0),

    InApp(1);

    object Serializer : KSerializer<CatalogType?> {
        private val delegate: KSerializer<CatalogType?> = IntValue()

        private class IntValue : KSerializer<CatalogType?> {
            // Descriptor named CatalogTypeInt, with INT kind.
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(CatalogType::class.simpleName + "Int", PrimitiveKind.INT)
            // A null value encodes nothing, and the function returns Unit.
            override fun serialize(encoder: Encoder, value: CatalogType?) = value?.let {
                encoder.encodeInt(it.value)
            } ?: Unit

            // Unknown numbers decode to null
            override fun deserialize(decoder: Decoder): CatalogType? {
                val decodeInt = decoder.decodeInt()
                // Searches both constants in order. For example, 1 yields InApp and 5 yields null.
                return CatalogType.values().firstOrNull { it.value == decodeInt }
            }
        }

        override fun deserialize(decoder: Decoder): CatalogType? =
            delegate.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        /**
         * Forwards to the delegate, so a null value passed here also writes nothing.
         */
        override fun serialize(encoder: Encoder, value: CatalogType?) =
            delegate.serialize(encoder, value)
    }

}
