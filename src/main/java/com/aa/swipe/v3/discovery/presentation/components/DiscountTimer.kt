/*
 * Shows a countdown to endAtTimer, an epoch-millisecond time compared with
 * System.currentTimeMillis, over a background image, with the whole box tappable. A coroutine
 * restarted whenever endAtTimer changes works out the remaining time, writes formatted text to
 * state and sleeps until the next wall-clock second or minute. Once time runs out it shows 00:00,
 * calls the latest onFinish and stops. Under two minutes the label reads minutes:seconds; from two
 * minutes on it reads hours:minutes, rounded up.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

/**
 * Two zero-padded fields whose meaning, minutes:seconds or hours:minutes, depends on the branch
 * below.
 */
private const val RATE_CARD_DISCOUNT_TIMER_FORMAT = "%02d:%02d"
private const val DEFAULT_TIMER = "00:00"

@Composable
fun DiscountTimer(
    modifier: Modifier = Modifier,
    endAtTimer: Long,
    onTap: () -> Unit,
    onFinish: () -> Unit,
) {
    val timerFormat = remember { mutableStateOf(DEFAULT_TIMER) }
    // Lets the running effect call the newest onFinish without restarting the countdown when only
    // the lambda changes.
    val onFinishUpdatedState by rememberUpdatedState(onFinish)

    LaunchedEffect(key1 = endAtTimer) {
        while (isActive) {
            // Clamped at zero, so an end time already in the past finishes on the first pass, and
            // onFinish runs once per launch of the effect.
            val remainingMs = max(0L, endAtTimer - System.currentTimeMillis())
            if (remainingMs <= 0L) {
                timerFormat.value = DEFAULT_TIMER
                onFinishUpdatedState()
                break
            }

            // Integer division truncates, so 90,500 ms gives 90 s and the label 01:30.
            val remainingSeconds = remainingMs / 1000
            var minuteValue =
                (remainingSeconds / 60) % 60
            var secValue = remainingSeconds % 60
            val now = System.currentTimeMillis()
            val delayMs =
                if (remainingSeconds < 120) {
                    // Waits until the next whole wall-clock second; if now ends in 300 ms, the
                    // wait is 700 ms.
                    1_000L - (now % 1_000L)
                } else {
                    // From two minutes on, show remaining minutes rounded up as hours:minutes and tick per minute
                    val remainingMinutes = ceil(remainingMs / 60_000f).toLong()
                    // For example, 3,725,000 ms is 62.08 minutes, rounded up to 63, shown as
                    // 01:03.
                    minuteValue = remainingMinutes / 60
                    secValue = remainingMinutes % 60
                    // Waits until the next wall-clock minute, so this branch updates the label at
                    // most once a minute.
                    60_000L - (now % 60_000L)
                }
            timerFormat.value =
                String.format(
                    Locale.getDefault(),
                    RATE_CARD_DISCOUNT_TIMER_FORMAT,
                    minuteValue,
                    secValue,
                )
            // delay is cancellable, so leaving composition or a new endAtTimer stops the loop
            // mid-wait.
            delay(delayMs)
        }
    }

    // A null indication makes the tap show no ripple.
    Box(
        modifier =
            modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onTap,
                ),
    ) {
        Image(
            painter = painterResource(R.drawable.ratecard_discount_timer_bg),
            contentDescription = "Rate Card Discount Timer",
            modifier =
                Modifier
                    .align(Alignment.Center),
        )

        // Reading the state here makes the label recompose each time the effect writes new text.
        Text(
            text = timerFormat.value,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .width(45.dp)
                    .background(
                        color = DesignTokens.Color.OnBackground.primary.color,
                        shape = RoundedCornerShape(20.dp),
                    ),
            color = DesignTokens.Color.OnBackground.inverse,
            style = TypographyBodyTokens.xs,
            textAlign = TextAlign.Center,
        )
    }
}
