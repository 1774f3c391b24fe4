/*
 * Draws a tappable learning-mode banner with a title, a remaining-likes line, a circular progress
 * ring around an icon, and a Lottie overlay that plays once. The model's progress fraction drives
 * the ring. It animates over 500 ms only when heartAnimationTrigger is positive; otherwise it
 * jumps straight to the new value. A change of the trigger to a positive value starts the Lottie.
 * When its progress reaches 1, the playing flag is cleared and the overlay leaves the composition.
 * The surrounding layout is handed to InfoBanner, with the ring supplied as its leading content.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import discovery.deck.LearningModeBannerModel
import com.aa.swipe.v3.ext.clippedShadow
import app.design.tokens.DesignTokens
import app.design.tokens.DesignTokens.Color2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlin.math.max

private val BANNER_SHAPE = RoundedCornerShape(20.dp)
private val BANNER_SHADOW_ELEVATION = 8.dp
private val PROGRESS_RING_SIZE = 40.dp
private val PROGRESS_STROKE_WIDTH = 3.dp
private val PROGRESS_ICON_SIZE = 20.dp
private val LOTTIE_SIZE = 64.dp
/**
 * Used for the ring animation only when the heart trigger is positive; the duration is zero
 * otherwise.
 */
private const val PROGRESS_ANIMATION_DURATION_MS = 500

@Composable
fun LearningModeBanner(
    model: LearningModeBannerModel,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A zero-length tween makes the ring snap to the target. With a trigger of 0, a progress
    // change from 0.2 to 0.4 redraws at once instead of sweeping over 500 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = model.progress,
        animationSpec =
            tween(
                if (model.heartAnimationTrigger > 0) {
                    PROGRESS_ANIMATION_DURATION_MS
                } else {
                    0
                },
            ),
        label = "LearningModeProgress",
    )

    val trackColor = Color2.OnBackground.quinaryOpaque.color
    val ringFillBrush = Color2.stable.brush

    // Plain remember: the flag survives recomposition but is not saved across configuration
    // changes.
    var isPlayingAnimation by remember { mutableStateOf(false) }

    // Start the Lottie animation once the trigger is set
    LaunchedEffect(model.heartAnimationTrigger) {
        if (model.heartAnimationTrigger > 0) {
            isPlayingAnimation = true
        }
    }

    // Stop Lottie after one play
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.learning_mode))
    // Advances only while isPlayingAnimation is true, reporting a fraction from 0 to 1.
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition,
        isPlaying = isPlayingAnimation,
    )
    // Reaching exactly 1f clears the flag. That removes the overlay, and the next trigger change
    // can set the flag again.
    LaunchedEffect(lottieProgress) {
        if (isPlayingAnimation && lottieProgress == 1f) {
            isPlayingAnimation = false
        }
    }

    Box(
        modifier =
            modifier
                .clippedShadow(
                    elevation = BANNER_SHADOW_ELEVATION,
                    shape = BANNER_SHAPE,
                    spotColor = DesignTokens.Shadow.Subs1.stable.color,
                ).pointerInput(onTap) {
                    // Keying pointerInput on onTap restarts the detector when a new callback
                    // arrives; otherwise taps would keep calling the first lambda.
                    detectTapGestures { onTap() }
                },
    ) {
        InfoBanner(
            stringResource(R.string.learning_mode_title),
            stringResource(R.string.learning_mode_likes, model.likesRemaining),
            Color2.Accent.default,
            BorderStroke(1.dp, Color2.Accent.solid.color.copy(alpha = 0.05f)),
            leadingContent = {
                // Progress ring + icon + Lottie overlay
                Box(
                    modifier =
                        Modifier
                            .padding(end = 12.dp)
                            .size(PROGRESS_RING_SIZE),
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(modifier = Modifier.size(PROGRESS_RING_SIZE)) {
                        val strokePx = PROGRESS_STROKE_WIDTH.toPx()
                        // Half the stroke width is inset on each side because a stroke is centred
                        // on its path. For a 40 dp ring with a 3 dp stroke, the arc box is 37 dp
                        // at offset 1.5 dp, so the stroke's outer edge lands on the canvas edges.
                        val inset = strokePx / 2f
                        // Keep the stroke inside the canvas bounds
                        val arcTopLeft = Offset(inset, inset)
                        val arcSize = Size(size.width - strokePx, size.height - strokePx)
                        // Full 360° background track, starting at -90° (12 o'clock).
                        drawArc(
                            color = trackColor,
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            topLeft = arcTopLeft,
                            size = arcSize,
                            style = Stroke(width = strokePx, cap = StrokeCap.Round),
                        )
                        // The sweep is floored at 0.05, so progress 0 still shows an 18° stub.
                        // Progress 0.5 sweeps 180° clockwise from the top.
                        drawArc(
                            brush = ringFillBrush,
                            startAngle = -90f,
                            sweepAngle = max(animatedProgress, 0.05f) * 360f,
                            useCenter = false,
                            topLeft = arcTopLeft,
                            size = arcSize,
                            style = Stroke(width = strokePx, cap = StrokeCap.Round),
                        )
                    }
                    // Decorative icon centred inside the ring, with no accessibility label.
                    Image(
                        painter = painterResource(R.drawable.ic_learning_mode),
                        contentDescription = null,
                        modifier = Modifier.size(PROGRESS_ICON_SIZE),
                    )
                    if (isPlayingAnimation) {
                        // requiredSize ignores the 40 dp parent constraint, so the 64 dp animation
                        // extends past the ring while staying centred on it.
                        LottieAnimation(
                            composition = lottieComposition,
                            progress = { lottieProgress },
                            modifier = Modifier.requiredSize(LOTTIE_SIZE),
                        )
                    }
                }
            },
            textColor = Color2.OnBackground.default,
            trailingContent = null,
        )
    }
}
