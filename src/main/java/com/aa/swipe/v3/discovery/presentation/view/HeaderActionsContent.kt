/*
 * Chooses what the header's action slot shows: a clickable filter icon that dispatches
 * FilterClick, a discount countdown, or nothing. All inputs are fixed when the object is built, so
 * the choice changes only when a new instance gets new values.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.R
import com.aa.swipe.v3.discovery.presentation.components.DiscountTimer
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

internal class HeaderActionsContent(
        private val showFilterInActionBar: Boolean,
        private val isFilterVisible: Boolean,
        private val dispatcher: ActionDispatcher,
        private val isDiscountTimerHidden: Boolean,
        private val discountTimerEndMilli: Long,
        private val onDiscountTimer: () -> Unit,
        private val onDiscountTimerFinished: () -> Unit
) {
    @Composable
    fun renderFilterOrTimer() {
        // The icon needs both flags to be true, and it takes precedence over the timer. For
        // example, with the filter shown and visible and the timer not hidden, only the icon is
        // drawn.
        if (showFilterInActionBar && isFilterVisible) {
            Icon(
                    painter = painterResource(R.drawable.swipe),
                    contentDescription = "Filter settings",
                    modifier =
                            Modifier.size(20.dp).clickable { dispatchFilterClick(dispatcher) },
                    tint = DesignTokens.colors.secondary
            )
        } else if (!isDiscountTimerHidden) {
            // When the filter branch fails and isDiscountTimerHidden is true, nothing is drawn in
            // this slot.
            DiscountTimer(
                    endTimeMilliFromVm = discountTimerEndMilli,
                    onDiscountTimer = onDiscountTimer,
                    onDiscountTimerFinished = onDiscountTimerFinished
            )
        }
    }

    private fun dispatchFilterClick(dispatcher: ActionDispatcher) {
        dispatcher.dispatch(DiscoveryAction.FilterClick)
    }
}
