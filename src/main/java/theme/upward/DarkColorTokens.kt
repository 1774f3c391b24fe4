/*
 * Supplies the dark palette as a singleton ColorTokens implementation. Every member overrides a
 * token with a @Composable getter that builds a new ColorToken on each read. The ColorToken is
 * built either from one Color or, through the brush argument, from a Brush.linearGradient made
 * with the app's own angle-taking extension. Nothing is stored, so the order of reads does not
 * matter, but tokens can only be read inside composition because the getters are @Composable.
 * Colors are ARGB hex literals, so the top byte is alpha. Many tokens repeat the same literal, so
 * each must be edited on its own.
 */
package theme.upward

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken
import app.ui.graphics.linearGradient

/**
 * As an object it has one instance, and since it has no fields, sharing it across screens carries
 * no state between them.
 */
object DarkColorTokens : ColorTokens {
    /**
     * The 0xFF1A1A1A value here also appears in the surface, background, dialog, sheet, container
     * and onboarding footer tokens. Each is a separate literal, so changing one leaves the others
     * as they are.
     */
    override val colorBottomBarBg_default: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * Unselected items use white with alpha byte 0x4D, which is 77 of 255 or about 30 percent,
     * while the selected token below is fully opaque white.
     */
    override val colorBottomBarFg_unselected: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorBottomBarFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSurfaceBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorSurfaceBorder: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorBadgeBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorBadgeFg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorPageControlBg_inactive: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    /**
     * Toast and tooltip turn the scheme around, with white backgrounds and black foregrounds,
     * unlike the 0xFF1A1A1A surfaces.
     */
    override val colorToastBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorToastFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorTooltipBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorTooltipFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The stops run from the colorPrimary literal at 0 to the colorPrimaryDark literal at 1; the
     * angle value is handed as-is to the app's linearGradient extension.
     */
    override val colorProgressBar: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFFBDDDE6),
                1.00f to Color(0xFFDEEEF2),
                angle = 90
            )
        )
    override val colorDialogBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val colorSheetBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * Alpha byte 0xBF is 191 of 255, about 75 percent, so whatever lies behind still shows through
     * a quarter of the way.
     */
    override val colorModalFocusedProfileOverlay: ColorToken
        @Composable get() = ColorToken(Color(0xBF323232))
    override val colorStealth: ColorToken
        @Composable get() = ColorToken(Color(0xFF553E01))
    override val colorStealthTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF181100))
    override val colorSubs1: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF776E))
    override val colorSubs1Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFBBB7))
    override val colorSubs1TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF2E0300))
    override val colorOnSubs1: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFB078E7))
    override val colorBoostDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFD7BCF3))
    override val colorBoostTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF52198B))
    override val colorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF1B082E))
    override val colorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * colorSuccess and colorOnlinePrimary hold the same literal, so matching them after a change
     * means editing both.
     */
    override val colorSuccess: ColorToken
        @Composable get() = ColorToken(Color(0xFF199A5D))
    override val colorOnlinePrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF199A5D))
    override val colorOnSubs3: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSubs3TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    /**
     * The seven stop positions are the same as those of colorSubs3BackgroundGradient. The first
     * and last colors are both 0xFF000000. No stop is listed between 0.9222 and 1.
     */
    override val colorSubs3Gradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.0000f to Color(0xFF000000),
                0.0215f to Color(0xFF1A1A1A),
                0.2461f to Color(0xFF1A1A1A),
                0.4604f to Color(0xFF3C3C3C),
                0.5832f to Color(0xFF303030),
                0.7527f to Color(0xFF1A1A1A),
                0.9222f to Color(0xFF000000),
                angle = 124
            )
        )
    /**
     * Both stops keep the RGB bits 0x000005 and only the alpha byte moves from 0x00 to 0xFF, so
     * the overlay goes from fully transparent to opaque without its RGB changing along the way.
     */
    override val colorCardStandoutsBottomOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x00000005),
                1.00f to Color(0xFF000005),
                angle = 180
            )
        )
    /**
     * Same pattern as the standouts overlay above, but the RGB bits are the 0x1A1A1A surface
     * value, so the overlay ends matching the surface.
     */
    override val colorCardStandoutsPromoBottomOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x001A1A1A),
                1.00f to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    /**
     * Alpha 0x1A is 26 of 255, about 10 percent, the same alpha used by colorBlockProfileBg and
     * colorOnDarkBackgroundSenary.
     */
    override val colorFABBorder: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val colorSelectorBorder_default: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorSelectorFilterBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorChatBubbleSentFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorChatBubbleSentBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFBC8B2))
    override val colorChatBubbleReceivedBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorDramerenGradientDark: ColorToken
        /**
         * Has its own seven stops, separate from colorDramerenGradient. Both use angle 124, as do
         * the two Subs3 gradients.
         */
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF011C23),
                0.02f to Color(0xFF022731),
                0.24f to Color(0xFF064D60),
                0.46f to Color(0xFF156F86),
                0.58f to Color(0xFF064D60),
                0.76f to Color(0xFF01222C),
                0.93f to Color(0xFF011B23),
                angle = 124
            )
        )
    /**
     * Uses the same 0xBF alpha as colorModalFocusedProfileOverlay but different RGB bits, so the
     * two overlays dim by the same amount with different tints.
     */
    override val colorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken(Color(0xBF0F0F0F))
    /**
     * The same literal is the first stop of colorProgressBar and the value of
     * colorButtonPrimaryBg_default.
     */
    override val colorPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFBDDDE6))
    override val colorPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFDEEEF2))
    /**
     * The same literal is colorLikeAlcDark and the first stop of colorLikeAlcGradient.
     */
    override val colorPrimaryTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF7BBBCD))
    override val colorPrimaryTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF121D21))
    /**
     * Both stops carry alpha 0x33, 51 of 255 or 20 percent, so the gradient tints what lies
     * beneath rather than hiding it.
     */
    override val colorPrimarySoftGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x339CCCD9),
                1.00f to Color(0x334194AB),
                angle = 180
            )
        )
    override val colorLikeAlcDark: ColorToken
        @Composable get() = ColorToken(Color(0xFF7BBBCD))
    override val colorLikeAlcTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF192F36))
    override val colorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF21424C))
    /**
     * colorLikeAlc, colorDrameren and colorAction all hold 0xFF5AAAC0.
     */
    override val colorLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFF5AAAC0))
    override val colorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorLikeAlcGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF7BBBCD),
                1.00f to Color(0xFF285B69),
                angle = 135
            )
        )
    /**
     * Both stops are the same color, so this brush paints one flat fill even though it is built as
     * a gradient.
     */
    override val colorLikeGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFFD7ECFD),
                1.00f to Color(0xFFD7ECFD),
                angle = 135
            )
        )
    /**
     * Unlike the dark variant above, this one has six stops and its last stop sits at 0.98 rather
     * than 0.93.
     */
    override val colorDramerenGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF012D3A),
                0.20f to Color(0xFF096983),
                0.45f to Color(0xFF12A6CE),
                0.55f to Color(0xFF0C809F),
                0.80f to Color(0xFF013D4E),
                0.98f to Color(0xFF012D3A),
                angle = 124
            )
        )
    /**
     * The stop positions match colorSubs3Gradient exactly, from 0.0000 to 0.9222 at angle 124;
     * only the colors differ.
     */
    override val colorSubs3BackgroundGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.0000f to Color(0xFF7A96AC),
                0.0215f to Color(0xFFEAEFF3),
                0.2461f to Color(0xFFC2D4E1),
                0.4604f to Color(0xFFFFFFFF),
                0.5832f to Color(0xFFD4DEE5),
                0.7527f to Color(0xFFABBDC8),
                0.9222f to Color(0xFFBCCAD7),
                angle = 124
            )
        )
    /**
     * The end color is the same literal as colorSubs2TintLightest, and the start is the 0x1A1A1A
     * surface value.
     */
    override val colorSubs2SoftGradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF1A1A1A),
                1.00f to Color(0xFF021320),
                angle = 180
            )
        )
    /**
     * Alpha rises from 0 to 0x80, which is 128 of 255 or about 50 percent, so at its strongest the
     * overlay is half black.
     */
    override val colorCardBottomOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x00000000),
                1.00f to Color(0x80000000),
                angle = 180
            )
        )
    /**
     * colorOnSubs2Background pairs with this as black, and colorSubs2BackgroundBottomOverlay fades
     * into these same RGB bits.
     */
    override val colorSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(0xFFF2F9FE))
    override val colorSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFF118DF0))
    /**
     * Both stops equal the colorSubs2 literal, so the brush gives the same flat color as
     * colorSubs2.
     */
    override val colorSubs2Gradient: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF118DF0),
                1.00f to Color(0xFF118DF0),
                angle = 90
            )
        )
    override val colorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorSubs2Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFF39A0F3))
    override val colorDrameren: ColorToken
        @Composable get() = ColorToken(Color(0xFF5AAAC0))
    override val colorAction: ColorToken
        @Composable get() = ColorToken(Color(0xFF5AAAC0))
    /**
     * colorErrorOnDark, colorError and colorAlert hold one identical literal.
     */
    override val colorErrorOnDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF4C40))
    override val colorError: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF4C40))
    override val colorAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF4C40))
    override val colorAlertTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF5B0600))
    override val colorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSubs2TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF021320))
    /**
     * copy(alpha = 0.0f) keeps the RGB bits and zeroes alpha, the same result as 0x00F2F9FE. With
     * the second stop at 0.5, the whole fade is listed in the first half, and no stop is given
     * past 0.5.
     */
    override val colorSubs2BackgroundBottomOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFFF2F9FE).copy(alpha = 0.0f),
                0.5f to Color(0xFFF2F9FE),
                angle = 180
            )
        )
    /**
     * The first stop is at 0.6, so no stop is listed below it. Between 0.6 and 1.0 the color goes
     * from opaque 0x1A1A1A to the same RGB at zero alpha.
     */
    override val colorInputFieldTopScrim: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.6f to Color(0xFF1A1A1A),
                1.0f to Color(0x001A1A1A),
                angle = 180
            )
        )
    /**
     * The leading and trailing fades mirror each other: the same two colors with their stop order
     * swapped, and both use angle 90.
     */
    override val ScrollFadeLeading: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF232323),
                1.00f to Color(0x00000000),
                angle = 90
            )
        )
    override val ScrollFadeTrailing: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x00000000),
                1.00f to Color(0xFF232323),
                angle = 90
            )
        )
    /**
     * Fades from transparent black to the opaque 0x1A1A1A surface value, whereas
     * colorFooterOverlay further down ends on white.
     */
    override val colorFooterContainerOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x00000000),
                1.00f to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    /**
     * The OnBackground ramp raises white's alpha from Senary 0x0D (13 of 255, about 5 percent)
     * through Quinary 0x14, Quaternary 0x4D, Tertiary 0x8C and Secondary 0xBF to Primary 0xFF. The
     * Opaque siblings give a solid grey at each level instead.
     */
    override val colorOnBackgroundSenary: ColorToken
        @Composable get() = ColorToken(Color(0x0DFFFFFF))
    override val colorOnBackgroundSenaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    /**
     * The OnDarkBackground tokens differ from the plain OnBackground ones only at Senary, Quinary,
     * Quaternary and Tertiary; Secondary, Primary and Inverse hold identical literals.
     */
    override val colorOnDarkBackgroundSenary: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val colorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x14FFFFFF))
    /**
     * The Senary and Quinary opaque siblings are both 0xFF232323, so the two levels match once
     * drawn opaque.
     */
    override val colorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF232323))
    override val colorOnDarkBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x26FFFFFF))
    override val colorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x4DFFFFFF))
    override val colorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF666666))
    /**
     * Here the dark variant is lower than the plain one, 0x40 (64) against 0x4D (77), while at
     * Senary and Quinary the dark variant is higher.
     */
    override val colorOnDarkBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val colorOnBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x8CFFFFFF))
    override val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF999999))
    override val colorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x80FFFFFF))
    override val colorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val colorOnBackgroundSecondaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFCCCCCC))
    override val colorOnDarkBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val colorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnDarkBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The gradient starts on its own top color and ends on the 0x1A1A1A surface value, which
     * colorOnboardingFooterBackground also uses.
     */
    override val colorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF2F2301),
                1.00f to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    override val colorOnboardingFooterBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * The last stop is at 0.45 and lands on the 0x1A1A1A surface value.
     */
    override val colorMatchBackground: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0xFF7A2907),
                0.45f to Color(0xFF1A1A1A),
                angle = 180
            )
        )
    /**
     * Zero alpha makes this fully transparent, like colorTransparent.
     * colorSelectorFilterBg_default is also zero alpha but keeps white RGB bits.
     */
    override val colorSelectorBg_default: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))
    override val colorSelectorRowBorder_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Alpha 0x14 is 20 of 255, about 8 percent, the same white as colorOnBackgroundQuinary.
     */
    override val colorSelectorRowBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val colorSelectorFilterBg_default: ColorToken
        @Composable get() = ColorToken(Color(0x00FFFFFF))
    override val colorSelectorChipFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    override val colorSelectorRowFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorControlBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The background alpha 0x1A and border alpha 0x0D match colorOnDarkBackgroundSenary and
     * colorOnBackgroundSenary respectively.
     */
    override val colorBlockProfileBg: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val colorBlockProfileBorder: ColorToken
        @Composable get() = ColorToken(Color(0x0DFFFFFF))
    override val colorContainer: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * Unlike colorFooterContainerOverlay, this overlay fades from transparent white to opaque
     * white rather than to the dark surface value.
     */
    override val colorFooterOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = Brush.linearGradient(
                0.00f to Color(0x00FFFFFF),
                1.00f to Color(0xFFFFFFFF),
                angle = 180
            )
        )
    /**
     * The same zero literal is used for colorSelectorBg_default and as the transparent end of the
     * scroll fade and card overlay gradients.
     */
    override val colorTransparent: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))
    override val colorTileProfileBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The default and pressed values are the colorPrimary and colorPrimaryDark literals, in that
     * order.
     */
    override val colorButtonPrimaryBg_default: ColorToken
        @Composable get() = ColorToken(Color(0xFFBDDDE6))
    override val colorButtonPrimaryBg_pressed: ColorToken
        @Composable get() = ColorToken(Color(0xFFDEEEF2))
    override val colorButtonPrimaryFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * colorOnLike, colorOnLikeAlc, colorOnPrimary and colorButtonPrimaryFg all hold 0xFF000000.
     */
    override val colorOnLike: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))
}
