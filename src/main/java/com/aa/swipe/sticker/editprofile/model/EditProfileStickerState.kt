package com.aa.swipe.sticker.editprofile.model

import com.aa.swipe.mvi.vm.MviState

/** The sticker row of the profile editor; visibilities are android.view.View constants. */
sealed class EditProfileStickerState : MviState() {
    object Loading : EditProfileStickerState()

    class StickerLoaded(
        val addStickerLabelVisibility: Int,
        val stickerOptionsVisibility: Int,
        val titleVisibility: Int,
        val title: String,
        val subTitle: String,
        val iconUrl: String?,
        val isStickerOptionsEnabled: Boolean,
    ) : EditProfileStickerState()
}
