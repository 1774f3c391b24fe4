/*
 * Turns a primary crop type and an optional secondary one into the aspect numbers a crop screen
 * reads. The primary type defaults to Crop2x3.
 */
package crop

import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType

data class CropConfiguration(
    private val primaryCropType: UserPhotosV3CropType = UserPhotosV3CropType.Crop2x3,
    private val secondaryCropType: UserPhotosV3CropType? = null
) {
    val primaryAspectX: Int = primaryCropType.xRatio
    val primaryAspectY: Int = primaryCropType.yRatio
    val secondaryAspectX: Int? = secondaryCropType?.xRatio
    val secondaryAspectY: Int? = secondaryCropType?.yRatio
    /**
     * When this is false, both secondary aspect values are null.
     */
    val showSecondaryOverlay: Boolean = secondaryCropType != null
}
