/*
 * Defines a closed set of actions, each a subclass of MviAction, so a `when` over
 * CaptureAgeAssuranceAction can be exhaustive without an else branch.
 */
package com.aa.swipe.captureageassurance.model

import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.mvi.vm.MviAction

sealed class CaptureAgeAssuranceAction : MviAction() {
    data object MediaSourceCameraSelected : CaptureAgeAssuranceAction()
    data object MediaSourcePhotoLibrarySelected : CaptureAgeAssuranceAction()
    data class PhotoUploadTapped(val fromButton: Boolean) : CaptureAgeAssuranceAction()
    /**
     * Carries the chosen images with their crops, plus mediaSelectionOption, an Int whose values
     * are not limited here.
     */
    data class UploadPhoto(
        val imagesWithCrops: List<ImageWithCrops>,
        val mediaSelectionOption: Int
    ) : CaptureAgeAssuranceAction()

    data object ContactCareTapped : CaptureAgeAssuranceAction()
    data class CapturedPhoto(val photoPath: String) : CaptureAgeAssuranceAction()


}
