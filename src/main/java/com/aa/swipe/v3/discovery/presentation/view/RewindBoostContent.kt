/*
 * Renders the header's boost and rewind controls by handing every stored value to
 * HeaderActionButtonsWrapper. The wrapper receives both the stored onRewind callback and an
 * onRewindClick lambda that dispatches RewindClick through the stored dispatcher.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

internal class RewindBoostContent(
    private val onRewind: () -> Unit,
    private val isRewindAvailable: Boolean,
    private val isBoostActive: Boolean,
    private val boostCount: Int,
    private val boostTimeRemainingMillis: Long,
    private val boostDurationMillis: Long,
    private val isDiscoverBoostVisible: Boolean,
    private val isDiscoverBoostShowCountEnabled: Boolean,
    private val isRewindHidden: Boolean,
    private val dispatcher: ActionDispatcher,
) {
    @Composable
    fun renderBoostAndRewind() {
        // The modifier centres the content and leaves it unbounded. The buttons keep their
        // measured size even when the parent's constraints are smaller, so they may overflow the
        // parent.
        HeaderActionButtonsWrapper(
            onRewind = onRewind,
            isRewindAvailable = isRewindAvailable,
            modifier = Modifier.wrapContentSize(Alignment.Center, unbounded = true),
            isBoostActive = isBoostActive,
            boostCount = boostCount,
            boostTimeRemainingMillis = boostTimeRemainingMillis,
            boostDurationMillis = boostDurationMillis,
            isDiscoverBoostVisible = isDiscoverBoostVisible,
            isDiscoverBoostShowCountEnabled = isDiscoverBoostShowCountEnabled,
            isRewindHidden = isRewindHidden,
            onRewindClick = { dispatchRewindClick(dispatcher) },
        )
    }

    /**
     * This reads its dispatcher parameter, which its only caller fills from the stored field.
     */
    private fun dispatchRewindClick(dispatcher: ActionDispatcher) {
        dispatcher.dispatch(DiscoveryAction.RewindClick)
    }
}
