package corevalues.explanation

import com.aa.swipe.mvi.vm.Command

/**
 * Effects for the explanation screen; ShowError carries its own message text.
 */
sealed class CoreValuesExplanationEffect : Command() {
    data object NavigateBack : CoreValuesExplanationEffect()

    data object SaveAndNavigateBack : CoreValuesExplanationEffect()

    data object NavigateToNext : CoreValuesExplanationEffect()

    data class ShowError(
        val message: String,
    ) : CoreValuesExplanationEffect()
}
