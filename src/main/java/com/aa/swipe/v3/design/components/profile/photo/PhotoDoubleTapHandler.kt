/*
 * Turns taps on a profile photo into callbacks. detectTapGestures runs inside the pointer-input
 * scope. A double tap reports a like plus the photo's element type. A single tap opens the full
 * photo when a URL is present and then dismisses the tutorial. Double-tap handling is installed
 * only when isDoubleTapEnabled is true.
 */
package com.aa.swipe.v3.design.components.profile.photo

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.discovery.sections.ProfilePhotoData

/**
 * Custom pointer input handler for photo double-tap and single-tap gestures.
 */
class PhotoDoubleTapHandler(
    private val isDoubleTapEnabled: Boolean,
    private val onLikeTapped: () -> Unit,
    private val onDoubleTapped: (String) -> Unit,
    private val profilePhotoData: ProfilePhotoData,
    private val fullPhotoUrl: String?,
    private val onTutorialDismissed: () -> Unit,
    private val onPhotoTap: (String) -> Unit,
) : PointerInputEventHandler {
    /**
     * This runs while the pointer-input block is active, and detectTapGestures suspends here
     * handling one gesture after another until the block is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // Passing null for onDoubleTap when double tap is disabled stops the detector from waiting
        // for a second tap, so single taps fire without the double-tap delay.
        detectTapGestures(
            onDoubleTap = if (isDoubleTapEnabled) {
                { _: Offset ->
                    onLikeTapped()
                    // The like callback fires first, then the element type of this photo is
                    // reported to onDoubleTapped.
                    onDoubleTapped(profilePhotoData.elementType)
                }
            } else null,
            onTap = {
                if (fullPhotoUrl != null) {
                    // A null fullPhotoUrl skips only the photo callback; the tutorial is still
                    // dismissed on every single tap.
                    onPhotoTap(fullPhotoUrl)
                }
                onTutorialDismissed()
            },
        )
    }
}
