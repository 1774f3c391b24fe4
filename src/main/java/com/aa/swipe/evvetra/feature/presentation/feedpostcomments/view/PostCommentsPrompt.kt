/*
 * Shows a card with a title and two text buttons, and holds no state of its own. Each button only
 * calls the callback it was given, so the caller decides what the taps do.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text
import com.aa.swipe.R

/**
 * A card inviting the user to the comments: the primary button opens them, the secondary one
 * dismisses the card.
 */
@Composable
fun PostCommentsPrompt(
    onPrimaryTapped: () -> Unit,
    onSecondaryTapped: () -> Unit,
) {
    // Padding is applied both before and after the clip and background. The outer 16.dp is a
    // margin outside the rounded card; the inner 16.dp is space inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(DesignTokens.Color.background.color)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.evvetra_comments_prompt_title),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.mdBold,
        )
        // The row is end-aligned and lays out its children in order, so the secondary button comes
        // before the primary one at the trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = onSecondaryTapped) {
                Text(
                    text = stringResource(R.string.evvetra_comments_prompt_secondary),
                    color = DesignTokens.Color.OnBackground.secondary,
                    style = TypographyBodyTokens.md,
                )
            }
            TextButton(onClick = onPrimaryTapped) {
                Text(
                    text = stringResource(R.string.evvetra_comments_prompt_primary),
                    color = DesignTokens.Color.OnBackground.primary,
                    style = TypographyBodyTokens.mdBold,
                )
            }
        }
    }
}
