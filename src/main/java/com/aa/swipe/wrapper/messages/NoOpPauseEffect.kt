/*
 * Pause-or-dispose result for LifecycleResumePauseEffect that does nothing when the lifecycle
 * pauses or the effect leaves composition.
 */
package com.aa.swipe.wrapper.messages

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Helper class for no-op pause effect.
 */
class NoOpPauseEffect(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
