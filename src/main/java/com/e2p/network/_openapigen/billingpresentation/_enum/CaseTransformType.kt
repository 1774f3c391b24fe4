/*
 * Lists four text case transforms coded 0 to 3 and a serializer that stores them as ints.
 * Serializer is a thin wrapper: deserialize, descriptor and serialize each pass straight to a
 * private IntValue instance. Encoding writes the constant's code. Decoding reads one int and
 * returns the constant with that code, or null for anything outside 0 to 3.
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
 * CaseTransformType enum with IntEnum as base type
 */
@Serializable(with = CaseTransformType.Serializer::class)
enum class CaseTransformType(override val value: Int) : IntEnum {

    /**
     * Code 0 maps to LowerCase, so a decoded zero returns this constant.
     */
    LowerCase(0),

    UpperCase(1),

    CamelCase(2),

    OriginalCase(3);

    object Serializer : KSerializer<CaseTransformType?> {
        private val delegate: KSerializer<CaseTransformType?> = IntValue()

        private class IntValue : KSerializer<CaseTransformType?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(CaseTransformType::class.simpleName + "Int", PrimitiveKind.INT)
            // A null value writes nothing to the encoder, and the elvis operator returns Unit.
            override fun serialize(encoder: Encoder, value: CaseTransformType?) = value?.let {
                encoder.encodeInt(it.value)
            } ?: Unit

            // Unknown numbers decode to null
            override fun deserialize(decoder: Decoder): CaseTransformType? {
                val decodeInt = decoder.decodeInt()
                // For input 2 the scan passes LowerCase and UpperCase and returns CamelCase.
                return CaseTransformType.values().firstOrNull { it.value == decodeInt }
            }
        }

        override fun deserialize(decoder: Decoder): CaseTransformType? =
            delegate.deserialize(decoder)

        override val descriptor: SerialDescriptor
            get() = delegate.descriptor

        override fun serialize(encoder: Encoder, value: CaseTransformType?) =
            delegate.serialize(encoder, value)
    }

}
