/*
 * Draws a thin horizontal onboarding progress bar whose fill animates toward the given progress.
 * OnboardingProgressBar clamps the input to 0..1, animates it over 300 ms and passes the animated
 * value, with the caller's modifier, to one of two private renderers chosen by isFutureBoarding.
 * LegacyBar spans the full available width with a fill rounded only on its trailing end.
 * FutureBoardingBar centres a fixed-width pill track and fills it with a gradient. Both renderers
 * draw no fill while the animated value is zero.
 */
package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.designtokens2.applyBackground

@Composable
fun OnboardingProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    isFutureBoarding: Boolean = false,
) {
    // Clamping before animating keeps the fraction later passed to fillMaxWidth within 0..1, e.g.
    // progress 1.4 animates to 1 and -0.2 to 0. A new progress restarts the 300 ms tween from the
    // current animated value.
    val animatedProgress by animateFloatAsState(
        targetValue = progress.coerceIn(NO_PROGRESS, MAX_PROGRESS),
        animationSpec = tween(durationMillis = 300),
        label = "onboarding_progress",
    )

    if (isFutureBoarding) {
        FutureBoardingBar(animatedProgress, modifier)
    } else {
        LegacyBar(animatedProgress, modifier)
    }
}

@Composable
private fun LegacyBar(
    animatedProgress: Float,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(BAR_HEIGHT),
            contentAlignment = Alignment.TopStart,
        ) {
            // At zero the fill Box is left out, and the row itself draws no background, so the bar
            // shows nothing here.
            if (animatedProgress > NO_PROGRESS) {
                // Width is the animated fraction of the row, e.g. 0.5 on a 360dp row gives 180dp.
                // The shape rounds only the trailing corners, so the fill starts square at the
                // leading edge.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(animatedProgress)
                            .fillMaxHeight()
                            .applyBackground(
                                colorToken = DesignTokens.Color.progressBar,
                                shape = LEGACY_FILL_SHAPE,
                            ),
                )
            }
        }
    }
}

@Composable
private fun FutureBoardingBar(
    animatedProgress: Float,
    modifier: Modifier,
) {
    // The track keeps its fixed 234dp width whatever the screen width and sits centred in this
    // full-width box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Track
        Box(
            modifier =
                Modifier
                    .width(BAR_WIDTH)
                    .height(BAR_HEIGHT)
                    .clip(BAR_SHAPE)
                    .applyBackground(
                        colorToken = DesignTokens.Color.OnBackground.quaternary,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Active progress bar
            if (animatedProgress > NO_PROGRESS) {
                // The fill is a fraction of the 234dp track, e.g. 0.25 gives 58.5dp, shaded from
                // primary to primaryDark. The track's clip and this pill shape keep both ends
                // rounded.
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth(animatedProgress)
                            .fillMaxHeight()
                            .background(
                                brush =
                                    Brush.linearGradient(
                                        colors =
                                            listOf(
                                                DesignTokens.Color.primary.color,
                                                DesignTokens.Color.primaryDark.color,
                                            ),
                                    ),
                                shape = BAR_SHAPE,
                            ),
                )
            }
        }
    }
}

/**
 * These two values bound the clamp and the check that decides whether any fill is drawn.
 */
private const val MAX_PROGRESS = 1f
private const val NO_PROGRESS = 0f
private val BAR_WIDTH: Dp = 234.dp
private val BAR_HEIGHT: Dp = 4.dp
/**
 * A 100dp radius is far larger than half the 4dp height, so RoundedCornerShape limits it and the
 * ends become full semicircles.
 */
private val BAR_SHAPE: Shape = RoundedCornerShape(100.dp)
private val LEGACY_FILL_SHAPE: Shape = RoundedCornerShape(topEnd = 100.dp, bottomEnd = 100.dp)
