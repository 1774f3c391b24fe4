package com.aa.swipe.v3.account.presentation.components

import account.model.BoostProgressModel
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.R
import com.app.swipe.ui.compose.CountDownTimer

/** Degrees in a full progress ring. */
private const val FULL_SWEEP_DEGREES = 360f

/** Angle (degrees) at which the progress arc starts, i.e. the top of the ring. */
private const val SWEEP_START_DEGREES = -90f

/** Total size of the boost icon. */
private val ICON_SIZE = 40.dp

/** Diameter of the progress ring. */
private val RING_DIAMETER = 38.dp

/** Stroke width of the progress ring. */
private val RING_STROKE = 2.dp

/** Diameter of the solid boost disc. */
private val DISC_SIZE = 30.dp

/** Size of the glyph drawn on the disc. */
private val GLYPH_SIZE = 20.dp

/**
 * The boost badge: a circular arc whose filled sweep shrinks as the boost expires, with the
 * boost glyph on a solid disc in the centre.
 *
 * @param progress remaining time plus the total boost duration (normalised to a fraction).
 * @param onClick invoked when the countdown finishes; defaults to no-op.
 */
@Composable
fun BoostProgressIcon(
    progress: BoostProgressModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Starts from the model's remaining time and resets whenever a new progress value arrives.
    val remainingMillis = remember(progress) { mutableLongStateOf(progress.remainingMillis) }
    // The timer keeps its first onFinished lambda, so this holds the latest onClick without
    // restarting the countdown.
    val currentOnClick by rememberUpdatedState(onClick)

    CountDownTimer(
        timeRemainingInMilli = progress.remainingMillis,
        onTick = { remainingMillis.longValue = it },
        onFinish = {
            // Reflect the finished (empty) state, then surface the expiry to the parent.
            remainingMillis.longValue = 0L
            currentOnClick()
        },
    )

    // The guard avoids dividing by zero when totalMillis is not positive. The clamp keeps the
    // sweep within one ring even if remaining exceeds total. For example, 30,000 of 120,000 ms
    // gives 0.25, a 90 degree arc.
    val fraction = if (progress.totalMillis > 0L) {
        (remainingMillis.longValue.toFloat() / progress.totalMillis.toFloat())
            .coerceIn(0f, 1f)
    } else {
        0f
    }

    val ringTrackColor = DesignTokens.Color.OnBackground.quaternary.color
    val ringProgressColor = DesignTokens.Color.boostDark.color
    val discFillColor = DesignTokens.Color.boost.color

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.size(ICON_SIZE),
    ) {
        // The 38dp ring inside the 40dp box leaves a 1dp margin on each side.
        Canvas(modifier = Modifier.size(RING_DIAMETER)) {
            drawProgressRing(
                trackColor = ringTrackColor,
                progressColor = ringProgressColor,
                progress = fraction,
            )
        }
        // Declared after the Canvas so the disc is drawn on top of the ring's centre.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(DISC_SIZE)
                .background(color = discFillColor, shape = CircleShape),
        ) {
            // A null description marks the glyph as decorative for accessibility services.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_boost,
                ),
                contentDescription = null,
                modifier = Modifier.size(GLYPH_SIZE),
            )
        }
    }
}

private fun DrawScope.drawProgressRing(
    trackColor: Color,
    progressColor: Color,
    progress: Float,
) {
    // A stroke is centred on its path. Insetting by half the stroke width keeps it inside the
    // canvas. With 38dp and 2dp, the arc box is 36dp at a 1dp offset, and the radius is 18dp.
    val strokePx = RING_STROKE.toPx()
    val inset = strokePx / 2f
    val arcSize = Size(size.width - strokePx, size.height - strokePx)
    val radius = (size.minDimension - strokePx) / 2f

    // The full track is drawn first, so the progress arc paints over it.
    drawCircle(
        color = trackColor,
        radius = radius,
        style = Stroke(width = strokePx),
    )
    drawArc(
        color = progressColor,
        startAngle = SWEEP_START_DEGREES,
        sweepAngle = FULL_SWEEP_DEGREES * progress,
        useCenter = false,
        topLeft = Offset(inset, inset),
        size = arcSize,
        style = Stroke(width = strokePx, cap = StrokeCap.Round),
    )
}
