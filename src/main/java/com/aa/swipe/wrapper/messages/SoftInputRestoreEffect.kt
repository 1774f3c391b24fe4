/*
 * Pause-or-dispose result that puts the window's soft input mode back to a stored value when the
 * lifecycle pauses or the effect is disposed.
 */
package com.aa.swipe.wrapper.messages

import android.view.Window
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Helper class for soft input mode restoration in LifecycleResumePauseEffect.
 */
class SoftInputRestoreEffect(
    private val scope: LifecycleResumePauseEffectScope,
    private val window: Window?,
    private val originalSoftInputMode: Int?
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Nothing is set if either the window or the stored mode is null.
        window?.let { w ->
            originalSoftInputMode?.let { w.setSoftInputMode(it) }
        }
    }
}
