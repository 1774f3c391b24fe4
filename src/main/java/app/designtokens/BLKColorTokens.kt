/*
 * Supplies every ColorTokens value from one singleton object. Each member overrides a ColorTokens
 * property with a @Composable getter, so it can only be read from composable code. Each getter
 * builds a new ColorToken on every read, wrapping either a solid Color or a Brush made by the
 * app's linearGradient helper from offset-to-color stops and an angle. Nothing is cached or
 * shared, so the order of reads does not matter. Colors are 0xAARRGGBB longs, and many tokens
 * reuse one RGB value at different alpha bytes. Several tokens hold identical values but are
 * separate literals, so editing one leaves its twins unchanged.
 */
package app.designtokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * A palette of colors split into categories with various tints and shades to support these.
 */
@Suppress("UnspecifiedColor", "MagicColor")
object BLKColorTokens: ColorTokens {

    // Primary

    override val colorPrimary @Composable get() = ColorToken(color = Color(0xFF000000))

    /**
     * Pure white and fully opaque. It is meant for content drawn on top of colorPrimary.
     */
    override val colorOnPrimary @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Holds the same opaque black as colorPrimary and colorPrimaryTint, so all three render
     * identically.
     */
    override val colorPrimaryDark @Composable get() = ColorToken(color = Color(0xFF000000))

    /**
     * Holds the same value as colorPrimary. Changing one does not update the other.
     */
    override val colorPrimaryTint @Composable get() = ColorToken(color = Color(0xFF000000))

    /**
     * Holds the same literal as colorChatBubbleSentBg. Each must be edited separately to keep them
     * matched.
     */
    override val colorPrimaryTintLightest @Composable get() = ColorToken(color = Color(0xFFB1F6FF))

    /**
     * Both stops carry alpha 0x33, which is 51/255, about 20% opacity. The gradient is a faint
     * wash rather than a solid fill.
     */
    override val colorPrimarySoftGradient @Composable get() =
        ColorToken(brush = Brush.linearGradient(
            0.0f to Color(0x33DBFBFF),
            1.0f to Color(0x3300BDD5),
            angle = 180,
        ))

    /**
     * Holds the same value as colorOnBackgroundSecondary: RGB 0x0F0F0F at alpha 0xBF, which is
     * 191/255, about 75%.
     */
    override val colorPrimaryOverlay @Composable get() = ColorToken(color = Color(0xBF0F0F0F))


    // Online

    override val colorOnlinePrimary @Composable get() = ColorToken(color = Color(0xFF1CAC09))


    // Background

    override val colorBackground @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Near-black 0x0F0F0F at full alpha. The secondary through senary tokens below reuse this RGB
     * value at lower alpha bytes.
     */
    override val colorOnBackgroundPrimary @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Opaque white, the inverse of colorOnBackgroundPrimary.
     */
    override val colorOnBackgroundInverse @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Alpha 0xBF is about 75% of colorOnBackgroundPrimary's RGB, so the result depends on what
     * lies underneath.
     */
    override val colorOnBackgroundSecondary @Composable get() = ColorToken(color = Color(0xBF0F0F0F))

    /**
     * A fixed opaque value kept beside the translucent secondary token. For example, 0x0F at 75%
     * over white would be 0x4B, not 0x40, so it does not exactly match the translucent blend.
     */
    override val colorOnBackgroundSecondaryOpaque @Composable get() = ColorToken(color = Color(0xFF404040))

    /**
     * Alpha 0x8C is 140/255, about 55% opacity.
     */
    override val colorOnBackgroundTertiary @Composable get() = ColorToken(color = Color(0x8C0F0F0F))

    /**
     * Opaque companion to the tertiary token, with the same layered pattern as the secondary pair.
     */
    override val colorOnBackgroundTertiaryOpaque @Composable get() = ColorToken(color = Color(0xFF666666))

    /**
     * Alpha 0x40 is 64/255, about 25%. The same value is reused by the selector border, surface
     * border and page control tokens.
     */
    override val colorOnBackgroundQuaternary @Composable get() = ColorToken(color = Color(0x400F0F0F))

    /**
     * Opaque companion to the quaternary token.
     */
    override val colorOnBackgroundQuaternaryOpaque @Composable get() = ColorToken(color = Color(0xFFCCCCCC))

