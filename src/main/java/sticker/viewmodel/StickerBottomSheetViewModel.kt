package sticker.viewmodel

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetState

/**
 * Base ViewModel for sticker bottom sheet content views.
 * 
 * @param T The specific type of StickerBottomSheetState for this ViewModel
 * @param defaultState The initial state for this ViewModel
 */
abstract class StickerBottomSheetViewModel<T : StickerBottomSheetState>(
    defaultState: T,
) : MviViewModel<T>(defaultState)
