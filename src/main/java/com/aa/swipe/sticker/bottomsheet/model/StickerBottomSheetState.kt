package com.aa.swipe.sticker.bottomsheet.model

import com.aa.swipe.mvi.vm.MviState

/**
 * The add-to-profile sheet's dialog: its sticker, text, and the visibility (android.view.View
 * constants) of each of its views.
 */
abstract class StickerBottomSheetState(
    val dialogStickerUrl: String?,
    val dialogCheckVisibility: Int,
    val dialogStickerImageVisibility: Int,
    val dialogText: String,
    val dialogStartSwipingVisibility: Int,
    val dialogPreviewProfileVisibility: Int,
    val dialogConfirmVisibility: Int,
    val dialogCancelVisibility: Int,
    val dialogLoadingVisibility: Int,
) : MviState()
