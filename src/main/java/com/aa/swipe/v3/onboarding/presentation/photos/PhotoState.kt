package com.aa.swipe.v3.onboarding.presentation.photos

import cu.c_2
import cu.e_2

/**
 * Loading holds no fields, so one shared object serves it; every field of the other states has a
 * default, so each can be built with no arguments.
 */
sealed class PhotoState {

    data class MainPhotoRequired(
        val helperTextBehavior: PhotosHelperTextBehaviorModel = PhotosHelperTextBehaviorModel(),
        val mainPhotoUrl: String? = null,
        val mainServerPhotoId: String? = null,
        val isUploadingMainPhoto: Boolean = false,
    ) : PhotoState()

    data class AdditionalPhotosRequired(
        val photoSlots: c_2<PhotoSlotModel> = PhotoSlotModel.defaultSlots(),
        val continueEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val uploadingSlotIds: e_2<Int> = cu.a_2.e(),
        val minPhotosRequired: Int = 1,
    ) : PhotoState()

    data object Loading : PhotoState()
}
