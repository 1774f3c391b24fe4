/*
 * Integer-coded enum with codes 1 to 6, serialized as numbers through PhotoCropRatioIntSerializer
 * by way of the nested Serializer object.
 */
package com.e2p.network._openapigen.profile._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(PhotoCropRatio.Serializer::class)
enum class PhotoCropRatio(override val value: Int) : IntEnum {

    /**
     * The codes start at 1, so a decoded 0 yields null rather than this first constant.
     */
    Crop45WidthHeight(1),

    Crop11WidthHeight(2),

    Crop23WidthHeight(3),

    CropUserDefinedPhoto(4),

    CropUserDefinedThumbnail(5),

    CropUserDefinedSquare(6);

    internal object Serializer : KSerializer<PhotoCropRatio?> by PhotoCropRatioIntSerializer()
}
