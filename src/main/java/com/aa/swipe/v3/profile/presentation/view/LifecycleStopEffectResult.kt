/*
 * Supplies a stop-or-dispose result whose effect does nothing, so stopping or disposing runs no
 * cleanup.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class LifecycleStopEffectResult(
    scope: LifecycleStartStopEffectScope
) : LifecycleStopOrDisposeEffectResult {
    @Override
    public override fun runStopOrDisposeEffect() {
        // No-op
    }
}
