/*
 * Maps ProfileCaptureElementType to its Int value for writing and back for reading, under an INT
 * primitive descriptor named ProfileCaptureElementTypeInt.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ProfileCaptureElementTypeIntSerializer: KSerializer<ProfileCaptureElementType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        ProfileCaptureElementType::class.simpleName.toString() + "Int",
        kotlinx.serialization.descriptors.PrimitiveKind.INT
    )
    override fun serialize(encoder: Encoder, value: ProfileCaptureElementType?) {
        // A null value makes no encoder call at all, so nothing is written for it here.
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
    override fun deserialize(decoder: Decoder): ProfileCaptureElementType? {
        val int = decoder.decodeInt()
        // Linear scan over the six entries: decoding 3 stops at Essay, while 6 matches nothing and
        // returns null.
        for (valueEnum in ProfileCaptureElementType.values()) {
            if (valueEnum.value == int) return valueEnum
        }
        return null
    }
}
