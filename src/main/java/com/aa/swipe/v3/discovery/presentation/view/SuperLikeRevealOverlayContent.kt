/*
 * Builds a full-screen Compose overlay for a Lottie animation: content() draws a tinted backdrop
 * that absorbs taps, plays the given composition inside it with progress read lazily, and after
 * every successful recomposition strips the dim from the hosting dialog window. The companion
 * object holds the helpers that the composable calls.
 */
package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.ui.graphics.Color
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Full-screen overlay that shows the super-like reveal animation.
 *
 * Renders a semi-transparent background behind the composition and
 * clears the dialog window dim.
 */
class SuperLikeRevealOverlayContent(
    private val progress: LottieAnimationState,
    private val composition: LottieCompositionResult
) {
    @Composable
    fun content() {
        // The composable's host view; when the overlay is shown in a dialog, this view's parent
        // provides the dialog window.
        val view = LocalView.current

        // Clear the dialog window's dim after each composition.
        SideEffect {
            clearWindowDim(view)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.n(
                        Color.Companion.a(),
                        0.7f,
                        0f,
                        0f,
                        0f,
                        14,
                        null
                    )
                )
                // Consume taps on the backdrop; the click handler does nothing.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { unitAction() }
                ),
            contentAlignment = androidx.compose.ui.Alignment.Companion.e()
        ) {
            // Progress is passed as a lambda, so it is read from the shared animation state at
            // draw time rather than captured once at composition.
            com.airbnb.lottie.compose.LottieAnimation(
                readStateValueWrapper(composition),
                { readProgress(progress) },
                Modifier.fillMaxSize()
            )
        }
    }

    companion object {
        /**
         * Does nothing unless the view's parent is a DialogWindowProvider with a non-null window;
         * a dim amount of 0 removes the darkening behind the dialog.
         */
        private fun clearWindowDim(view: View) {
            (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)
        }

        // No-op click handler for the backdrop.
        fun unitAction() {
            // intentionally no-op
        }

        /**
         * Uses the same readProgressState helper as ProgressFinishedCollector, so the drawn frame
         * and the finish check read progress the same way.
         */
        fun readProgress(progress: LottieAnimationState): Float =
            readProgressState(progress)
    }
}
