/*
 * Lets a String property accept a JSON number, boolean or null as well as text by reading the raw
 * element, while encoding always writes a plain string, so 42 read in goes back out as "42".
 */
package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serializer for lenient String deserialization.
 * Any JSON primitive is decoded as its string content; other elements become an empty string.
 */
internal object LenientStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LenientString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        // The cast needs a JSON decoder; with any other format it throws ClassCastException.
        val jsonElement = (decoder as JsonDecoder).decodeJsonElement()
        // A primitive's content is its literal text, so true becomes "true" and a JSON null
        // becomes "null".
        return when (jsonElement) {
            is JsonPrimitive -> jsonElement.content
            else -> ""
        }
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
