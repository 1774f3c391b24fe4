/*
 * Maps crop kinds to and from their integer codes, so the enum travels as a plain INT primitive
 * named after the enum plus an Int suffix.
 */
package com.e2p.network._openapigen.photouploadv3._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PhotoCropTypeIntSerializer : KSerializer<PhotoCropType?> {
    override val descriptor = PrimitiveSerialDescriptor(PhotoCropType::class.simpleName + "Int", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: PhotoCropType?) {
        value?.let { encoder.encodeInt(it.value) }
    }

    override fun deserialize(decoder: Decoder): PhotoCropType? {
        val value = decoder.decodeInt()
        // A linear scan over the constants; an integer that matches none, such as 5, yields null
        // rather than an exception.
        PhotoCropType.values().forEach { if(it.value == value) return it }
        return null
    }
}
