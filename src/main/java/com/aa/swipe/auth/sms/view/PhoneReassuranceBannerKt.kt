/*
 * Draws a full-width Compose banner: a rounded, bordered box with a tinted icon beside a body
 * string. Colors come from design tokens chosen by one theme flag. The Box modifiers then lay down
 * fill, border and padding in that order, and a Row places the icon and text. It takes no
 * parameters or state, so every call draws the same banner.
 */
package com.aa.swipe.auth.sms.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeTheme
import app.ui.text2.Text
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
fun PhoneReassuranceBanner() {
    val isDarkTheme = "blk".equals("blk", ignoreCase = true)
    // Container and stroke pick the same token in each branch, so the 1dp border has the same
    // color as the fill rather than contrasting with it.
    val containerColor = if (isDarkTheme) DesignTokens.Color.OnDarkBackground.senary else DesignTokens.Color.OnBackground.quinary
    val strokeColor = if (isDarkTheme) DesignTokens.Color.OnDarkBackground.senary else DesignTokens.Color.OnBackground.quinary
    val contentColor = if (isDarkTheme) DesignTokens.Color.OnDarkBackground.primary else DesignTokens.Color.OnBackground.primary
    // Background and border come before padding, so both span the full box while the 16dp padding
    // only insets the content; both use a 16dp RoundedCornerShape so their corners line up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .applyBackground(
                colorToken = containerColor,
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(16.dp),
                color = strokeColor.color
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Top alignment keeps the icon level with the first line when the string wraps onto
        // several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The icon is tinted with the same contentColor token as the text, so both follow the
            // one theme choice.
            Image(
                painter = painterResource(R.drawable.ic_phone_reassurance),
                contentDescription = "Phone reassurance icon",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(contentColor.color)
            )
            Text(
                text = stringResource(R.string.neo_phone_reassurance_text),
                color = contentColor,
                style = TypographyBodyTokens.lg
            )
        }
    }
}

/**
 * The preview wraps the banner in SwipeTheme over the token background color, as
 * PhoneReassuranceBannerView also wraps it in SwipeTheme.
 */
@Preview
@Composable
fun previewBanner() {
    SwipeTheme {
        Box(modifier = Modifier.applyBackground(DesignTokens.Color.background)) {
            PhoneReassuranceBanner()
        }
    }
}
