/*
 * Renders one row of a lazy list of chosen interests. Each list entry is a position into
 * state.interests, and the row looks up the interest there. It gives that interest, which may be
 * null, to CurrentInterestSelectionDelegate together with a click handler. A click dispatches
 * OnboardingEvent.SelectedInterestClicked with the interest's id and category and ignores the
 * String the delegate passes in. Change flags for the scope and index decide whether the row is
 * recomposed.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import androidx.compose.foundation.lazy.LazyItemScope
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState

/** List item content for a selected interest, looked up by its index in the state's interests. */
class InterestListItemContent(
    private val items: List<*>,
    private val state: OnboardingState.InterestsState,
    private val dispatcher: ActionDispatcher
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skipping is offered only when bit 0 is clear and both scope and index were reported
        // unchanged with bit 7 set, that is dirty and 147 equals 146.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            // Items hold indices into state.interests, not interests; a non-number entry throws.
            val interestIndex = (items[index] as Number).toInt()
            composer.startReplaceGroup(1589354301)
            // getOrNull turns an out-of-range position into null instead of throwing. Example:
            // position 5 with three interests gives null, and the delegate is handed null.
            val currentInterest = state.interests.getOrNull(interestIndex)
            composer.startReplaceGroup(605465678)
            // The handler is rebuilt when the looked-up interest object or the dispatcher changes,
            // so it always holds the interest shown in the row.
            val invalid = composer.changedInstance(currentInterest) or composer.changed(dispatcher)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = { _: String ->
                    if (currentInterest != null) {
                        dispatcher.dispatch(OnboardingEvent.SelectedInterestClicked(currentInterest.interestId, currentInterest.category))
                    }
                }
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as (String) -> Unit
            composer.endReplaceGroup()
            CurrentInterestSelectionDelegate(currentInterest, onClick, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
