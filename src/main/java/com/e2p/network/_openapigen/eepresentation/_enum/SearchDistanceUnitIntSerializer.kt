/*
 * Encodes SearchDistanceUnit as an integer code and decodes an integer back by finding the entry
 * that holds the same code, giving null when no entry matches.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [kotlinx.serialization.KSerializer] for [SearchDistanceUnit] that is serialized
 * as an [Int].
 */
class SearchDistanceUnitIntSerializer: KSerializer<SearchDistanceUnit?> {
    /**
     * The serial name is "SearchDistanceUnitInt", with primitive INT kind.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(SearchDistanceUnit::class.simpleName + "Int", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): SearchDistanceUnit? {
        val value = decoder.decodeInt()

        // With a single entry, only 0 decodes to Mile; every other integer decodes to null.
        return SearchDistanceUnit.values().firstOrNull { it.value == value }
    }

    override fun serialize(encoder: Encoder, value: SearchDistanceUnit?) {
        if (value != null) {
            // Mile is written as 0.
            encoder.encodeInt(value.value)
        }
    }
}
