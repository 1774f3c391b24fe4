package com.aa.swipe.v3.discovery.presentation.view

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * No-op pause-or-dispose callback setup for resume/pause lifecycle effects.
 */
class PauseOrDisposeEffectNoOp(
    private val scope: LifecycleResumePauseEffectScope
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * The resume/pause effect has nothing to undo, so pausing or disposing does no work.
     */
    override fun runPauseOrOnDisposeEffect() {
        // intentionally empty
    }
}
