/*
 * Converts a nullable ProfileQualityType to and from its integer code, writing null as an explicit
 * null and turning decoded numbers back into types through ProfileQualityType.fromValue.
 */
package com.aa.swipe.network.domains.profile.model.quality

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

object ProfileQualityStepTypeSerializer : KSerializer<ProfileQualityType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ProfileQualityStepType", PrimitiveKind.INT).nullable

    override fun deserialize(decoder: Decoder): ProfileQualityType? {
        val value =
            if (decoder is JsonDecoder) {
                // Reading the raw element accepts both 3 and "3" as 3, while JSON null or
                // non-numeric text yields null instead of failing.
                decoder.decodeJsonElement().jsonPrimitive.content.toIntOrNull()
            } else {
                // Other formats must supply a plain integer here.
                decoder.decodeInt()
            }
        return value?.let { ProfileQualityType.fromValue(it) }
    }

    override fun serialize(
        encoder: Encoder,
        value: ProfileQualityType?,
    ) {
        if (value != null) {
            encoder.encodeInt(value.value)
        } else {
            encoder.encodeNull()
        }
    }
}
