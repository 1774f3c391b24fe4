/*
 * Renders an onboarding heading in the theme's heading size, bold weight, primary font and primary
 * text color.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

/**
 * textAlign has no default and follows the defaulted modifier, so a caller that skips modifier
 * must pass textAlign by name.
 */
@Composable
internal fun OnboardingHeading(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign
) {
    // Turning off font padding makes the heading's bounds hug the glyphs, so spacing around it
    // comes only from the caller's modifier.
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = SwipeThemeV1Locals.colorScheme.textPrimary,
            fontSize = SwipeThemeV1Locals.fontSize.heading,
            fontWeight = FontWeight.Bold,
            fontFamily = SwipeThemeV1Locals.fontFamily.primary,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textAlign = textAlign
    )
}
