/*
 * Serves as the pause-or-dispose result of the feed's resume effect; its pause and dispose hook
 * does nothing.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class ResumeEffectResult(
    private val scope: LifecycleResumePauseEffectScope
) :
    LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {}
}
