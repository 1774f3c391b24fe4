/*
 * Draws a rounded, full-width banner with a title and description stacked on the left and a
 * chevron on the right. The whole padded surface is one tap target that calls onClick. All colours
 * and text styles come from the caller as tokens.
 */
package com.aa.swipe.v3.design.components.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import app.designtokens2.tokenBackground
import app.ui.text2.Text

/**
 * The subscription banner as a whole-banner link: text and description on the theme background,
 * with a trailing arrow in iconColor; tapping anywhere on it calls onClick.
 */
@Composable
fun BannerStyle.Subscription(
    text: String,
    description: String,
    textColor: ColorToken,
    textStyle: TextStyle,
    iconColor: ColorToken,
    theme: ColorToken,
    descriptionStyle: TextStyle,
    descriptionColor: ColorToken,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order: the token background is drawn in the rounded shape, clip keeps the press
    // ripple inside the corners, and padding comes after clickable, so the 16dp border area also
    // responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .tokenBackground(color = theme, shape = RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all width left over after the arrow, so long text wraps
        // instead of pushing the arrow out.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(text = text, color = textColor, style = textStyle)
            Text(text = description, color = descriptionColor, style = descriptionStyle)
        }
        // AutoMirrored flips the arrow in right-to-left layouts; it has no content description
        // because the whole row is the click target.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = iconColor.color,
            modifier = Modifier.size(24.dp),
        )
    }
}
