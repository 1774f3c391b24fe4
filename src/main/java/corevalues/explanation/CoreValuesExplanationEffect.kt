/*
 * One-off commands the Core Values Explanation screen sends out for navigation and for showing
 * errors.
 */
package corevalues.explanation

import com.aa.swipe.mvi.vm.MviCommand

sealed class CoreValuesExplanationEffect : MviCommand() {
    data object NavigateBack : CoreValuesExplanationEffect()

    data object SaveAndNavigateBack : CoreValuesExplanationEffect()

    data object NavigateToNext : CoreValuesExplanationEffect()

    /**
     * Carries the error text to show.
     */
    data class ShowError(
        val message: String,
    ) : CoreValuesExplanationEffect()
}
