/*
 * Drives the dim state with two cards to show it follows one card at a time: the first card whose
 * progress moves claims the dim with its bounds, rotation and cutout, later cards are ignored, and
 * only the owner's return to zero restores the defaults.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Compose's snapshot state reads Android system properties, so the test runs under Robolectric.
@RunWith(RobolectricTestRunner::class)
class SwipeableDimStateTest {

    @Test
    fun firstDraggingCardOwnsTheDimUntilItReleases() {
        val state = SwipeableDimState(Color.Black.copy(alpha = 0.6f))
        val top = Any()
        val next = Any()
        // Both cards register bounds before any progress, so the owner's bounds can be read back
        // once it claims the dim.
        state.updateBounds(top, Offset(10f, 20f), Size(100f, 200f), CircleShape, 5f)
        state.updateBounds(next, Offset(0f, 0f), Size(50f, 50f), CircleShape, 0f)

        state.updateProgress(top, 0.5f)
        state.updateProgress(next, 0.9f) // another card cannot take over
        assertEquals(0.5f, state.progress)
        // The dim colour's alpha scales with progress: 0.6 times 0.5 gives 0.3.
        assertEquals(0.3f, state.currentDimColor.alpha, 0.01f)
        assertEquals(Rect(Offset(10f, 20f), Size(100f, 200f)), state.activeBoundsInRoot)
        assertEquals(5f, state.activeRotationDegrees)
        assertSame(CircleShape, state.activeCutoutShape)

        state.updateProgress(next, 0f) // a non-owner's release changes nothing
        assertEquals(0.5f, state.progress)

        state.updateProgress(top, 0f)
        assertEquals(0f, state.progress)
        assertNull(state.activeBoundsInRoot)
        // Once released, the cutout falls back to DEFAULT_CUTOUT_SHAPE.
        assertSame(DEFAULT_CUTOUT_SHAPE, state.activeCutoutShape)
    }
}
