/*
 * Fills the screen body with DordaRiaCategoriesContent, handing on the dispatcher, the interests
 * state, the grid scroll state and the padding the surrounding bars leave. Only the padding is
 * checked for change, and a run where it is unchanged can be skipped.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.profile.onboarding.OnboardingState
import androidx.compose.foundation.layout.PaddingValues

/** Body of the screen, laid out inside the padding left by the bars. */
class ScreenBodyContent(
    private val dispatcher: ActionDispatcher,
    private val state: OnboardingState.InterestsState,
    private val categoriesGridState: LazyGridState
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(barsPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no change bits for the padding, it is compared here: 4 means changed
        // and 2 means the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(barsPadding)) 4 else 2
        }
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1797544749, dirty, -1, "com.aa.swipe.v3.onboarding.presentation.dordaria.DordaRiaScreen.<anonymous>.<anonymous> (DordaRiaScreen.kt:120)")
        }
        // Shifting by six moves the padding's change bits to the third argument's position, where
        // barsPadding is passed. Example: dirty = 4 becomes 256, which lies within the 0x380 mask.
        DordaRiaCategoriesContent(dispatcher, state, barsPadding, categoriesGridState, composer, (dirty shl 6) and 0x380)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
