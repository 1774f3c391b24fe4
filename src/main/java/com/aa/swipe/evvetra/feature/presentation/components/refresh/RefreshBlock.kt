/*
 * Renders a centered, full-width footer with a refresh button above a title text. The same spacing
 * token is used both between the items and for the empty space at the top and bottom. The onViewed
 * callback runs when the block enters composition, and onRefresh runs on each button tap; both
 * default to doing nothing.
 */
package com.aa.swipe.evvetra.feature.presentation.components.refresh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import app.resources.StringResources
import app.ui.text2.Text
import design.tokens.ButtonFillMediumTokens
import design.tokens.ButtonFixedMediumSize
import design.tokens.InfoBoxSpacing
import design.tokens.PostInfoColor
import design.tokens.PostInfoTypography
import androidx.compose.foundation.layout.Spacer

@Composable
fun RefreshBlock(
    onViewed: () -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    // Keyed on Unit, so this runs once per entry into composition, not on recomposition; if the
    // block leaves and comes back, it runs again.
    LaunchedEffect(Unit) {
        onViewed()
    }
    val spacing = InfoBoxSpacing
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.itemGap.padding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // spacedBy also puts a gap between this spacer and the button, so the button sits two gaps
        // below the top edge. If itemGap were 8dp, that would be 16dp, and the bottom spacer
        // mirrors it under the text.
        Spacer(modifier = Modifier.height(spacing.itemGap.padding))
        // Padding is applied after width, so the fixed width includes the horizontal inset rather
        // than adding to it.
        FilledButton(
            text = stringResource(StringResources.evvetra_footer_refresh_cta),
            colors = ButtonColorDefaults.getColors(),
            type = ButtonTypeDefaults.getType(),
            onClick = { onRefresh() },
            modifier =
                Modifier
                    .width(ButtonFixedMediumSize.width.size)
                    .padding(
                        horizontal =
                            ButtonFillMediumTokens.Spacing.iconTextGap.padding,
                    ),
        )
        Text(
            text = stringResource(StringResources.evvetra_footer_refresh_title),
            color = PostInfoColor.header,
            style = PostInfoTypography.subhead,
        )
        Spacer(modifier = Modifier.height(spacing.itemGap.padding))
    }
}
