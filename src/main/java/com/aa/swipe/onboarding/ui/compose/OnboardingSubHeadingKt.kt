/*
 * Shows the given text as an onboarding subheading, styled from AppTheme with the small font size,
 * primary color and main font, and with font padding turned off; the caller's modifier goes
 * straight to the Text.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.AppTheme

@Composable
fun OnboardingSubHeading(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            fontSize = AppTheme.fontSizes.small,
            color = AppTheme.colors.primary,
            fontWeight = FontWeight.g(),
            fontFamily = AppTheme.fonts.main,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )
}
