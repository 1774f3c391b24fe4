/*
 * A kotlinx serializer that writes a GreenFlagRuleSet as its integer code and reads an integer
 * back by matching it against the two constants' codes.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class GreenFlagRuleSetIntSerializer : KSerializer<GreenFlagRuleSet?> {
    /**
     * A primitive INT descriptor named GreenFlagRuleSetInt, built from the enum's simple name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${GreenFlagRuleSet::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: GreenFlagRuleSet?) {
        if (value != null) {
            // This writes 1 for SWLY and 2 for Phoenix; the ordinal, which starts at 0, is not
            // used.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): GreenFlagRuleSet? {
        val value = decoder.decodeInt()
        // Only 1 and 2 find a match, and every other integer, including 0, returns null.
        return GreenFlagRuleSet.values().firstOrNull {
            it.value == value
        }
    }
}
