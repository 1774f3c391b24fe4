/*
 * Draws the whole DordaRiaScreen as a design-time preview in which an interest has already been
 * chosen and the result with id "Love" is shown filled in.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import dj.PreviewActionDispatcher

/**
 * Preview: Chip filled state.
 */
internal object ChipPreviewLoveFilled : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // copy keeps every other preview field as createPreviewState returned it and overrides
        // only the selected result id and its filled flag.
        DordaRiaScreen(
            dispatcher = PreviewActionDispatcher(null),
            sourceState = createPreviewState(userHasSelectedAnInterest = true).copy(
                selectedResultId = "Love",
                isSearchResultFilledIn = true
            )
        )
    }
}
