/*
 * User actions sent to the capture view model. The four object actions carry no data; navigation
 * to a category's suggestions carries its icon, id and texts; removal carries the selection to
 * drop.
 */
package com.aa.swipe.capturecurrentlyinto.model.capturecurrentlyintomodel

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.v3.onboarding.presentation.dordaria.CurrentInterestSelection

sealed class CaptureDordaRiaAction : MviAction() {
    data object OptOutOfDordaRiaChallenge : CaptureDordaRiaAction()

    data object SkipClicked : CaptureDordaRiaAction()

    data object ContinueCtaSelected : CaptureDordaRiaAction()

    data object ExitTapped : CaptureDordaRiaAction()

    data class NavigateToSubCategorySuggestions(
        val iconUrl: String,
        val categoryId: Int,
        val categoryDescription: String?,
        val categoryTitle: String?,
    ) : CaptureDordaRiaAction()

    data class RemoveSelectedItem(val selectedItemToRemove: CurrentInterestSelection) : CaptureDordaRiaAction()
}
