/*
 * Draws two banner composables, both extension functions on BannerStyle, each a rounded row filled
 * with a design-token color through tokenBackground. General shows an optional icon beside body
 * text, and the whole row is clickable only when a callback is supplied. Subscription places an
 * optional title and subtitle column next to a pill-shaped button, and that button is always
 * clickable. Both pass a null indication with a remembered interaction source, so taps show no
 * ripple.
 */
package com.aa.swipe.v3.design.components.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designtokens2.ColorToken
import androidx.compose.ui.text.TextStyle
import app.designtokens2.tokenBackground
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

@Composable
fun BannerStyle.General(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    onClick: (() -> Unit)? = null,
) {
    // When onClick is null, the caller's modifier is used as it is, so the banner has no click
    // handling. Otherwise clickable is placed ahead of the background and padding, so the whole
    // padded container is the touch target.
    val clickModifier = onClick?.let { click ->
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = click
        )
    } ?: modifier

    // The background is applied before padding, so the 8dp inset sits inside the rounded container
    // color.
    Row(
        clickModifier
            .tokenBackground(
                color = DesignTokens.Color.container,
                shape = RoundedCornerShape(12.dp),
            )
            .padding(8.dp)
    ) {
        // Icon is a drawable resource id. When it is null, neither the image nor the 8dp spacer is
        // emitted, so the text starts right at the padding edge.
        icon?.let {
            // Top alignment keeps the 20dp icon level with the first line when the text wraps,
            // while the text itself is centered vertically in the row.
            Image(
                painter = painterResource(it),
                contentDescription = "Icon for Banner.General",
                modifier = Modifier
                    .align(Alignment.Top)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.md
        )
    }
}

@Composable
fun BannerStyle.Subscription(
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    backgroundColor: ColorToken = DesignTokens.Color.OnBackground.primary,
    titleColor: ColorToken = DesignTokens.Color.OnBackground.inverse,
    subtitleColor: ColorToken = DesignTokens.Color.OnBackground.inverse,
    buttonColor: ColorToken = DesignTokens.Color.accent,
    buttonTextColor: ColorToken = DesignTokens.Color.OnBackground.primary,
    titleStyle: TextStyle = TypographyHeadingTokens.xs,
    subtitleStyle: TextStyle = TypographyBodyTokens.sm,
    buttonStyle: TextStyle = TypographyBodyTokens.mdBold,
    cornerRadius: Int = 16,
) {
    // cornerRadius is read as dp, so the default of 16 gives 16.dp corners. The same shape is used
    // for both the background and the clip, so content cannot draw past the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .tokenBackground(color = backgroundColor, shape = RoundedCornerShape(cornerRadius.dp))
            .clip(RoundedCornerShape(cornerRadius.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The column is skipped when both title and subtitle are null or empty. SpaceBetween then
        // leaves the button as the only child, at the start of the row.
        if (!title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
            // weight(1f) gives the text column the width left after the button is measured, so
            // long text wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // An empty string is treated like null here and below, so no blank Text line takes
                // up height.
                if (!title.isNullOrEmpty()) {
                    Text(
                        text = title,
                        color = titleColor,
                        style = titleStyle
                    )
                }

                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        text = subtitle,
                        color = subtitleColor,
                        style = subtitleStyle
                    )
                }
            }
        }

        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes first in the chain, so the touch area includes the button's 16dp by 8dp
        // padding. The 32dp corner radius rounds the ends into a pill shape.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onButtonClick
                )
                .tokenBackground(
                    color = buttonColor,
                    shape = RoundedCornerShape(32.dp)
                )
                .clip(RoundedCornerShape(32.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = buttonText,
                color = buttonTextColor,
                style = buttonStyle
            )
        }
    }
}
