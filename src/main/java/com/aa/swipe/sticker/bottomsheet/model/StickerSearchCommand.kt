package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.network.domains.profile.model.sticker.Sticker

/** Effects of the sticker search screen, beside the add-to-profile sheet commands it shares. */
sealed class StickerSearchCommand : StickerBottomSheetCommand() {
    object CloseCommand : StickerSearchCommand()
    object ClearSearchCommand : StickerSearchCommand()
    class GoToStickerDetailsCommand(
        val sticker: Sticker,
        val hadInitiallySelected: Boolean,
        val isStillSelected: Boolean,
    ) : StickerSearchCommand()
}