    /**
     * Alpha 0x0D is 13/255, about 5%. colorOnBackgroundSenary currently holds the identical value.
     */
    override val colorOnBackgroundQuinary @Composable get() = ColorToken(color = Color(0x0D0F0F0F))

    /**
     * Holds the same opaque value as colorOnBackgroundSenaryOpaque, colorBadgeBg and
     * colorChatBubbleReceivedBg.
     */
    override val colorOnBackgroundQuinaryOpaque @Composable get() = ColorToken(color = Color(0xFFF2F2F2))

    /**
     * Holds the same value as the quinary level, so the two levels are indistinguishable on
     * screen.
     */
    override val colorOnBackgroundSenary @Composable get() = ColorToken(color = Color(0x0D0F0F0F))

    /**
     * Holds the same value as colorOnBackgroundQuinaryOpaque.
     */
    override val colorOnBackgroundSenaryOpaque @Composable get() = ColorToken(color = Color(0xFFF2F2F2))


    // Action

    override val colorAction @Composable get() = ColorToken(color = Color(0xFFCB3E00))


    // Alert

    override val colorAlert @Composable get() = ColorToken(color = Color(0xFFD4190C))

    /**
     * Opaque white for content drawn on colorAlert.
     */
    override val colorOnAlert @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * A very pale, fully opaque counterpart of colorAlert for backgrounds.
     */
    override val colorAlertTintLightest @Composable get() = ColorToken(color = Color(0xFFFDE0DE))


    // Boost

    override val colorBoost @Composable get() = ColorToken(color = Color(0xFF8835DB))

    /**
     * Fully opaque, so it covers whatever lies behind it, unlike the translucent on-background
     * levels.
     */
    override val colorBoostTint @Composable get() = ColorToken(color = Color(0xFFD7BCF3))

    /**
     * The darkest tint of the boost color.
     */
    override val colorBoostDark @Composable get() = ColorToken(color = Color(0xFF52198B))

    /**
     * The palest of the boost family.
     */
    override val colorBoostTintLightest @Composable get() = ColorToken(color = Color(0xFFF5EEFC))

    /**
     * Opaque white for content drawn on colorBoost.
     */
    override val colorOnBoost @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    // Success

    override val colorSuccess @Composable get() = ColorToken(color = Color(0xFF178901))


    // Badge

    override val colorBadgeBg @Composable get() = ColorToken(color = Color(0xFFF2F2F2))


    // Like Alc

    override val colorLikeAlc @Composable get() = ColorToken(Color(0xFF15C59C))

    /**
     * Lighter shade of [colorLikeAlc].
     */
    override val colorLikeAlcTint @Composable get() = ColorToken(Color(0xFFBCFFE7))

    /**
     * Darkest shade of [colorLikeAlc].
     */
    override val colorLikeAlcDark @Composable get() = ColorToken(Color(0xFF12A482))

    /**
     * Even lighter shade of [colorLikeAlc].
     */
    override val colorLikeAlcTintLightest @Composable get() = ColorToken(Color(0xFFEFFFF9))

    /**
     * The gradient runs toward colorLikeAlc's exact value at offset 1.0, so its end matches the
     * solid token.
     */
    override val colorLikeAlcGradient
        @Composable get() = ColorToken(brush = Brush.linearGradient(
            0.0f to Color(0xFF23E8BA),
            1.0f to Color(0xFF15C59C),
            angle = 135,
        ))

    /**
     * White for content on colorLikeAlc and its gradient.
     */
    override val colorOnLikeAlc @Composable get() = ColorToken(Color(0xFFFFFFFF))


    // Stealth

    override val colorStealth
        /**
         * Solid opaque color with no companion gradient in this object.
         */
        @Composable get() = ColorToken(color = Color(0xFFFDD364))

    override val colorStealthTintLightest
        /**
         * Pale opaque variant of colorStealth.
         */
        @Composable get() = ColorToken(color = Color(0xFFFFF6DF))


    // Like

    override val colorLikeGradient
        /**
         * Two fully opaque stops at the same angle of 135 as colorLikeAlcGradient.
         */
        @Composable get() = ColorToken(brush = Brush.linearGradient(
            0.0f to Color(0xFF24E7FF),
            1.0f to Color(0xFF00D0EA),
            angle = 135,
        ))

    /**
     * Black rather than white, unlike most other on-color tokens in this object.
     */
    override val colorOnLike @Composable get() = ColorToken(color = Color(0xFF000000))


