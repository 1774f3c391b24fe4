/*
 * Shows a bordered pill that counts down from a given number of milliseconds in whole-second
 * steps, with hours, minutes and seconds shown as separate two-digit parts. The remaining time
 * lives in a remembered long state. A launched effect lowers that state once a second and calls
 * the finish callback at zero. Each recomposition splits the current value through
 * formatCountdown, and each part animates on its own when its text changes.
 */
package com.aa.swipe.alcdiscounts.interstitial.view.compose

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di5.primaryHandler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@Composable
fun AlcDiscountsCountdown(
    modifier: Modifier = Modifier,
    initialMillis: Long,
    borderColor: Color = primaryHandler.current.primary.color,
    textColor: Color = primaryHandler.current.primary.color,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
    onCountdownFinish: () -> Unit = {},
) {
    // This state has no key, so it keeps its old value when initialMillis changes, and the
    // restarted loop first writes to it after its first one-second delay.
    val remainingMillis = remember { mutableLongStateOf(initialMillis) }

    LaunchedEffect(initialMillis) {
        ensureActive()
        // The loop runs as a child of the effect's own scope, so it ends when initialMillis
        // changes or this composable leaves composition.
        launch {
            var millis = initialMillis
            // Zero or negative input finishes at once, with no delay and no tick.
            if (millis <= 0L) {
                remainingMillis.updateRemainingMillis(0L)
                onCountdownFinish()
                return@launch
            }
            // Example: 2500 becomes 1500, then 500, then -500 after three delays, which ends the
            // loop, so the display reads 02, 01 and 00 before the final write below.
            while (millis > 0L) {
                delay(1_000L)
                millis -= 1_000L
                remainingMillis.updateRemainingMillis(millis)
            }
            // This clamps the display to zero, since the loop can leave millis negative when
            // initialMillis is not a multiple of 1000.
            remainingMillis.updateRemainingMillis(0L)
            onCountdownFinish()
        }
    }

    // Reading longValue here ties this composition to the state, so each tick recomposes the row.
    val time = formatCountdown(remainingMillis.getRemainingMillis())
    val defaultTextStyle = MaterialTheme.typography.body1.copy(
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
    Row(
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(28.dp))
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // AnimatedContent compares the part strings, so only the parts whose digits changed slide
        // and fade, such as only seconds for most ticks.
        AnimatedContent(
            targetState = time.hours,
            transitionSpec = { countdownTransition() },
            label = "Animated Hours"
        ) { hours ->
            Text(text = hours, style = defaultTextStyle)
        }
        Text(text = "h ", style= defaultTextStyle)

        AnimatedContent(
            targetState = time.minutes,
            transitionSpec = { countdownTransition() },
            label = "Animated Minutes"
        ) { minutes ->
            Text(text = minutes, style = defaultTextStyle)
        }
        Text(text = "m ", style = defaultTextStyle)

        AnimatedContent(
            targetState = time.seconds,
            transitionSpec = { countdownTransition() },
            label = "Animated Seconds"
        ) { seconds ->
            Text(text = seconds, style = defaultTextStyle)
        }
        Text(text = "s", style = defaultTextStyle)
    }
}

/**
 * This property only reads and writes longValue, and the two private functions below call nothing
 * else.
 */
private var MutableLongState.remainingMillis: Long
    set(value) {
        this.longValue = value
    }
    get() = this.longValue

private fun MutableLongState.updateRemainingMillis(millis: Long) {
    this.remainingMillis = millis
}

// The JVM name keeps this apart from the property's getter, which has the same signature.
@JvmName("readRemainingMillis")
private fun MutableLongState.getRemainingMillis(): Long = this.remainingMillis

@SuppressLint("DefaultLocale")
fun formatCountdown(milliseconds: Long): CountdownParts {
    // toSeconds truncates, so 3_725_999 ms gives 3725 s, which splits into 1 h, 2 m and 5 s and
    // formats as "01", "02" and "05". Hours are not wrapped at 24, and %02d pads without cutting,
    // so 100 hours prints "100".
    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds)
    val hours = totalSeconds / 3_600
    val minutes = (totalSeconds % 3_600) / 60
    val seconds = totalSeconds % 60
    return CountdownParts(
        hours = String.format("%02d", hours),
        minutes = String.format("%02d", minutes),
        seconds = String.format("%02d", seconds)
    )
}

/**
 * New text enters from its full width to the right while old text leaves to the left over 300 ms.
 * The fade-in waits 150 ms, so it begins only once the 150 ms fade-out is done.
 */
fun countdownTransition() =
    slideInHorizontally(animationSpec = tween(300)) { offset -> offset } +
        fadeIn(animationSpec = tween(150, 150), initialAlpha = 0f) togetherWith
        slideOutHorizontally(animationSpec = tween(300)) { offset -> -offset } +
        fadeOut(animationSpec = tween(150), targetAlpha = 0f)
