/*
 * Converts PhotoUriType to and from a bare integer: decoding reads an Int and looks up the entry
 * carrying that code, and encoding writes the entry's code.
 */
package com.e2p.network._openapigen.eepresentation._enum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [kotlinx.serialization.KSerializer] for [PhotoUriType] that is serialized
 * as an [Int].
 */
class PhotoUriTypeIntSerializer: KSerializer<PhotoUriType?> {
    /**
     * The serial name becomes "PhotoUriTypeInt", the enum's simple name plus the suffix, with
     * primitive INT kind.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(PhotoUriType::class.simpleName + "Int", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): PhotoUriType? {
        val value = decoder.decodeInt()

        // A linear scan over the entries: 2 yields Silhouette, while an unknown code such as 3
        // yields null instead of an exception.
        return PhotoUriType.values().firstOrNull { it.value == value }
    }

    override fun serialize(encoder: Encoder, value: PhotoUriType?) {
        if (value != null) {
            encoder.encodeInt(value.value)
        }
    }
}
