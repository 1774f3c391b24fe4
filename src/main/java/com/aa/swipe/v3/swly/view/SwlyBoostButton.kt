/*
 * Draws a rounded boost button. With no boost running it shows a boost icon and the remaining
 * boost count; while one runs it shows a timer icon and a countdown. Whether a boost is running is
 * decided by the incoming timeRemainingMillis. A local copy of that value ticks down each second
 * and sets how far the top color of a two-color vertical fill reaches. The countdown text gets the
 * incoming value and reports expiry through onBoostExpired, while a tap in either state calls
 * onBoostTapped.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.app.swipe.account.view.DigitsCountdown
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.ThemeColors
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import designsystem.TypographyTokens
import kotlinx.coroutines.delay

@Composable
fun SwlyBoostButton(
    boostCount: Int,
    timeRemainingMillis: Long,
    modifier: Modifier = Modifier,
    onBoostTapped: () -> Unit,
    onBoostExpired: () -> Unit = { },
) {
    // Uses the caller's value, not the local ticking copy, so the button keeps the active layout
    // until the caller passes zero or less.
    val boostActive = timeRemainingMillis > 0L
    // Seeded once from the first value; remember has no key, so later values reach this state only
    // through the effect below.
    var timeRemaining by remember {
        mutableLongStateOf(timeRemainingMillis)
    }

    // Counts the remaining time down once per second
    LaunchedEffect(timeRemainingMillis) {
        // The effect restarts whenever the caller passes a new value, cancelling the previous loop
        // and resetting the local copy to that value.
        timeRemaining = timeRemainingMillis
        while (timeRemaining > 0) {
            delay(1000)
            // Steps in whole seconds, so a value that is not a multiple of 1000 ends below zero,
            // e.g. 1500 becomes 500 and then -500, which the fraction clamps to 0.
            timeRemaining -= 1000
        }
    }

    // Share of a 30-minute boost that is still left
    val fraction = (timeRemaining.toFloat() / 1_800_000L).coerceIn(0f, 1f)

    // With 900000 ms left the fraction is 0.5, so the top half is filled with onSubs and the
    // bottom half with subs2; the two stops at the same fraction give a hard edge instead of a
    // blend.
    val buttonModifier = when {
        boostActive -> modifier.background(
            brush = Brush.verticalGradient(
                0f to DesignTokens.Colors.onSubs().toLegacyColor(),
                fraction to DesignTokens.Colors.onSubs().toLegacyColor(),
                fraction to DesignTokens.Colors.subs2().toLegacyColor(),
                1f to DesignTokens.Colors.subs2().toLegacyColor(),
            ),
            shape = RoundedCornerShape(30.dp),
        )
        else -> modifier.background(DesignTokens.Colors.background().toLegacyColor(), RoundedCornerShape(30.dp))
    }
    // Background and clickable come before the size and padding modifiers, so both span the whole
    // 46 dp pill while padding only insets the icon and text.
    Row(
        modifier = buttonModifier.clickable(onClick = onBoostTapped)
            .sizeIn(minWidth = 115.dp).height(46.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
    ) {
        if (!boostActive) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(com.aa.swipe.R.drawable.boost),
                contentDescription = "Boost Not Active",
            )
            // The use_boosts string is formatted with boostCount as its argument.
            Text(
                text = stringResource(
                    R.string.use_boosts_39633,
                    boostCount
                ),
                color = DesignTokens.Colors.Text.onSubs(),
                style = TypographyTokens.captionSemibold(),
            )
        } else {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(com.aa.swipe.R.drawable.ic_timer),
                contentDescription = "Boost Active",
            )

            // Gets the caller's timeRemainingMillis rather than the local ticking value; expiry
            // goes to onBoostExpired, which does nothing by default.
            DigitsCountdown(
                timeLeft = timeRemainingMillis,
                modifier = Modifier,
                onTimeUp = onBoostExpired,
                style = TextStyle(
                    color = ThemeColors.onSecondary,
                    fontSize = SwipeThemeV1Locals.fontSize.sm,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = SwipeThemeV1Locals.fontFamily.Semibold,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}
