/*
 * Supplies the onboarding look for a community item row by implementing CommunityItemRowTokens
 * with fixed design-token values for the join button, title, border and description.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.button.ButtonColors
import app.tokens.ColorToken
import design.tokens.ModeColor
import design.tokens.SecondaryOnboardingButtonBackgroundTokens
import design.tokens.SecondaryOnboardingButtonForegroundTokens
import design.tokens.TileOnboardingColor

internal data object OnboardingCommunityItemRowTokens : CommunityItemRowTokens {
    /**
     * Both enabled and disabled states come from the secondary onboarding button tokens, and the
     * disabled border reuses the disabled foreground token.
     */
    @Composable
    override fun getJoinButtonStyle(): ButtonColors = ButtonColors(
            background = SecondaryOnboardingButtonBackgroundTokens.default,
            content = SecondaryOnboardingButtonForegroundTokens.default,
            disabledBackground = SecondaryOnboardingButtonBackgroundTokens.disabled,
            disabledContent = SecondaryOnboardingButtonForegroundTokens.disabled,
            disabledBorder = SecondaryOnboardingButtonForegroundTokens.disabled,
        )
    @Composable
    override fun getTitleColor(): ColorToken = ModeColor.OnOnboardingBackground.primary
    /**
     * Returns a resolved Color, while the title and description getters return ColorToken values.
     */
    @Composable
    override fun getBorderColor(): Color = TileOnboardingColor.border.color
    @Composable
    override fun getDescriptionColor(): ColorToken = ModeColor.OnOnboardingBackground.secondary
}
