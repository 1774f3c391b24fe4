/*
 * Renders a plain text label as the secondary onboarding action, styled with the theme's primary
 * text color, button font size and primary font family.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
internal fun OnboardingButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before the caller's modifier, so padding the caller adds afterwards is also
    // tappable. There is no enabled state, so every tap calls onClick.
    Text(
        modifier = Modifier
            .clickable { onClick() }
            .then(modifier),
        text = text,
        style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.textPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.button,
            fontWeight = FontWeight.Medium,
            fontFamily = SwipeThemeV1Locals.fontFamily.primary,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
