/*
 * Converts image sources to and from their integer codes, describing the value as an INT primitive
 * named after the enum plus an Int suffix.
 */
package com.e2p.network._openapigen.photouploadv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PhotoImageSourceIntSerializer : KSerializer<PhotoImageSource?> {
    override val descriptor = PrimitiveSerialDescriptor(PhotoImageSource::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: PhotoImageSource?) {
        value?.let { encoder.encodeInt(it.value) }
    }

    override fun deserialize(decoder: Decoder): PhotoImageSource? {
        val value = decoder.decodeInt()
        // Codes that match no constant, such as 0 or 9, decode to null instead of failing.
        PhotoImageSource.values().forEach { if(it.value == value) return it }
        return null
    }
}
