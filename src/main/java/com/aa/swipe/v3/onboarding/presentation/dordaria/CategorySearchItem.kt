/*
 * Fills one lazy grid item with the interest search bar for a category. The text state, the focus
 * state and the focus manager pass straight through to InterestSearchBarDelegate. This class only
 * builds the search callback, which dispatches OnboardingEvent.SearchUpdated with the category's
 * id and the new query. The callback is remembered and rebuilt only when the dispatcher or the
 * category instance changes.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import com.aa.swipe.network.domains.dordaria.model.DordaRiaCategories
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import dispatch.ActionDispatcher
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import app.profile.onboarding.OnboardingEvent

/** Search bar item of a category; every query change is dispatched with the category id. */
class CategorySearchItem(
    private val searchInputState: MutableState<String>,
    private val isSearchFieldFocused: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val dispatcher: ActionDispatcher,
    private val category: DordaRiaCategories
) : (LazyGridItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // With bit 0 clear and bit 4 set, a skipping composer keeps the previous output and
        // returns before any trace starts.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1855258657, changed, -1, "com.aa.swipe.v3.onboarding.presentation.dordaria.FutureBoardingInterestSelectionContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DordaRiaScreen.kt:538)")
        }
        val mutableState = searchInputState
        val mutableState2 = isSearchFieldFocused
        val focusManager = focusManager
        composer.startReplaceGroup(-529521216)
        val actionDispatcher = dispatcher
        val dordaRiaCategories = category
        // changed compares the dispatcher by equality, while changedInstance compares the category
        // by identity. An equal but new category object therefore still rebuilds the callback, so
        // the callback never holds a stale categoryId.
        val invalid = composer.changed(actionDispatcher) or composer.changedInstance(dordaRiaCategories)
        var remembered = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so the lambda is always created
        // then.
        if (invalid || remembered === Composer.Empty) {
            remembered = { query: String ->
                actionDispatcher.dispatch(OnboardingEvent.SearchUpdated(dordaRiaCategories.categoryId, query))
            }
            composer.updateRememberedValue(remembered)
        }
        val onSearch = remembered as (String) -> Unit
        // The replace group closes before the delegate call, so only the remembered callback
        // belongs to it.
        composer.endReplaceGroup()
        InterestSearchBarDelegate(mutableState, mutableState2, focusManager, onSearch, composer, 54)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