    // Subs 1

    override val colorOnSubs1
        /**
         * Only the on-color is defined under this heading. colorSubs1 and its tints appear further
         * down.
         */
        @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    // Subs 2

    override val colorSubs2Gradient @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFFDE718E),
        1.0f to Color(0xFFD75577),
        angle = 90
    ))

    /**
     * White for content on the Subs 2 color and gradient.
     */
    override val colorOnSubs2 @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Equals the end stop of colorSubs2Gradient, so a solid fill matches the gradient's far end.
     */
    override val colorSubs2 @Composable get() = ColorToken(color = Color(0xFFD75577))


    // Subs 3

    override val colorSubs3BackgroundGradient @Composable get() = ColorToken(brush = Brush.linearGradient(
        -0.0301f to Color(0xFF000000),
        0.0215f to Color(0xFF1A1A1A),
        0.2461f to Color(0xFF1A1A1A),
        0.4604f to Color(0xFF3C3C3C),
        0.5832f to Color(0xFF303030),
        0.7527f to Color(0xFF1A1A1A),
        0.9222f to Color(0xFF000000),
        angle = 124,
    ))

    /**
     * Black for content drawn on colorSubs3Gradient.
     */
    override val colorOnSubs3 @Composable get() = ColorToken(color = Color(0xFF000000))

    /**
     * Its stop offsets 0.0215 through 0.9222 match those of colorSubs3BackgroundGradient, which
     * adds one extra stop at -0.0301. Changing an offset in one does not move it in the other.
     */
    override val colorSubs3Gradient @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0215f to Color(0xFFEAEFF3),
        0.2461f to Color(0xFFC2D4E1),
        0.4604f to Color(0xFFFFFFFF),
        0.5832f to Color(0xFFD4DEE5),
        0.7527f to Color(0xFFABBDC8),
        0.9222f to Color(0xFFBCCAD7),
        angle = 124,
    ))


    // Subs 2 backgrounds

    override val colorOnSubs2Background @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Near-black background paired with white content from colorOnSubs2Background.
     */
    override val colorSubs2Background @Composable get() = ColorToken(color = Color(0xFF0F0F0F))


    // Subs 3 backgrounds

    override val colorOnSubs3Background @Composable get() = ColorToken(color = Color(0xFFD8E6EE))

    /**
     * Equals the plateau color between offsets 0.0215 and 0.2461 in colorSubs3BackgroundGradient.
     */
    override val colorSubs3Background @Composable get() = ColorToken(color = Color(0xFF1A1A1A))


    // Onboarding
    override val colorOnboardingBackground @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Holds the same white as colorOnboardingBackground and colorBackground, kept as a separate
     * literal.
     */
    override val colorOnboardingFooterBackground @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    // Subs 1 tints

    override val colorSubs1 @Composable get() = ColorToken(color = Color(0xFFF88702))

    /**
     * Pale opaque variant of colorSubs1.
     */
    override val colorSubs1TintLightest @Composable get() = ColorToken(color = Color(0xFFFDE1C0))

    /**
     * The darkest Subs 1 shade, fully opaque.
     */
    override val colorSubs1Dark @Composable get() = ColorToken(color = Color(0xFF532D01))


    // Input Field

    override val colorInputFieldTopScrim @Composable get() =
        ColorToken(brush = Brush.linearGradient(
            0.6f to Color(0xFFFFFFFF),
            1.0f to Color(0x00FFFFFF),
            angle = 180,
        ))


    // Subs 2 tints

    override val colorSubs2SoftGradient @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFFFFFFFF), // colorBackground
        1.0f to Color(0xFFFFEAEA), // colorSubs2TintLightest
        angle = 180,
    ))

    /**
     * Must stay equal to the end stop of colorSubs2SoftGradient for the gradient to blend into
     * this color.
     */
    override val colorSubs2TintLightest @Composable get() = ColorToken(color = Color(0xFFFFEAEA))

    /**
     * The darkest Subs 2 shade, fully opaque.
     */
    override val colorSubs2Dark @Composable get() = ColorToken(color = Color(0xFF982442))


    // Subs 3 tints

    override val colorSubs3TintLightest @Composable get() = ColorToken(color = Color(0xFFD8E6EE))


    /**
     * Fades from fully transparent (alpha 0x00) at offset 0 to opaque 0xF2F2F2 at offset 1, at
     * angle 90.
     */
    override val ScrollFadeTrailing @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x00FFFFFF),
        1.0f to Color(0xFFF2F2F2),
        angle = 90,
    ))


    /**
     * The same two stops as ScrollFadeTrailing in reverse order, so the opaque end sits at offset
     * 0.
     */
    override val ScrollFadeLeading @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFFF2F2F2),
        1.0f to Color(0x00FFFFFF),
        angle = 90,
    ))


    // On Dark Background

    override val colorOnDarkBackgroundPrimary @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * White at alpha 0xBF, about 75%, the light-on-dark mirror of colorOnBackgroundSecondary.
     */
    override val colorOnDarkBackgroundSecondary @Composable get() = ColorToken(color = Color(0xBFFFFFFF))

    /**
     * Alpha 0x80 is 128/255, about 50%. This differs from the 0x8C used by
     * colorOnBackgroundTertiary.
     */
    override val colorOnDarkBackgroundTertiary @Composable get() = ColorToken(color = Color(0x80FFFFFF))

    /**
     * Alpha 0x40, about 25%.
     */
    override val colorOnDarkBackgroundQuaternary @Composable get() = ColorToken(color = Color(0x40FFFFFF))

    /**
     * Alpha 0x26 is 38/255, about 15%.
     */
    override val colorOnDarkBackgroundQuinary @Composable get() = ColorToken(color = Color(0x26FFFFFF))

    /**
     * Alpha 0x1A is 26/255, about 10%.
     */
    override val colorOnDarkBackgroundSenary @Composable get() = ColorToken(color = Color(0x1AFFFFFF))

    /**
     * Opaque black, the inverse of colorOnDarkBackgroundPrimary.
     */
    override val colorOnDarkBackgroundInverse @Composable get() = ColorToken(color = Color(0xFF000000))


    // Selector row
    override val colorSelectorRowBg_selected @Composable get() = ColorToken(color = Color(0x0D0F0F0F))

    /**
     * Same opaque near-black as colorOnBackgroundPrimary.
     */
    override val colorSelectorRowBorder_selected @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Same value as the selected border.
     */
    override val colorSelectorRowFg_selected @Composable get() = ColorToken(color = Color(0xFF0F0F0F))


    // Selector

    override val colorSelectorBorder_default @Composable get() = ColorToken(color = Color(0x400F0F0F))

    /**
     * Opaque white fill for an unselected selector.
     */
    override val colorSelectorBg_default @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Alpha 0x00, so it draws nothing. It holds the same value as colorTransparent.
     */
    override val colorSelectorFilterBg_default @Composable get() = ColorToken(color = Color(0x00FFFFFF))

    /**
     * Opaque near-black, reused by colorControlBg_selected, colorButtonPrimaryBg_default,
     * colorTooltipBg and colorToastBg.
     */
    override val colorSelectorFilterBg_selected @Composable get() = ColorToken(color = Color(0xFF0F0F0F))


    // Selector chip and control
    override val colorSelectorChipFg_selected @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Same value as colorSelectorFilterBg_selected.
     */
    override val colorControlBg_selected @Composable get() = ColorToken(color = Color(0xFF0F0F0F))


    // Error

    override val colorError @Composable get() = ColorToken(color = Color(0xFFD4190C))

    /**
     * A lighter red than colorError, which itself holds the same value as colorAlert.
     */
    override val colorErrorOnDark @Composable get() = ColorToken(color = Color(0xFFF88279))


    // Footer

    override val colorFooterOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x00FFFFFF),
        1.0f to Color(0xFFFFFFFF),
        angle = 180,
    ))

    /**
     * Stops and angle are identical to colorFooterOverlay, running from transparent white to
     * opaque white.
     */
    override val colorFooterContainerOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x00FFFFFF),
        1.0f to Color(0xFFFFFFFF),
        angle = 180,
    ))


    // Container

    override val colorContainer @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    // Card

    override val colorCardBottomOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x00000000),
        1.0f to Color(0x80000000),
        angle = 180,
    ))


    /**
     * White for text or icons on the primary button fills.
     */
    override val colorButtonPrimaryFg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    /**
     * The button's resting fill. The pressed state swaps to the token below.
     */
    override val colorButtonPrimaryBg_default @Composable get() = ColorToken(
        color = Color(0xFF0F0F0F),
    )

    /**
     * Holds the same value as colorOnBackgroundSecondaryOpaque.
     */
    override val colorButtonPrimaryBg_pressed @Composable get() = ColorToken(
        color = Color(0xFF404040),
    )


    // Tooltip

    override val colorTooltipFg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Same opaque near-black as colorToastBg.
     */
    override val colorTooltipBg @Composable get() = ColorToken(color = Color(0xFF0F0F0F))


    // Modal

    override val colorModalFocusedProfileOverlay @Composable get() = ColorToken(color = Color(0xBFE5E5E5))


    // Blocked Profile

    override val colorBlockProfileBg @Composable get() = ColorToken(color = Color(0x40FFFFFF))

    /**
     * Alpha 0x66 is 102/255, about 40%, so the border is more opaque than the 25% background.
     */
    override val colorBlockProfileBorder @Composable get() = ColorToken(color = Color(0x66FFFFFF))


    // FAB

    override val colorFABBorder @Composable get() = ColorToken(color = Color(0x1AFFFFFF))


    // Badge and Toast
    override val colorBadgeFg @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Paired with colorToastFg for white-on-dark toasts.
     */
    override val colorToastBg @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Opaque white.
     */
    override val colorToastFg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    // Chat Bubble

    override val colorChatBubbleSentBg @Composable get() = ColorToken(color = Color(0xFFB1F6FF))

    /**
     * Same near-black as colorOnBackgroundPrimary.
     */
    override val colorChatBubbleSentFg @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Same opaque value as colorBadgeBg.
     */
    override val colorChatBubbleReceivedBg @Composable get() = ColorToken(color = Color(0xFFF2F2F2))


    // Profile Components

    override val colorTileProfileBg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    /**
     * Opaque white, the same literal as colorSheetBg and colorSurfaceBg.
     */
    override val colorDialogBg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    /**
     * Opaque white.
     */
    override val colorSheetBg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    /**
     * Opaque white.
     */
    override val colorSurfaceBg @Composable get() = ColorToken(color = Color(0xFFFFFFFF))


    /**
     * Same value as colorSelectorBorder_default, about 25% alpha.
     */
    override val colorSurfaceBorder @Composable get() = ColorToken(color = Color(0x400F0F0F))

    /**
     * The two stops differ only in alpha, from 0x00 to 0xFF, so the overlay fades in toward offset
     * 1.0.
     */
    override val colorCardStandoutsBottomOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x00000005),
        1.0f to Color(0xFF000005),
        angle = 180,
    ))

    /**
     * Same fade pattern as the standouts overlay, using RGB 0x1A1A1A.
     */
    override val colorCardStandoutsPromoBottomOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0x001A1A1A),
        1.0f to Color(0xFF1A1A1A),
        angle = 180,
    ))

    /**
     * The stops end at offset 0.45, so only the first part of the span has explicit colors.
     */
    override val colorMatchBackground @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFF9DF4FF),
        0.45f to Color(0xFFFFFFFF),
        angle = 180,
    ))


    // Subs 2 background overlay

    override val colorSubs2BackgroundBottomOverlay @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFF0F0F0F).copy(alpha = 0f),
        0.5f to Color(0xFF0F0F0F),
        angle = 180,
    ))


    // Page control

    override val colorPageControlBg_inactive @Composable get() = ColorToken(color = Color(0x400F0F0F))


    // Bottom bar

    override val colorBottomBarBg_default @Composable get() = ColorToken(color = Color(0xFFFFFFFF))

    /**
     * Opaque near-black for the selected item.
     */
    override val colorBottomBarFg_selected @Composable get() = ColorToken(color = Color(0xFF0F0F0F))

    /**
     * Same 25% alpha as colorOnBackgroundQuaternary, which dims unselected items.
     */
    override val colorBottomBarFg_unselected @Composable get() = ColorToken(color = Color(0x400F0F0F))


    // Progress bar

    override val colorProgressBar @Composable get() = ColorToken(brush = Brush.linearGradient(
        0.0f to Color(0xFF000000),
        1.0f to Color(0xFF000000),
        angle = 90,
    ))


    /**
     * Alpha 0x00, so nothing is drawn whatever the RGB bytes hold.
     */
    override val colorTransparent @Composable get() = ColorToken(color = Color(0x00FFFFFF))

}
