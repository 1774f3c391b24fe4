/*
 * A kotlinx serializer that writes a PhotoCropRatio as its integer code and, when reading, scans
 * the constants for the one with the decoded code.
 */
package com.e2p.network._openapigen.profile._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PhotoCropRatioIntSerializer : KSerializer<PhotoCropRatio?> {
    /**
     * A primitive INT descriptor named PhotoCropRatioInt, taken from the enum's simple name.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("${PhotoCropRatio::class.simpleName}Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, `value`: PhotoCropRatio?) {
        if (value != null) {
            // The codes sit one above the ordinals: CropUserDefinedSquare is ordinal 5 but encodes
            // as 6.
            encoder.encodeInt(value.value)
        }
    }

    // Unknown values decode to null
    override fun deserialize(decoder: Decoder): PhotoCropRatio? {
        val value = decoder.decodeInt()
        // Only 1 to 6 match a constant; 0, 7 and negative integers return null.
        return PhotoCropRatio.values().firstOrNull {
            it.value == value
        }
    }
}
