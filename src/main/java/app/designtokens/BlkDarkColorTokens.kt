/*
 * Supplies a dark color palette by implementing ColorTokens with a stateless object whose members
 * are composable getters, each returning a ColorToken built from hard-coded values. Each token
 * wraps either one solid Color, written as an 0xAARRGGBB literal whose top byte is alpha, or a
 * Brush from the app's linearGradient helper, which takes fraction-to-color stops plus an angle.
 * Because every getter is @Composable, tokens can only be read inside a composition, and each read
 * calls ColorToken again instead of returning a stored value. Tokens are separate literals, so
 * equal values in different tokens must be edited one by one.
 */
package app.designtokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * Internal limits direct references to this object to its own module. With no backing fields,
 * tokens can be read in any order and repeated reads give equal values.
 */
internal object BlkDarkColorTokens : ColorTokens {

    // Background & Surface
    override val colorBackground: ColorToken
        /**
         * Opaque black; colorOnBackgroundInverse, colorDialogBg and colorBottomBarBg_default
         * repeat the same literal.
         */
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnBackgroundSenary: ColorToken
        /**
         * Alpha byte 0x0D is 13 of 255, about 5% white; colorBlockProfileBorder uses the identical
         * literal.
         */
        @Composable get() = ColorToken(Color(0x0DFFFFFF))
    override val colorOnBackgroundSecondary: ColorToken
        /**
         * 0xBF is 191 of 255, so this white is about 75% opaque; colorOnDarkBackgroundSecondary
         * has the same value.
         */
        @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val colorOnBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorPrimaryOverlay: ColorToken
        /**
         * Same 0xBF alpha, about 75%, applied to the near-black 0x0F0F0F that
         * colorOnboardingBackground uses fully opaque.
         */
        @Composable get() = ColorToken(Color(0xBF0F0F0F))
    override val colorOnBackgroundQuinary: ColorToken
        /**
         * 0x14 alpha is 20 of 255, roughly 8% white; colorSelectorRowBg_selected shares it.
         */
        @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val colorContainer: ColorToken
        /**
         * 0xFF1A1A1A is also the value of colorSurfaceBg and colorSheetBg, and several gradients
         * below end on it, so changing it here leaves their end stops on the old gray.
         */
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorSurfaceBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorSurfaceBorder: ColorToken
        /**
         * 0x4D alpha is 77 of 255, about 30%; colorOnBackgroundQuaternary,
         * colorSelectorBorder_default, colorBottomBarFg_unselected and colorPageControlBg_inactive
         * repeat this literal.
         */
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorSheetBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorTileProfileBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorMatchBackground: ColorToken
        /**
         * Goes from light cyan at stop 0 to opaque black at stop 0.45, so black is reached before
         * the midpoint and no stop lies between 0.45 and 1.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF9DF4FF),
                0.45F to Color(0xFF000000),
                angle = 180
            )
        )
    override val colorBlockProfileBg: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val colorBlockProfileBorder: ColorToken
        @Composable get() = ColorToken(Color(0x0DFFFFFF))
    override val colorDialogBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnBackgroundTertiary: ColorToken
        /**
         * 0x8C alpha is 140 of 255, about 55%; the on-dark tertiary token uses 0x80, so the two
         * families do not share alphas.
         */
        @Composable get() = ColorToken(Color(0x8CFFFFFF))

