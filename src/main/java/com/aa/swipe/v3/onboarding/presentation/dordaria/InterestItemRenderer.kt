/*
 * Grid item content for one interest. It looks up the interest at the grid's index, builds a click
 * action for it and draws it through CurrentInterestItemDelegate. items must be the list the grid
 * was sized from, or items[index] can go out of bounds.
 */
package com.aa.swipe.v3.onboarding.presentation.dordaria

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import dispatch.ActionDispatcher

/**
 * Renders an interest item in the lazy grid with click handling.
 */
class InterestItemRenderer(
    private val items: List<CurrentInterest>,
    private val dispatcher: ActionDispatcher,
    private val userHasSelectedAnInterest: Boolean
) : @Composable (LazyGridItemScope, Int, Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val interest = items[index]
        // Keyed on interest and dispatcher: the same SelectInterestAction survives recomposition,
        // and a new one is built when either changes.
        val onClickValue = remember(interest, dispatcher) {
            SelectInterestAction(interest, dispatcher)
        }

        // A single flag covers the whole grid, so once any interest is selected, every item is
        // disabled, unselected ones included.
        CurrentInterestItemDelegate(
            data = interest,
            onClick = onClickValue,
            isInteractionDisabled = userHasSelectedAnInterest
        )
    }
}
