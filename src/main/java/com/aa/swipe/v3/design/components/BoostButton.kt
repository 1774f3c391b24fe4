/*
 * Renders a 32dp rocket button that can be dimmed and disabled, with an optional progress ring
 * over it. The active flag comes from rememberBoostTimerActive, fed by the remaining time,
 * duration and boostActive. That one flag drives both the icon's animated inset and the ring, so
 * the two stay in step.
 */
package com.aa.swipe.v3.design.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.boost.ui.timer.BoostProgressRing
import com.aa.swipe.boost.ui.timer.rememberBoostTimerActive

private const val DISABLED_ALPHA = 0.38f
private val BoostButtonSize = 32.dp
private val ActiveIconPadding = 4.dp

@Composable
fun BoostButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    boostActive: Boolean = false,
    remainingTime: Long = 0L,
    duration: Long = 0L,
    showRing: Boolean = true
) {
    val isActive by rememberBoostTimerActive(
        remainingTime = remainingTime,
        duration = duration,
        isActive = boostActive
    )
    // While active, the icon is inset 4dp on each side over 300ms, so the 32dp box minus 2 × 4dp
    // leaves a 24dp rocket; it animates back to full size when inactive.
    val padding by animateDpAsState(
        targetValue = if (isActive) ActiveIconPadding else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "Boost icon padding"
    )
    Box(
        modifier = modifier
            .size(BoostButtonSize)
            .alpha(if (enabled) 1f else DISABLED_ALPHA)
            .clickable(enabled = enabled) { onClick() },
        contentAlignment = Alignment.Center
    ) {

        Image(
            painter = painterResource(R.drawable.icon_rocket),
            contentDescription = "Boost",
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        )

        // Drawn after the image, so the ring sits above the rocket; hiding it leaves the padding
        // animation unchanged.
        if (showRing) {
            BoostProgressRing(
                remainingTime = remainingTime,
                duration = duration,
                isActive = isActive,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
