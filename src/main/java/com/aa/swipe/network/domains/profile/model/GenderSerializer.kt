/*
 * Converts Gender to and from an integer: encoding writes Gender.value as an int, and decoding
 * reads an int and passes it to Gender.fromValue.
 */
package com.aa.swipe.network.domains.profile.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

object GenderSerializer : KSerializer<Gender> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Gender", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Gender {
        // With JSON, the primitive's text is parsed, so 3 and "3" both give 3 and "x" gives null.
        // An object or array makes jsonPrimitive throw. Other formats read a plain int.
        return when (decoder) {
            is JsonDecoder -> decoder.decodeJsonElement().jsonPrimitive.content.toIntOrNull()
            else -> decoder.decodeInt()
        }.run {
            Gender.fromValue(this)
        }
    }

    override fun serialize(encoder: Encoder, value: Gender) {
        encoder.encodeInt(value.value)
    }
}
