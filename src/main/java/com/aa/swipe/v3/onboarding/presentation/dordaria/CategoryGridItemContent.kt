/*
 * Renders one category cell of a lazy grid by index. It reads the category from the list, works
 * out whether the user has selected any interest yet, and hands both to DordaRiaCategoryDelegate
 * with a click handler. The handler dispatches OnboardingEvent.CategorySelected with the id it is
 * given, and the composer's remembered slot keeps it across recompositions until the dispatcher
 * changes. Change flags for the scope and index are gathered into dirty first, so an unchanged
 * cell can be skipped.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.profile.onboarding.OnboardingEvent
import app.profile.onboarding.OnboardingState

/** Grid item content for a single category; selecting it dispatches the chosen category. */
class CategoryGridItemContent(
    private val items: List<*>,
    private val state: OnboardingState.InterestsState,
    private val dispatcher: ActionDispatcher
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // When the caller has not already said whether scope changed, it is compared here: 4 means
        // changed and 2 means the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // The index goes in the next slot the same way: 32 means changed and 16 means the same.
        // Example: changed = 0 with an unchanged scope and index gives dirty = 2 or 16 = 18.
        if ((changed and 48) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body runs unless dirty masked with 147 equals exactly 146, that is bit 0 clear with
        // the scope-same, index-same and bit 7 flags all set. In that case shouldExecute decides,
        // and a skipped cell jumps to its group end below.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
            }
            // This cast throws unless items holds only DordaRiaCategories.
            val dordaRiaCategories = items[index] as DordaRiaCategories
            composer.startReplaceGroup(379966993)
            // This is read on every run rather than remembered, so the delegate sees the current
            // selection whenever the state changes.
            val hasSelection = state.selectedInterests.isNotEmpty()
            composer.startReplaceGroup(-1788852570)
            val invalid = composer.changed(dispatcher)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet. The lambda is rebuilt on first
            // composition or when the dispatcher differs; otherwise the stored instance is reused,
            // so the delegate gets a stable callback.
            if (invalid || remembered === Composer.Empty) {
                remembered = { categoryId: Int ->
                    dispatcher.dispatch(OnboardingEvent.CategorySelected(categoryId))
                }
                composer.updateRememberedValue(remembered)
            }
            val onCategorySelected = remembered as (Int) -> Unit
            composer.endReplaceGroup()
            DordaRiaCategoryDelegate(dordaRiaCategories, onCategorySelected, hasSelection, composer, 0, 0)
            // Group starts and ends must pair in order: the inner group closes before the delegate
            // and this outer one after it.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
