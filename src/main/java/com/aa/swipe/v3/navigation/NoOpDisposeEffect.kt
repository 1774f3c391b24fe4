package com.aa.swipe.v3.navigation

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

// Nothing to undo when the screen pauses or leaves composition.
internal class NoOpDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * LifecycleResumeEffect needs every resume block to return a pause-or-dispose result, even an
     * empty one.
     */
    override fun runPauseOrOnDisposeEffect() = Unit
}
