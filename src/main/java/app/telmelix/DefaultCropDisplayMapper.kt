package app.telmelix

import app.telmelix.upload.ManagePhoto
import com.e2p.network._openapigen.profile._enum.UserPhotoApprovalStatus

/** 
 * Default implementation of CropDisplayMapper.
 * Photos pending approval get no crop display data.
 */
open class DefaultCropDisplayMapper : CropDisplayMapper {
    /**
     * Open, so subclasses can replace this mapping.
     */
    override fun mapToDisplay(photo: ManagePhoto): CropDisplayResult {
        // For pending photos, return empty display
        if (photo.approvalStatus == UserPhotoApprovalStatus.Pending) {
            // A pending photo shows no crop and no tile even if it has them.
            return CropDisplayResult()
        }

        // Otherwise, pass through the photo's crop spec and tile image
        return CropDisplayResult(
            cropSpec = photo.cropSpec,
            tileImageUri = photo.tileImageUri
        )
    }
}
