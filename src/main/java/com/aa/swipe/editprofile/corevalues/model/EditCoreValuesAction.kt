package com.aa.swipe.editprofile.corevalues.model

import com.aa.swipe.mvi.vm.MviAction

/**
 * Actions of the edit profile's core values section and of the selection and explanation screens
 * it opens.
 */
sealed class EditCoreValuesAction : MviAction() {
    data object FetchLatestCoreValues : EditCoreValuesAction()

    data object EditCoreValuesTapped : EditCoreValuesAction()

    data class SelectionNavigateToExplanation(val selectedValues: List<String>) : EditCoreValuesAction()

    data object SelectionNavigateBack : EditCoreValuesAction()

    data object ExplanationNavigateBack : EditCoreValuesAction()

    data object ExplanationSaveComplete : EditCoreValuesAction()

    data class ShowError(val message: String) : EditCoreValuesAction()
}
