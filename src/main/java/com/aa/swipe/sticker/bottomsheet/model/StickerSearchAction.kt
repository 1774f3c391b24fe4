package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.network.domains.profile.model.sticker.Sticker

/** Actions of the sticker search screen, beside the add-to-profile sheet actions it shares. */
sealed class StickerSearchAction : StickerBottomSheetAction() {
    object CloseAction : StickerSearchAction()
    object ClearStickerSearchAction : StickerSearchAction()
    class StickerDetailsAction(val sticker: Sticker) : StickerSearchAction()
    class ToggleStickerAction(val sticker: Sticker) : StickerSearchAction()
}
