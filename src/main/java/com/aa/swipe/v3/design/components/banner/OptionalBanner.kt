/*
 * Draws a full-width rounded banner card with a centred column of title, dimmed description and
 * pill-shaped action button, plus a small close icon pinned to the top-right corner. It is an
 * extension on BannerStyle, so callers invoke it on that receiver. Every colour and text style is
 * a parameter with a design-token default, so the look can change without touching the layout. The
 * two callbacks are the only outputs: tapping the icon runs onCloseClick and tapping the button
 * runs onButtonClick, both with no press ripple.
 */
package com.aa.swipe.v3.design.components.banner

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.ColorToken
import androidx.compose.ui.text.TextStyle
import app.designtokens2.tokenBackground
import app.ui.text2.Text

@Composable
fun BannerStyle.Optional(
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: ColorToken = DesignTokens.Color.OnBackground.inverse,
    borderColor: ColorToken = DesignTokens.Color.Selector.border_default,
    titleColor: ColorToken = DesignTokens.Color.OnBackground.primary,
    descriptionColor: ColorToken = DesignTokens.Color.OnBackground.primary,
    buttonBackgroundColor: ColorToken = DesignTokens.Color.background,
    buttonColor: ColorToken = DesignTokens.Color.OnBackground.primary,
    closeColor: ColorToken = DesignTokens.Color.OnBackground.tertiary,
    titleStyle: TextStyle = TypographyBodyTokens.bodyBold,
    descriptionStyle: TextStyle = TypographyBodyTokens.body,
    buttonTextStyle: TextStyle = TypographyBodyTokens.bodyBold,
){
    // The caller's modifier comes first, then clip, background, border and padding in that order,
    // so the fill and the 1dp outline share the same 20dp corners. The padding then insets the
    // content inside the border: the second positional argument is the vertical value, giving 24dp
    // left and right and 16dp top and bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .tokenBackground(
                color = backgroundColor,
                shape = RoundedCornerShape(20.dp)
            )
            .border(
                width = 1.dp,
                color = borderColor.color,
                shape = RoundedCornerShape(20.dp)
            )
            .padding(horizontal = 24.dp, 16.dp),
        contentAlignment = Alignment.Center
    ){
        // The icon is a sibling of the column inside the Box and is aligned TopEnd, so it overlays
        // the content instead of taking space. Because the column spans the full width, long
        // centred text can sit under it. The remembered interaction source is kept across
        // recompositions, and indication = null removes the ripple. The tap target is only the
        // 16dp icon.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseClick,
                ),
            // The tint comes from closeColor.
            tint = closeColor.color
        )

        // Children are centred horizontally across the full inner width. Gaps between them come
        // only from the explicit spacers.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = titleColor,
                style = titleStyle
            )
            // A 4dp gap separates the title from the description.
            Spacer(modifier = Modifier.height(4.dp))
            // The alpha of 0.8 multiplies the description colour's opacity. With the defaults it
            // uses the same token as the title but looks lighter.
            Text(
                text = description,
                color = descriptionColor,
                style = descriptionStyle,
                modifier = Modifier.alpha(0.8f)
            )
            // A 12dp gap separates the description from the button.
            Spacer(modifier = Modifier.height(12.dp))
            // Because clickable comes first, the whole pill, including its 16dp by 9dp padding,
            // responds to taps. The border uses buttonColor, the same token as the label, so the
            // outline and the text always match. The 32dp corners round short, one-line buttons
            // into a pill.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onButtonClick,
                    )
                    .tokenBackground(
                        color = buttonBackgroundColor,
                        shape = RoundedCornerShape(32.dp)
                    ).border(
                        width = 1.dp,
                        color = buttonColor.color,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .clip(shape = RoundedCornerShape(32.dp))
                    .padding( horizontal = 16.dp, 9.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label's colour is passed as a ColorToken, not a resolved Color, to this
                // Text.
                Text(text = buttonText,
                    color = buttonColor,
                    style = buttonTextStyle
                )
            }
        }
    }
}
