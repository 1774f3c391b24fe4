package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Buttons of the add-to-profile sheet shared by sticker details and sticker search; each screen
 * extends this with its own actions.
 */
abstract class StickerBottomSheetAction : MviAction() {
    object AddToProfileAction : StickerBottomSheetAction()
    object CancelStickerConfirmationAction : StickerBottomSheetAction()
    object ConfirmStickerSelectionAction : StickerBottomSheetAction()
    object PreviewProfileAction : StickerBottomSheetAction()
    object StartSwipingAction : StickerBottomSheetAction()
}
