package app.design.tokens

import androidx.compose.runtime.Composable
import app.designtokens2.ColorToken

/**
 * Color tokens of the design system.
 */
public interface ColorTokens {

    // Main Palette
    // Primary - Brand color
    public val colorPrimary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorPrimaryTint: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorPrimaryTintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Primary - Dark shade
    public val colorPrimaryDark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    /**
     * Gradient tokens have the same ColorToken type as solid colors. The type alone does not tell
     * a caller whether the token paints one color or a gradient; only the name does.
     */
    public val colorPrimarySoftGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorDrameren: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorDramerenGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Dark variant of the drameren gradient
    public val colorDramerenGradientDark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorMatchBackground: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeAlcGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeAlcTintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeAlcTint: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeAlc: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorLikeAlcDark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnlinePrimary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    /**
     * This token is declared above the "Secondary Palette" heading, though its name belongs to the
     * colorSubs1 group below. Member order here carries no meaning for callers.
     */
    public val colorSubs1TintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Secondary Palette
    public val colorSubs1: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs1Dark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2Background: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2TintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2Dark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2Gradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2BackgroundBottomOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs2SoftGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Tertiary Palette
    public val colorSubs3Background: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs3TintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs3Gradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSubs3BackgroundGradient: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // State Colors
    public val colorProgressBar: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Error state color
    public val colorError: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Error color for dark backgrounds
    public val colorErrorOnDark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorAlertTintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Alert state color
    public val colorAlert: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorAction: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSuccess: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    /**
     * The Opaque variants stand beside the plain colorOnBackground* tokens of the same rank. Their
     * defaults are independent, so overriding one does not change its counterpart.
     */
    public val colorOnBackgroundQuinaryOpaque: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnBackgroundSecondaryOpaque: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnBackgroundSenaryOpaque: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Semantic Surfaces
    // Surface color - border style
    public val colorSurfaceBorder: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Surface color - background style
    public val colorSurfaceBg: ColorToken
        /**
         * The border and background surface tokens share a default call but are separate members.
         * Overriding the background does not change the border.
         */
        @Composable
        get() = ColorToken.unspecified()

    // Container color
    public val colorContainer: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Background color
    public val colorBackground: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSheetBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorDialogBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Transparent color
    public val colorTransparent: ColorToken
        /**
         * Nothing in this declaration makes the token transparent, since its default is the same
         * call as every other token. The transparency has to come from the overriding value.
         */
        @Composable
        get() = ColorToken.unspecified()

    public val colorStealthTintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Onboarding background color
    public val colorOnboardingBackground: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Onboarding footer background color
    public val colorOnboardingFooterBackground: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorPrimaryOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundQuaternary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundQuinary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundSecondary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundSenary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundTertiary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on subs2 background
    public val colorOnSubs2: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnSubs2Background: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on subs3 background
    public val colorOnSubs3: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorOnSubs3Background: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundQuaternary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundQuinary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundSecondary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundSenary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundTertiary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on like alc background
    public val colorOnLikeAlc: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on subs1 background
    public val colorOnSubs1: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on like background
    public val colorOnLike: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on boost background
    public val colorOnBoost: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Boost color
    public val colorBoost: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorBoostTintLightest: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Boost surface tint
    public val colorBoostTint: ColorToken
        /**
         * colorBoostTint and colorBoostTintLightest are siblings with their own defaults. Neither
         * is computed from colorBoost.
         */
        @Composable
        get() = ColorToken.unspecified()

    // Boost dark variant
    public val colorBoostDark: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on primary background
    public val colorOnPrimary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on alert background
    public val colorOnAlert: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundInverse: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on background
    public val colorOnBackgroundPrimary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundInverse: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Simple color content - on dark background
    public val colorOnDarkBackgroundPrimary: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorStealth: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Card bottom overlay
    public val colorCardBottomOverlay: ColorToken
        /**
         * The bottom overlay tokens share one default and are not derived from one another.
         * Overriding colorCardBottomOverlay leaves the Standouts variants unchanged.
         */
        @Composable
        get() = ColorToken.unspecified()

    // Card bottom overlay — Standouts promo
    public val colorCardStandoutsPromoBottomOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Card bottom overlay — Standouts
    public val colorCardStandoutsBottomOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Footer overlay
    public val colorFooterOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // FAB button border
    public val colorFABBorder: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Footer overlay — inside footer container
    public val colorFooterContainerOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Primary button background
    public val colorButtonPrimaryBg_default: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Primary button background pressed
    public val colorButtonPrimaryBg_pressed: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Primary button foreground
    public val colorButtonPrimaryFg: ColorToken
        /**
         * The foreground is a separate token from both background states. It stays the same
         * whether the pressed or default background is shown.
         */
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Badge
    public val colorBadgeBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorBadgeFg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Tooltip
    public val colorTooltipBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorTooltipFg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Toast
    public val colorToastBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorToastFg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Bottom bar
    public val colorBottomBarBg_default: ColorToken
        /**
         * The bottom bar has one background state, but its foreground has two. A tab picks
         * _selected or _unselected for its content.
         */
        @Composable
        get() = ColorToken.unspecified()

    public val colorBottomBarFg_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorBottomBarFg_unselected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Profile tile
    public val colorTileProfileBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    /**
     * This overlay is listed under the profile tile group but is its own member. It does not
     * depend on colorTileProfileBg.
     */
    public val colorModalFocusedProfileOverlay: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Selector (default state)
    public val colorSelectorBorder_default: ColorToken
        /**
         * _default and _selected tokens are separate members, not one token with a state
         * parameter. A new state means adding a new member, which its default body keeps
         * compatible for implementers.
         */
        @Composable
        get() = ColorToken.unspecified()

    public val colorSelectorBg_default: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Selector row (selected state)
    public val colorSelectorRowBg_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSelectorRowBorder_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Control
    public val colorControlBg_selected: ColorToken
        /**
         * Control has only a _selected background here, so a control in its default state has no
         * matching token in this group.
         */
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Selector chip and filter
    public val colorSelectorChipFg_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSelectorFilterBg_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorSelectorFilterBg_default: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Extension palette — Selector row foreground (selected state)
    public val colorSelectorRowFg_selected: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Chat bubble — sent messages
    public val colorChatBubbleSentBg: ColorToken
        /**
         * Sent bubbles have a background and a foreground token, but received bubbles have only a
         * background token here.
         */
        @Composable
        get() = ColorToken.unspecified()

    public val colorChatBubbleSentFg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Chat bubble — received messages
    public val colorChatBubbleReceivedBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Input field — top scrim
    public val colorInputFieldTopScrim: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Page control — inactive background
    public val colorPageControlBg_inactive: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Blocked profile — border and background
    public val colorBlockProfileBorder: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    public val colorBlockProfileBg: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    // Scroll fade gradient — leading and trailing colors
    public val ScrollFadeLeading: ColorToken
        @Composable
        get() = ColorToken.unspecified()

    /**
     * The trailing fade has its own default, separate from the leading one. An implementation that
     * overrides only one side gets a different source for each edge.
     */
    public val ScrollFadeTrailing: ColorToken
        @Composable
        get() = ColorToken.unspecified()

}
