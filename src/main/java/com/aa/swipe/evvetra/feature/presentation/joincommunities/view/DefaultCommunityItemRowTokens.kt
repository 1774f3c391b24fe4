/*
 * Default token set for CommunityItemRow, mapping each slot to fixed design tokens:
 * secondary-button colours for the button, primary and secondary on-background colours for the
 * text, and the tile border colour.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.button.ButtonColors
import design.tokens.ModeColor
import design.tokens.SecondaryButtonBackgroundColor
import design.tokens.SecondaryButtonForegroundTokens
import design.tokens.TileColor
import app.tokens.ColorToken

/**
 * A data object has a single instance, which CommunityItemRow uses as its default tokens argument.
 */
internal data object DefaultCommunityItemRowTokens : CommunityItemRowTokens {

    /**
     * The same ButtonColors serves both the join and the joined button; the disabled border reuses
     * the disabled foreground token.
     */
    @Composable
    override fun getJoinButtonStyle(): ButtonColors =
        ButtonColors(
            background = SecondaryButtonBackgroundColor.default,
            content = SecondaryButtonForegroundTokens.default,
            disabledBackground = SecondaryButtonBackgroundColor.disabled,
            disabledContent = SecondaryButtonForegroundTokens.disabled,
            disabledBorder = SecondaryButtonForegroundTokens.disabled
        )

    @Composable
    override fun getTitleColor(): ColorToken {
        return ModeColor.OnBackground.primary
    }

    @Composable
    override fun getBorderColor(): Color {
        return TileColor.border.color
    }

    @Composable
    override fun getDescriptionColor(): ColorToken {
        return ModeColor.OnBackground.secondary
    }
}
