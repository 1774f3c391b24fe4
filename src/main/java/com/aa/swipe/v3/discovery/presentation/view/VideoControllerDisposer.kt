package com.aa.swipe.v3.discovery.presentation.view

import Zm.x_2
import androidx.compose.runtime.DisposableEffectResult

/**
 * Resets the video controller when the effect is disposed.
 */
private class VideoControllerDisposer(
    private val videoController: x_2
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition and clears the controller's h value.
     */
    override fun dispose() {
        videoController.h(null)
    }
}
