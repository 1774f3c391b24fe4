/*
 * One-shot commands from the capture view model to its screen: open the suggestions for a
 * category, report a save (OnBoardingSaveComplete carries no data, SaveComplete carries two
 * flags), skip, or exit.
 */
package com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel

import com.aa.swipe.mvi.vm.MviCommand

sealed class CaptureDordaRiaCommand : MviCommand() {
    data class NavigateToSubCategorySuggestions(
        val selectedCategoryId: Int,
        val selectedCategoryDescription: String?,
        val selectedCategoryTitle: String?,
    ) : CaptureDordaRiaCommand()

    data object OnBoardingSaveComplete : CaptureDordaRiaCommand()

    /** dordaRiaListUpdated: the saved list differs from the one the screen opened with. */
    data class SaveComplete(
        val dordaRiaListUpdated: Boolean,
        val challengeCompleteStatus: Boolean,
    ) : CaptureDordaRiaCommand()

    data object SkipDordaRia : CaptureDordaRiaCommand()

    data object Exit : CaptureDordaRiaCommand()
}
