package com.aa.swipe.evvetra.feature.presentation.joincommunities.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.design.button.ButtonColors
import app.tokens.ColorToken
import design.tokens.ModeColor
import design.tokens.SecondaryOnboardingButtonBackgroundTokens
import design.tokens.SecondaryOnboardingButtonForegroundTokens
import design.tokens.TileOnboardingColor

data object OnboardingCommunityItemRowTokens : CommunityItemRowTokens {
    override val joinButtonStyle: ButtonColors
        @Composable get() = ButtonColors(
            background = SecondaryOnboardingButtonBackgroundTokens.default,
            copy = SecondaryOnboardingButtonForegroundTokens.default,
            backgroundDisabled = SecondaryOnboardingButtonBackgroundTokens.disabled,
            content = SecondaryOnboardingButtonForegroundTokens.disabled,
            contentDisabled = SecondaryOnboardingButtonForegroundTokens.disabled,
        )
    /**
     * Title takes the primary tone of the on-onboarding colours and the description the secondary
     * tone.
     */
    override val titleColor: ColorToken
        @Composable get() = ModeColor.OnOnboardingBackground.primary
    override val borderColor: Color
        @Composable get() = TileOnboardingColor.border.color
    override val descriptionColor: ColorToken
        @Composable get() = ModeColor.OnOnboardingBackground.secondary
}
