/*
 * Models the photo onboarding screen as one of three states: a main-photo step, an
 * additional-photos step with a slot list and upload tracking, or loading.
 */
package com.aa.swipe.v3.onboarding.presentation.photos

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

sealed class PhotoState {

    data class MainPhotoRequired(
        val helperTextBehavior: PhotosHelperTextBehaviorModel = PhotosHelperTextBehaviorModel(),
        val mainPhotoUrl: String? = null,
        val mainServerPhotoId: String? = null,
        val isUploadingMainPhoto: Boolean = false,
        val contactCareInfo: ContactCareInfo = ContactCareInfo(),
    ) : PhotoState()

    /**
     * By default, the slots come from PhotoSlotModel.defaultSlots(), continue is disabled, no slot
     * ids are uploading, and at least 1 photo is required.
     */
    data class AdditionalPhotosRequired(
        val photoSlots: ImmutableList<PhotoSlotModel> = PhotoSlotModel.defaultSlots(),
        val continueEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val uploadingSlotIds: ImmutableSet<Int> = kotlinx.collections.immutable.persistentSetOf(),
        val minPhotosRequired: Int = 1,
    ) : PhotoState()

    data object Loading : PhotoState()
}
