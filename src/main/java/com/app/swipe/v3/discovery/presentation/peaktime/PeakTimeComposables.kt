/*
 * Renders the Peak Time Boost interstitial inside SwipeTheme from the current
 * PeakTimeInterstitialState, and turns its boost and dismiss callbacks into PeakTimeAction
 * dispatches for the view model to handle.
 */
package com.app.swipe.v3.discovery.presentation.peaktime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.discovery.presentation.components.PeakTimeInterstitial
import dispatch.ActionDispatcher

object PeakTimeComposables {

    val interstitialContent:
            @Composable (State<PeakTimeInterstitialState>, ActionDispatcher) -> Unit =
        { state, stateDispatcher ->
            SwipeTheme {
                // Reading state.value inside the composable lambda subscribes it to the State, so
                // the isBoostAvailable set by Start recomposes the interstitial.
                val peakTimeState = state.value
                PeakTimeInterstitial(
                    isBoostAvailable = peakTimeState.isBoostAvailable,
                    onGetBoostTapped = { stateDispatcher.dispatch(PeakTimeAction.GetBoostTapped) },
                    onDismissed = { stateDispatcher.dispatch(PeakTimeAction.Dismissed) },
                )
            }
        }
}
