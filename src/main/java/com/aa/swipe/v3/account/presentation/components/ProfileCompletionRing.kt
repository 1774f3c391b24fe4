/*
 * Draws a ring behind any content: a full track circle plus a progress arc whose sweep follows an
 * Animatable moving toward the clamped percentage. A separate animation fades both arcs out when
 * the percentage is null and back in when it returns. The padding keeps the content inside the
 * ring.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import theme.AppTheme
import kotlin.math.roundToInt

private val RING_STROKE_WIDTH = 4.dp
private val RING_GAP = 4.dp
private const val RING_START_ANGLE = -90f
private const val RING_PERCENT_MAX = 100
private const val RING_FADE_LABEL = "profileCompletionRingFade"

/**
 * A ring around [content] (the avatar) whose arc shows the profile completion percentage,
 * counting to a new value as [ProfileCompletionPill] does. With a null percentage the ring fades
 * out; the first value snaps into place.
 */
@Composable
fun ProfileCompletionRing(
    percentComplete: Int?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Out-of-range input is clamped, so 130 draws a full ring and -5 draws none. Null maps to 0
    // here, but that value never reaches the animation.
    val targetPercent = (percentComplete ?: 0).coerceIn(0, RING_PERCENT_MAX)
    // This is created once with the first target, so the first value is drawn at once with no
    // count-up. A first null starts it at 0.
    val animatable = remember { Animatable(targetPercent.toFloat()) }

    // The effect is also keyed on nullness, so coming back from null to the same percentage still
    // restarts it. A change in the middle of an animation cancels the running animateTo, and the
    // next one starts from the current value.
    LaunchedEffect(targetPercent, percentComplete != null) {
        // On null the arc keeps its last value while the alpha fades it out.
        if (percentComplete == null) return@LaunchedEffect
        val fromPercent = animatable.value.roundToInt()
        animatable.animateTo(
            targetValue = targetPercent.toFloat(),
            animationSpec = tween(
                durationMillis = durationForPercentChange(fromPercent = fromPercent, toPercent = targetPercent),
                easing = FastOutSlowInEasing,
            ),
        )
    }

    val alpha by animateFloatAsState(
        targetValue = if (percentComplete == null) 0f else 1f,
        animationSpec = tween(durationMillis = PROFILE_COMPLETION_FADE_IN_DURATION_MS),
        label = RING_FADE_LABEL,
    )
    val trackColor = AppTheme.Colors.Content.outlineVariant.color
    val progressColor = AppTheme.Colors.progress.color

    Box(
        modifier = modifier
            .drawBehind {
                val strokeWidth = RING_STROKE_WIDTH.toPx()
                // The stroke is centred on the arc path. Insetting by half the width and shrinking
                // the size by the full width keeps the stroke inside the box.
                val inset = strokeWidth / 2
                val arcSize = size.copy(width = size.width - strokeWidth, height = size.height - strokeWidth)
                val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
                drawArc(
                    color = trackColor,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    alpha = alpha,
                    style = Stroke(width = strokeWidth),
                )
                // Angles run clockwise from three o'clock, so -90 starts at the top. For example,
                // 25 percent gives a 90 degree sweep that ends at three o'clock.
                drawArc(
                    color = progressColor,
                    startAngle = RING_START_ANGLE,
                    sweepAngle = 360f * animatable.value / RING_PERCENT_MAX,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    alpha = alpha,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
            }
            .padding(RING_STROKE_WIDTH + RING_GAP),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
