/*
 * Enumerates photo crop kinds, each carrying the integer sent on the wire, and routes
 * serialization through the matching integer serializer.
 */
package com.e2p.network._openapigen.photouploadv3._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PhotoCropType.Serializer::class)
enum class PhotoCropType(override val value: Int) : IntEnum {
    Crop2x3(0), Crop2x3Thumbnail(1), Crop1x1(2);

    object Serializer : KSerializer<PhotoCropType?> by PhotoCropTypeIntSerializer()
}
