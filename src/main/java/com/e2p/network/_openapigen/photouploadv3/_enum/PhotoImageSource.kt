/*
 * Enumerates where an uploaded photo came from, with codes starting at 1 rather than 0, and
 * serializes through the matching integer serializer.
 */
package com.e2p.network._openapigen.photouploadv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PhotoImageSource.Serializer::class)
enum class PhotoImageSource(override val value: Int) : IntEnum {
    Default(1), Email(2), MmsSms(3), Facebook(4), Other(5), Unknown(6), Instagram(7), Camera(8);

    object Serializer : KSerializer<PhotoImageSource?> by PhotoImageSourceIntSerializer()
}
