/*
 * Draws a rounded, shadowed pill holding a percentage label and a chevron, and counts the shown
 * number toward each new value. An Animatable holds the displayed number. A LaunchedEffect keyed
 * on the clamped target and on whether a value is present either snaps it or tweens it, firing
 * haptic ticks along the way. Each recomposition formats the label from the Animatable, while a
 * separate alpha animation fades the pill in or out with the presence of a value.
 */
package com.aa.swipe.v3.account.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import androidx.compose.ui.draw.shadow
import app.design.tokens.DesignTokens
import app.design.tokens.DesignTokens.DropShadow
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text
import kotlin.math.abs
import kotlin.math.roundToInt

private val PILL_SHAPE = RoundedCornerShape(40.dp)
private val PILL_HORIZONTAL_PADDING = 12.dp
private val PILL_VERTICAL_PADDING = 4.dp
private val PILL_CONTENT_GAP = 4.dp
private val PILL_SHADOW_ELEVATION = 2.dp
private val CHEVRON_SIZE = 12.dp
private const val FADE_ANIMATION_LABEL = "profileCompletionPillFade"

/**
 * A pill that shows the current percentage in its copy and animates to the next value
 * when it changes.
 *
 * When [percentComplete] is `null`, the pill fades out and is not clickable.
 *
 * First appearance snaps to the initial value. Subsequent changes count from the old
 * value to the new value. While animating, a haptic tick fires every
 * [PERCENT_POINTS_PER_HAPTIC_TICK] displayed percentage points.
 */
@Composable
fun ProfileCompletionPill(
    percentComplete: Int?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Null maps to 0 and out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0. The
    // Animatable takes this value only on the first composition; later targets reach it through
    // the effect.
    val targetPercent = (percentComplete ?: 0).coerceIn(0, PERCENT_MAX)
    val animatable = remember { Animatable(targetPercent.toFloat()) }

    // Whether a real value has been shown at least once; later changes animate instead
    // of snapping. It is never reset, so it stays true across `null` values.
    var hasLoadedInitialValue by remember { mutableStateOf(percentComplete != null) }

    val haptics = LocalHapticFeedback.current

    // A change to either key cancels a running animateTo and restarts the effect, so the next
    // count starts from the partly animated value.
    LaunchedEffect(targetPercent, percentComplete != null) {
        // While the value is null the number keeps its last value and the alpha animation fades
        // the pill out.
        if (percentComplete == null) return@LaunchedEffect
        if (hasLoadedInitialValue) {
            // This is the rounded current value, so a cancelled count stopped at 37.6 resumes from
            // 38.
            val fromPercent = animatable.value.roundToInt()
            val toPercent = targetPercent
            var lastFiredPercent = fromPercent
            animatable.animateTo(
                targetValue = toPercent.toFloat(),
                animationSpec = tween(
                    durationMillis = durationForPercentChange(
                        fromPercent = fromPercent,
                        toPercent = toPercent,
                    ),
                    easing = FastOutSlowInEasing,
                ),
            ) {
                val current = value.roundToInt()
                // Counting from 40 to 47 ticks at 42, 44 and 46. The threshold is measured from
                // the last tick, so a frame jumping 40→43 makes the next tick wait for 45. Because
                // abs is used, decreasing counts also tick.
                if (abs(current - lastFiredPercent) >= PERCENT_POINTS_PER_HAPTIC_TICK) {
                    lastFiredPercent = current
                    haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            }
        } else {
            // This branch runs only when the first composition had a null value and the Animatable
            // starts at 0. The first real value then appears at once with no count and no haptics.
            animatable.snapTo(targetPercent.toFloat())
            hasLoadedInitialValue = true
        }
    }

    // Reading the Animatable here makes the pill recompose on every animation frame.
    val displayedPercent = animatable.value.roundToInt()

    val alpha by animateFloatAsState(
        targetValue = if (percentComplete == null) 0f else 1f,
        animationSpec = tween(durationMillis = 300),
        label = FADE_ANIMATION_LABEL,
    )

    val maxText = stringResource(R.string.account_profile_completion_percent, PERCENT_MAX)
    val textStyle = TypographyBodyTokens.md
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Width of the widest possible label, so the pill does not resize while counting.
    val fixedTextWidth = remember(maxText, textStyle, textMeasurer, density) {
        with(density) { textMeasurer.measure(maxText, textStyle).size.width.toDp() }
    }

    Row(
        modifier = modifier
            .alpha(alpha)
            .shadow(
                elevation = PILL_SHADOW_ELEVATION,
                shape = PILL_SHAPE,
                spotColor = DropShadow.blockProfile.color.color,
            )
            .clip(PILL_SHAPE)
            .background(color = DesignTokens.Color.OnBackground.primary.color, shape = PILL_SHAPE)
            .clickable(enabled = percentComplete != null, onClick = onClick)
            .padding(horizontal = PILL_HORIZONTAL_PADDING, vertical = PILL_VERTICAL_PADDING),
        horizontalArrangement = Arrangement.spacedBy(PILL_CONTENT_GAP),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.width(fixedTextWidth),
            contentAlignment = Alignment.Center,
        ) {
            // The label is centred in the fixed-width box, so a shorter value such as 5% stays in
            // the middle of the pill.
            Text(
                text = stringResource(R.string.account_profile_completion_percent, displayedPercent),
                color = DesignTokens.Color.OnBackground.inverse,
                style = textStyle,
            )
        }
        // The chevron has no content description, so accessibility services skip it as decoration.
        Icon(
            painter = painterResource(id = R.drawable.profile_completion_chevron),
            contentDescription = null,
            modifier = Modifier.size(CHEVRON_SIZE),
            tint = DesignTokens.Color.OnBackground.inverse.color,
        )
    }
}

/**
 * This bound is shared by the clamp on the target and by the label measured for the fixed width.
 */
private const val PERCENT_MAX = 100

/**
 * A haptic tick fires every 2 displayed percentage points.
 */
private const val PERCENT_POINTS_PER_HAPTIC_TICK = 2
