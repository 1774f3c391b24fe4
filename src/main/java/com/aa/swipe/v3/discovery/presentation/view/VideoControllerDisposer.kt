package com.aa.swipe.v3.discovery.presentation.view

import com.google.android.gms.ads.VideoController
import androidx.compose.runtime.DisposableEffectResult

/**
 * Resets the video controller when the effect is disposed.
 */
private class VideoControllerDisposer(
    private val videoController: VideoController
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition and clears the controller's h value.
     */
    override fun dispose() {
        videoController.h(null)
    }
}
