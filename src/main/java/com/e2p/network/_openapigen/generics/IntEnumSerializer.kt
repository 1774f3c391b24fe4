package com.e2p.network._openapigen.generics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializers for [IntEnum] enums, the same rule as the per-enum *IntSerializer classes: the int
 * value is written (null writes nothing), and an int with no entry decodes to null.
 */
object IntEnumSerializer {
    inline fun <reified T> serializer(): KSerializer<T?> where T : Enum<T>, T : IntEnum =
        object : KSerializer<T?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor(T::class.simpleName + "Int", PrimitiveKind.INT)

            override fun serialize(encoder: Encoder, value: T?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            override fun deserialize(decoder: Decoder): T? {
                val decoded = decoder.decodeInt()
                return enumValues<T>().firstOrNull { it.value == decoded }
            }
        }
}
