/*
 * Renders one interest cell of a lazy grid by index. It passes the interest, a click handler and
 * the flag saying whether the user has chosen any interest to CurrentInterestItemDelegate. The
 * handler dispatches OnboardingEvent.InterestSelected only for an interest not yet marked
 * selected, so tapping a selected one does nothing. Change flags for the scope and index decide
 * whether the cell can be skipped, and the handler is remembered per interest instance and
 * dispatcher.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.profile.onboarding.OnboardingEvent

/** Grid item content for a single interest; selecting an unselected interest dispatches the selection. */
class InterestGridItemContent(
    private val items: List<*>,
    private val dispatcher: ActionDispatcher,
    private val userHasSelectedAnInterest: Boolean
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
            }
            // A list entry that is not a CurrentInterest makes this cast throw.
            val currentInterest = items[index] as CurrentInterest
            composer.startReplaceGroup(208461824)
            composer.startReplaceGroup(145278263)
            // The handler is keyed on the interest by identity, so a new CurrentInterest object,
            // such as one with a flipped isSelected, gets a new handler that reads its own flag.
            val invalid = composer.changedInstance(currentInterest) or composer.changed(dispatcher)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = {
                    if (!currentInterest.isSelected) {
                        dispatcher.dispatch(OnboardingEvent.InterestSelected(currentInterest.interestId))
                    }
                }
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.endReplaceGroup()
            CurrentInterestItemDelegate(currentInterest, onClick, userHasSelectedAnInterest, composer, 0, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // This is reached only when shouldExecute declines, and the cell's previous content stays
        // in place.
        composer.skipToGroupEnd()
    }
}
