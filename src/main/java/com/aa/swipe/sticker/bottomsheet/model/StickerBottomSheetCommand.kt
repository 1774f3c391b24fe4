package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviCommand

/** Effects of the add-to-profile sheet shared by sticker details and sticker search. */
abstract class StickerBottomSheetCommand : MviCommand() {
    object AddToProfileCommand : StickerBottomSheetCommand()
    object StartSwipingCommand : StickerBottomSheetCommand()
    object GoToSpotlightCommand : StickerBottomSheetCommand()
    class PreviewProfileCommand(val userId: String) : StickerBottomSheetCommand()
}
