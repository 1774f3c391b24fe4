/*
 * Defines an abstract MVI view model base for sticker bottom sheets, constrained to sticker-sheet
 * states.
 */
package com.aa.swipe.sticker.bottomsheet.viewmodel

import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.sticker.bottomsheet.model.StickerBottomSheetState

abstract class StickerBottomSheetViewModel<T : StickerBottomSheetState>(defaultState: T) :
    MviViewModel<T>(defaultState)
