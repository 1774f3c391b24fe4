/*
 * Base serializer that carries a type T as a plain integer, using the toInt and fromInt mappings
 * given by a subclass. Encoding writes toInt(value). Decoding reads an int and passes it to
 * fromInt, so fromInt must accept any int, including the fallback for unreadable JSON.
 */
package com.aa.swipe.network.domains

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

abstract class IntEnumSerializer<T>(
    serialName: String,
    private val toInt: (T) -> Int,
    private val fromInt: (Int) -> T,
) : KSerializer<T> {

    /**
     * Declared as a primitive INT, so formats see T as a number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(toInt(value))
    }

    override fun deserialize(decoder: Decoder): T {
        // Reading the raw JSON element lets a quoted "3" decode to 3, while "abc" becomes the
        // fallback instead of throwing.
        val value = if (decoder is JsonDecoder) {
            decoder.decodeJsonElement().jsonPrimitive.content
                .toIntOrNull()
                ?: UNRECOGNIZED_INT_VALUE
        } else {
            decoder.decodeInt()
        }

        return fromInt(value)
    }

    private companion object {
        // Used when a JSON value cannot be read as an int
        const val UNRECOGNIZED_INT_VALUE = Int.MIN_VALUE
    }
}
