/*
 * Draws the whole DordaRiaScreen as a design-time preview in the state before the user has chosen
 * any interest.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import dj.PreviewActionDispatcher

/**
 * Preview: Screen with no selection.
 */
internal object ScreenPreviewNoSelection : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The state comes straight from createPreviewState, with no overrides.
        DordaRiaScreen(
            dispatcher = PreviewActionDispatcher(null),
            sourceState = createPreviewState(userHasSelectedAnInterest = false)
        )
    }
}
