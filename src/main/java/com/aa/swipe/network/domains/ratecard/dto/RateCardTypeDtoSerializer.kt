/*
 * Decodes a rate card type from JSON as either a number or a tag string, and always encodes it
 * back as the number. The numeric form is tried first and the tag form is the fallback, so both
 * wire shapes decode to the same enum.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

object RateCardTypeDtoSerializer : KSerializer<RateCardTypeDto> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "RateCardTypeDto",
            PrimitiveKind.INT,
        )

    override fun deserialize(decoder: Decoder): RateCardTypeDto {
        // The cast means this serializer works only with JSON decoders; any other format raises
        // ClassCastException here.
        val element = (decoder as JsonDecoder).decodeJsonElement()
        val prim = element as? JsonPrimitive
        // An integer such as 8 returns Boost immediately, skipping the tag lookup.
        prim?.intOrNull?.let { return RateCardTypeDto.fromValue(it) }
        // A non-numeric primitive such as "BoostRateCard" resolves by tag; objects and arrays give
        // null content and so decode to Unknown.
        return RateCardTypeDto.fromTag(prim?.content)
    }

    override fun serialize(
        encoder: Encoder,
        value: RateCardTypeDto,
    ) {
        // A value decoded from a tag is written back as its number, and Unknown is written as -1.
        encoder.encodeInt(value.value)
    }
}
