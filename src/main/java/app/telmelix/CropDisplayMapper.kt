package app.telmelix

import app.telmelix.upload.ManagePhoto

/** 
 * Maps photo data to the crop data used for display.
 */
interface CropDisplayMapper {
    /**
     * The result is never null. Missing data shows up as null fields.
     */
    fun mapToDisplay(photo: ManagePhoto): CropDisplayResult
}
