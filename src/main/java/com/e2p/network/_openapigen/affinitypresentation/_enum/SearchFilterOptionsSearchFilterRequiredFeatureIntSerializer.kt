/*
 * Reads and writes SearchFilterOptionsSearchFilterRequiredFeature as a single Int, using the
 * entry's value field rather than its ordinal. So AdvancedFiltering goes out as 1 even though its
 * ordinal is 0.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class SearchFilterOptionsSearchFilterRequiredFeatureIntSerializer: KSerializer<SearchFilterOptionsSearchFilterRequiredFeature?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        SearchFilterOptionsSearchFilterRequiredFeature::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    override fun serialize(encoder: Encoder, value: SearchFilterOptionsSearchFilterRequiredFeature?) {
        // Skipping null means the encoder gets no call for a null value.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): SearchFilterOptionsSearchFilterRequiredFeature? {
        // Only 1 and 2 map to entries; any other integer, including 0, leaves the loop and returns
        // null.
        val int = decoder.decodeInt()
        for (valueEnum in SearchFilterOptionsSearchFilterRequiredFeature.values()) {
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
