/*
 * Draws one welcome rule as a bold title above body text of normal weight, stacked in a
 * start-aligned column with an 8dp gap between them. Both texts take their font family and primary
 * text colour from SwipeThemeV1Locals and differ only in weight and size: lead for the title and
 * large2 for the body. The caller must pass strings that are already resolved.
 */
package com.aa.swipe.welcome.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

@Composable
fun WelcomePageRule(
    title: String,
    text: String
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // includeFontPadding is off in both styles, so the gap between title and body comes from
        // the 8dp spacer with no extra font padding added.
        Text(
            text = title,
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSizes.lead,
                color = SwipeThemeV1Locals.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontFamily = SwipeThemeV1Locals.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        Spacer(modifier = Modifier.padding(top = 8.dp))
        Text(
            text = text,
            style = TextStyle(
                fontSize = SwipeThemeV1Locals.fontSizes.large2,
                color = SwipeThemeV1Locals.colors.textPrimary,
                fontWeight = FontWeight.Normal,
                fontFamily = SwipeThemeV1Locals.fonts.primary,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