    // Transparent & Overlay
    override val colorTransparent: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))
    override val colorFooterContainerOverlay: ColorToken
        /**
         * Starts at transparent black, whereas colorCardStandoutsPromoBottomOverlay starts at
         * transparent 0x1A1A1A; both end on opaque 0xFF1A1A1A.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x00000000),
                1F to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    override val colorCardBottomOverlay: ColorToken
        /**
         * Ends at 0x80 black, 128 of 255, so even its darkest end is only about half opaque.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x00000000),
                1F to Color(0x80000000),
                angle = 180
            )
        )
    override val ScrollFadeLeading: ColorToken
        /**
         * Mirrors ScrollFadeTrailing: same angle 90 and same two colors, with 0xFF232323 at stop 0
         * here and at stop 1 there, so keeping them symmetric means editing both.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF232323),
                1F to Color(0x00000000),
                angle = 90
            )
        )
    override val ScrollFadeTrailing: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x00000000),
                1F to Color(0xFF232323),
                angle = 90
            )
        )
    override val colorCardStandoutsBottomOverlay: ColorToken
        /**
         * Both stops carry the RGB bytes 0x000005; only alpha changes, from 0 to full.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x00000005),
                1F to Color(0xFF000005),
                angle = 180
            )
        )
    override val colorCardStandoutsPromoBottomOverlay: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x001A1A1A),
                1F to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    override val colorModalFocusedProfileOverlay: ColorToken
        /**
         * About 75% alpha again, over gray 0x323232, lighter than the near-black of
         * colorPrimaryOverlay.
         */
        @Composable get() = ColorToken(Color(0xBF323232))
    override val colorInputFieldTopScrim: ColorToken
        /**
         * The opaque stop sits at 0.6 rather than 0, so the fade to transparent spans only the
         * last 0.4 of the range; both stops keep 0x1A1A1A, so only alpha changes.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0.6F to Color(0xFF1A1A1A),
                1F to Color(0x001A1A1A),
                angle = 180
            )
        )

    // Primary & Secondary
    override val colorPrimary: ColorToken
        /**
         * White primary with black colorOnPrimary; colorPrimaryTint and colorPrimaryDark use the
         * same white.
         */
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorPrimaryTint: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorPrimaryTintLightest: ColorToken
        /**
         * Dark teal 0xFF004C55, the same literal as colorChatBubbleSentBg.
         */
        @Composable get() = ColorToken(Color(0xFF004C55))
    override val colorPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorPrimarySoftGradient: ColorToken
        /**
         * Both stops have alpha 0x33, 51 of 255 or 20%, so the whole gradient is translucent and
         * only the hue shifts.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0x336DEFFF),
                1F to Color(0x330097AA),
                angle = 180
            )
        )

    // Accent Stealth
    override val colorStealth: ColorToken
        /**
         * Like colorBoostTintLightest and colorAlertTintLightest, the lightest tint 0xFF181100 is
         * darker than its base color.
         */
        @Composable get() = ColorToken(Color(0xFF553F01))
    override val colorStealthTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF181100))

    // Accent Boost
    override val colorBoost: ColorToken
        /**
         * colorBoostDark, 0xFFC39AED, is lighter than this base on every channel, so the Dark
         * suffix does not mean a darker shade here.
         */
        @Composable get() = ColorToken(Color(0xFFB078E7))
    override val colorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorBoostDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFC39AED))
    override val colorBoostTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF6D21B9))
    override val colorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF36105C))

    // Accent Like
    override val colorLikeAlcGradient: ColorToken
        /**
         * Both stops are opaque; the end color equals colorLikeAlcTint, and angle 135 matches
         * colorLikeGradient.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF23E8BA),
                1F to Color(0xFF15C59C),
                angle = 135
            )
        )
    override val colorLikeAlcTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF15C59C))
    override val colorLikeAlc: ColorToken
        /**
         * colorLikeAlcDark, 0xFFBCFFE7, is lighter than this base, like the boost and subscription
         * Dark tokens.
         */
        @Composable get() = ColorToken(Color(0xFF4FECC8))
    override val colorLikeAlcDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFBCFFE7))
    override val colorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorLikeGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF24E7FF),
                1F to Color(0xFF00D0EA),
                angle = 135
            )
        )
    override val colorOnLike: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorLikeAlcTintLightest: ColorToken
        /**
         * Declared apart from the other LikeAlc tokens; the order of overrides has no effect on
         * the values.
         */
        @Composable get() = ColorToken(Color(0xFF074234))

    // Accent Alert
    override val colorAlert: ColorToken
        /**
         * colorError is a separate, lighter red 0xFFF88279, so alert and error colors are set
         * independently.
         */
        @Composable get() = ColorToken(Color(0xFFD4190C))
    override val colorAlertTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF3E0804))
    override val colorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorProgressBar: ColorToken
        /**
         * Both stops are opaque white, so the brush paints uniform white although the token is a
         * gradient.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFFFFFFFF),
                1F to Color(0xFFFFFFFF),
                angle = 90
            )
        )

    // Subscriptions
    override val colorSubs1: ColorToken
        /**
         * Its Dark variant 0xFFFCC381 is lighter and its TintLightest 0xFF291600 much darker.
         */
        @Composable get() = ColorToken(Color(0xFFF88702))
    override val colorSubs1Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFCC381))
    override val colorSubs1TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF291600))
    override val colorSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFFD75577))
    override val colorSubs2Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFFE48EA4))
    override val colorSubs2TintLightest: ColorToken
        /**
         * The same dark red ends colorSubs2SoftGradient.
         */
        @Composable get() = ColorToken(Color(0xFF3E0000))
    override val colorSubs3TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorSubs2Gradient: ColorToken
        /**
         * Ends at 0xFFD75577, the colorSubs2 value.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFFDE718E),
                1F to Color(0xFFD75577),
                angle = 90
            )
        )
    override val colorSubs3Gradient: ColorToken
        /**
         * Seven stops rise from black through 0x1A1A1A to a 0x3C3C3C peak at 0.4604 and fall back
         * to black at 0.9222, with no stop at 1. Positions and angle 124 match
         * colorSubs3BackgroundGradient, so editing one list leaves the two out of step.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF000000),
                0.0215F to Color(0xFF1A1A1A),
                0.2461F to Color(0xFF1A1A1A),
                0.4604F to Color(0xFF3C3C3C),
                0.5832F to Color(0xFF303030),
                0.7527F to Color(0xFF1A1A1A),
                0.9222F to Color(0xFF000000),
                angle = 124
            )
        )
    override val colorSubs3BackgroundGradient: ColorToken
        /**
         * Light counterpart of colorSubs3Gradient on the same stops; its white peak sits at
         * 0.4604, where the dark version reaches its lightest gray.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF7A96AC),
                0.0215F to Color(0xFFEAEFF3),
                0.2461F to Color(0xFFC2D4E1),
                0.4604F to Color(0xFFFFFFFF),
                0.5832F to Color(0xFFD4DEE5),
                0.7527F to Color(0xFFABBDC8),
                0.9222F to Color(0xFFBCCAD7),
                angle = 124
            )
        )
    override val colorSubs2BackgroundBottomOverlay: ColorToken
        /**
         * copy(alpha = 0F) gives white with zero alpha, the same color as the 0x00FFFFFF stop in
         * colorFooterOverlay, so only alpha changes; full white is reached at 0.5.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0.0F to Color(0xFFFFFFFF).copy(alpha = 0F),
                0.5F to Color(0xFFFFFFFF),
                angle = 180
            )
        )
    override val colorSubs2SoftGradient: ColorToken
        /**
         * Opaque at both ends, from black to the colorSubs2TintLightest red.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0F to Color(0xFF000000),
                1F to Color(0xFF3E0000),
                angle = 180
            )
        )
    override val colorSubs3Background: ColorToken
        /**
         * White surfaces with black content via colorOnSubs3Background; colorSubs2Background and
         * colorOnSubs2Background repeat the pair.
         */
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnSubs1: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs3: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    // Error
    override val colorError: ColorToken
        /**
         * colorErrorOnDark is the same literal, so in this palette the two tokens look identical.
         */
        @Composable get() = ColorToken(Color(0xFFF88279))
    override val colorErrorOnDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFF88279))

    // Stroke & Dividers
    override val colorOnBackgroundQuaternary: ColorToken
        /**
         * Alpha 0x4D, about 30%, while the on-dark version uses 0x40, 64 of 255 or 25%.
         */
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorOnDarkBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val colorOnDarkBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x26FFFFFF))
    override val colorOnDarkBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnDarkBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val colorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x80FFFFFF))
    override val colorOnDarkBackgroundSenary: ColorToken
        /**
         * 0x1A alpha is 26 of 255, about 10%, the same literal as colorBlockProfileBg and
         * colorFABBorder.
         */
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    // Onboarding
    override val colorOnboardingFooterBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    // Background Quaternary / Quinary / Secondary / Senary / Tertiary Opaque
    override val colorOnBackgroundQuaternaryOpaque: ColorToken
        /**
         * Opaque tokens are fixed grays, not derived from the translucent ones: 0x4D white over
         * black gives 0x4D4D4D, not 0x666666.
         */
        @Composable get() = ColorToken(Color(0xFF666666))
    override val colorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorOnBackgroundSecondaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFCCCCCC))
    override val colorOnBackgroundSenaryOpaque: ColorToken
        /**
         * Quinary and senary opaque share 0xFF232323, though their translucent forms use different
         * alphas, 0x14 and 0x0D.
         */
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF999999))

    // Buttons
    override val colorButtonPrimaryFg: ColorToken
        /**
         * The pressed state changes only the background, from white to 0xFFCCCCCC; this foreground
         * stays black.
         */
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorButtonPrimaryBg_default: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorButtonPrimaryBg_pressed: ColorToken
        @Composable get() = ColorToken(Color(0xFFCCCCCC))

    // FAB
    override val colorFABBorder: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    // Status
    override val colorAction: ColorToken
        @Composable get() = ColorToken(Color(0xFFFE7133)) // Action Orange
    override val colorOnlinePrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF1CAC09))
    override val colorSuccess: ColorToken
        @Composable get() = ColorToken(Color(0xFF63B823))

    // Components
    override val colorBottomBarBg_default: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorControlBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val colorSelectorRowBg_selected: ColorToken
        /**
         * Selected rows get an 8% white fill, 0x14 alpha, with opaque white text and border.
         */
        @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val colorSelectorRowFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSelectorRowBorder_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSelectorBg_default: ColorToken
        /**
         * Transparent black, equal to colorTransparent, while colorSelectorFilterBg_default is
         * transparent white; neither paints anything as a solid fill.
         */
        @Composable get() = ColorToken(Color(0x00000000))
    override val colorSelectorBorder_default: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorSelectorChipFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorChatBubbleSentBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF004C55))
    override val colorChatBubbleSentFg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorChatBubbleReceivedBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorBadgeBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorBadgeFg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorToastBg: ColorToken
        /**
         * Toasts and tooltips invert the palette: white background, black foreground.
         */
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorToastFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorTooltipBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorTooltipFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorFooterOverlay: ColorToken
        /**
         * Fades from transparent to opaque white, so this overlay ends light in an otherwise dark
         * palette.
         */
        @Composable get() = ColorToken(Brush.linearGradient(
            0F to Color(0x00FFFFFF),
            1F to Color(0xFFFFFFFF),
            angle = 180
        ))
    override val colorBottomBarFg_unselected: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorBottomBarFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSelectorFilterBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSelectorFilterBg_default: ColorToken
        /**
         * Zero alpha makes the default invisible; only the selected state, opaque white, paints a
         * fill.
         */
        @Composable get() = ColorToken(Color(0x00FFFFFF))
    override val colorPageControlBg_inactive: ColorToken
        /**
         * About 30% white, the same literal as colorBottomBarFg_unselected.
         */
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
}
