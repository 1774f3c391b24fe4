/*
 * Supplies the stop-or-dispose callback of a lifecycle start/stop effect. When the lifecycle stops
 * or the effect leaves composition, runStopOrDisposeEffect dispatches
 * DiscoveryAction.ScreenStopped through the held dispatcher.
 */
package com.aa.swipe.v3.discovery.presentation.view

import dispatch.ActionDispatcher
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction

class DiscoveryScreenStopEffect(
    internal val scope: LifecycleStartStopEffectScope,
    internal val dispatcher: ActionDispatcher,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        dispatcher.dispatch(DiscoveryAction.ScreenStopped)
    }
}
