/*
 * Draws a prompt card as a rounded container with the question and answer stacked in a padded
 * column and a tinted close icon laid over the top-end corner. The card and the icon each have
 * their own tap handler, and both default to doing nothing.
 */
package com.aa.swipe.v3.design.components.profile.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.designtokens2.tokenBackground
import com.aa.swipe.R
import components.AppText
import prompts.PromptData

/**
 * A prompt card: the question above the answer, as on the profile feed. Tapping the card calls
 * [onClick]; the close mark in the top-end corner calls [onDismiss].
 */
@Composable
fun ProfilePrompt(
    prompt: PromptData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Clipping comes before the background and clickable, so both the fill and the press ripple
    // follow the 16dp corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .tokenBackground(DesignTokens.Color.container)
            .clickable { onClick() },
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            // The extra 24dp end padding keeps the question clear of the close icon: with the
            // column's own 24dp, the text stops 48dp from the edge, while the icon spans 12dp to
            // 36dp from it.
            AppText(
                text = prompt.title,
                color = DesignTokens.Color.OnBackground.primary,
                modifier = Modifier.padding(end = 24.dp, bottom = 12.dp),
                style = TypographyBodyTokens.sm,
            )
            AppText(
                text = prompt.body,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyHeadingTokens.title,
            )
        }
        // Drawn after the column, so it sits on top; its own clickable takes taps on the icon and
        // calls onDismiss instead of the card's onClick.
        Image(
            painter = painterResource(R.drawable.swp_clear),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(12.dp)
                .size(24.dp)
                .clickable { onDismiss() },
            colorFilter = ColorFilter.tint(DesignTokens.Color.OnBackground.primary.color),
        )
    }
}
