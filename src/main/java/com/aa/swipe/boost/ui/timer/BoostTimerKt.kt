/*
 * Draws a boost icon that crossfades between active and inactive images, with a mirrored ring on
 * top that counts down the boost. BoostTimer gets a state from rememberBoostTimerActive that is
 * true for remainingTime milliseconds and then false. That state drives the icon padding, the
 * crossfade and the ring's fade. BoostProgressRing runs its own once-a-second loop that turns
 * remainingTime over duration into a fraction for the ring. Both effects are keyed on
 * remainingTime and duration, so new values restart the countdown.
 */
package com.aa.swipe.boost.ui.timer

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun BoostProgressRing(
    remainingTime: Long,
    duration: Long,
    isActive: Boolean,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    animate: Boolean = true
) {
    // Holds a lambda rather than a float. It starts at 1.0, so the ring shows full until the loop
    // below sets a fraction. It keeps its last value when either input is zero or negative.
    val progressTimer = remember { mutableStateOf({ 1.0f }) }

    LaunchedEffect(remainingTime, duration) {
        if (remainingTime <= 0L || duration <= 0L) {
            return@LaunchedEffect
        }

        var time = remainingTime.toFloat()
        // this.isActive is the coroutine scope's flag, not the isActive parameter, so the loop
        // ends when the effect is cancelled. Example: remainingTime 30000 and duration 60000 give
        // 0.5, then about 0.483 one second later. The last fraction set is the one for time 1000,
        // because the loop stops once time reaches zero.
        while (this.isActive && time > 0f) {
            val currentProgress = time / duration
            progressTimer.value = { currentProgress }
            time -= 1000
            delay(1000L)
        }
    }

    val alpha by animateFloatAsState(
        targetValue = if (isActive) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "Boost progress alpha"
    )
    // With animate false the ring jumps straight to each new fraction; otherwise it slides there
    // over 500 ms.
    val progress by animateFloatAsState(
        targetValue = progressTimer.value(),
        animationSpec = if (animate) tween(durationMillis = 500) else snap(),
        label = "Boost progress"
    )

    // Once the fade-out reaches zero, the indicator leaves the composition entirely. Scaling x by
    // -1 mirrors the ring so it sweeps the opposite way.
    if (alpha > 0f) {
        // Mirrored horizontally
        val progressModifier = modifier
            .graphicsLayer(scaleX = -1f)
            .alpha(alpha)
        CircularProgressIndicator(
            progress = { progress },
            modifier = progressModifier,
            color = SwipeThemeV1Locals.colorScheme.brandAccent1,
            strokeWidth = 2.dp,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
fun BoostTimer(
    remainingTime: Long,
    duration: Long,
    isActive: Boolean,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
) {
    val active = rememberBoostTimerActive(remainingTime, duration, isActive)
    val paddingValue by animateDpAsState(
        targetValue = if (isBoostActiveValue(active)) 4.dp else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "Boost image padding"
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Crossfade(
            targetState = isBoostActiveValue(active),
            animationSpec = tween(durationMillis = 300),
            label = "Boost",
        ) { isActive ->
            Image(
                painter = painterResource(if (isActive) R.drawable.swipe_boost_active else R.drawable.swipe_boost_inactive),
                contentDescription = if (isActive) "Boost activated" else "Boost inactive",
                modifier = Modifier.padding(paddingValue).fillMaxSize()
            )
        }

        // With animate false the ring steps once a second, in time with its countdown loop.
        BoostProgressRing(
            remainingTime = remainingTime,
            duration = duration,
            isActive = isBoostActiveValue(active),
            modifier = Modifier.fillMaxSize(),
            animate = false
        )
    }
}

@Composable
internal fun rememberBoostTimerActive(
    remainingTime: Long,
    duration: Long,
    isActive: Boolean
): State<Boolean> {
    // This state is recreated only when remainingTime or duration change. A change of isActive
    // alone restarts the effect below, which then waits the full remainingTime again.
    val active = remember(remainingTime, duration) {
        mutableStateOf(isActive && remainingTime > 0 && duration > 0)
    }

    LaunchedEffect(remainingTime, duration, isActive) {
        if (!isActive || remainingTime <= 0 || duration <= 0) {
            active.value = false
            return@LaunchedEffect
        }

        active.value = true
        delay(remainingTime)
        active.value = false
    }

    return active
}

private fun isBoostActiveValue(active: State<Boolean>): Boolean {
    return active.value
}
