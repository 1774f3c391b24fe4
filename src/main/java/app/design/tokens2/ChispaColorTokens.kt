/*
 * Supplies one theme's palette by overriding ColorTokens properties with fixed values. Most
 * getters wrap a single ARGB Color in a ColorToken. Others wrap a Brush built by linearGradient
 * from offset-to-color pairs plus an angle. Three getters defer to the interface default through
 * super. Each getter is @Composable, so it can be read only from composition, and every read
 * evaluates its expression again and builds a new ColorToken. Many tokens repeat the same literal,
 * so changing one shade means finding every property that carries it.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * Literals follow Compose's ARGB packing, with alpha in the top eight bits. So 4294967295L is
 * opaque white (#FFFFFFFF, as noted further down), and any value under 16777216 has zero alpha and
 * draws nothing. Literals up to 2147483647 compile as Int. Larger ones need the L suffix to reach
 * the Long overload, and both overloads read the same layout.
 */
object ChispaColorTokens : ColorTokens {
    override val colorSubs3Background: ColorToken
        /**
         * The same literal fills the middle stops of colorSubs3BackgroundGradient and ends
         * colorCardStandoutsPromoBottomOverlay. Changing it here alone makes these surfaces stop
         * matching.
         */
        @Composable get() = ColorToken(Color(4279900698L))

    override val colorSubs2BackgroundBottomOverlay: ColorToken
        /**
         * Both stops derive from one color, and the first is made fully transparent by copy(alpha
         * = 0f), so the fade changes opacity only. The opaque stop sits at offset 0.5 rather than
         * 1.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4279176975L).copy(alpha = 0f),
                0.5f to Color(4279176975L), angle = 180
            )
        )

    override val colorBlockProfileBorder: ColorToken
        /**
         * 1728053247 is below Int.MAX_VALUE, so this call takes the Int overload without an L
         * suffix.
         */
        @Composable get() = ColorToken(Color(1728053247))

    override val colorPrimaryOverlay: ColorToken
        /**
         * Same literal as colorOnBackgroundSecondary.
         */
        @Composable get() = ColorToken(Color(3205435151L))

    override val colorLikeAlcGradient: ColorToken
        /**
         * The end stop is the colorSuccess literal.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4286891347L),
                1f to Color(4279732481L), angle = 135
            )
        )

    override val colorOnLike: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSubs2Dark: ColorToken
        @Composable get() = ColorToken(Color(4289352961L))

    /**
     * This defers to the ColorTokens default, so a change to that default also changes this theme.
     * The same holds for colorDramerenGradient and colorDrameren.
     */
    override val colorDramerenGradientDark: ColorToken
        @Composable get() = super.colorDramerenGradientDark

    override val colorPrimaryTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4294890751L))

    override val colorSubs2Gradient: ColorToken
        /**
         * The end stop equals colorSubs2, so the gradient finishes on that flat token's color.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4294940981L), 1f to
                        Color(4294868738L), angle = 90
            )
        )

    /**
     * 219090703 is also used by colorOnBackgroundSenary and colorSelectorRowBg_selected.
     */
    override val colorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(
            Color(219090703)
        )

    override val colorLikeGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4294443263L),
                1f to Color(4294393856L), angle = 135
            )
        )

    override val colorBottomBarBg_default: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSelectorRowFg_selected: ColorToken
        /**
         * 4279176975L is shared by many tokens here, including colorSubs2Background,
         * colorButtonPrimaryBg_default, colorOnBackgroundPrimary and colorTooltipBg, and by the
         * colorSubs2BackgroundBottomOverlay gradient.
         */
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnSubs1: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorBadgeFg: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorToastBg: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorAlert: ColorToken
        /**
         * Same literal as colorError. colorErrorOnDark uses a different one.
         */
        @Composable get() = ColorToken(Color(4292289332L))

    override val colorCardBottomOverlay: ColorToken
        /**
         * Color(0) has every channel zero, so it is fully transparent. 2147483648L is 2^31, which
         * sets only the top alpha bit and leaves RGB zero. The overlay therefore goes from clear
         * to partly opaque black.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(0), 1f to Color(2147483648L),
                angle = 180
            )
        )

    override val colorSubs2SoftGradient: ColorToken
        /**
         * Starts at the #FFFFFFFF literal and ends on the colorSubs2TintLightest literal.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4294967295L),
                1f to Color(4294960588L), angle = 180
            )
        )

    override val colorSelectorBorder_default: ColorToken
        /**
         * 1074728719 also backs colorPageControlBg_inactive, colorBottomBarFg_unselected,
         * colorSurfaceBorder and colorOnBackgroundQuaternary.
         */
        @Composable get() = ColorToken(Color(1074728719))

    override val colorPageControlBg_inactive: ColorToken
        @Composable get() = ColorToken(Color(1074728719))

    override val colorOnBackgroundSenary: ColorToken
        @Composable get() = ColorToken(Color(219090703))

    override val colorSelectorChipFg_selected: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorAction: ColorToken
        @Composable get() = ColorToken(Color(4284708805L))

    override val colorLikeAlcTint: ColorToken
        @Composable get() = ColorToken(Color(4291946943L))

    override val colorAlertTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4294296520L))

    override val colorSheetBg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorDialogBg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorButtonPrimaryBg_pressed: ColorToken
        /**
         * Same literal as colorOnBackgroundSecondaryOpaque.
         */
        @Composable get() = ColorToken(Color(4282400832L))

    override val colorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnlinePrimary: ColorToken
        /**
         * Same literal as colorLikeAlcDark.
         */
        @Composable get() = ColorToken(Color(4280069129L))

    override val colorBottomBarFg_selected: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorSubs3TintLightest: ColorToken
        @Composable get() = ColorToken(Color(4292404974L))

    override val colorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() =
            ColorToken(Color(4291611852L))

    override val colorPrimary: ColorToken
        /**
         * 4278190080L is 255 × 16777216: a full alpha byte with zero RGB. colorPrimaryTint,
         * colorPrimaryDark, colorOnDarkBackgroundInverse and colorOnSubs3 repeat it, and so do
         * both colorProgressBar stops.
         */
        @Composable get() = ColorToken(Color(4278190080L))

    override val colorTileProfileBg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorSubs2: ColorToken
        @Composable get() = ColorToken(Color(4294868738L))

    override val colorOnSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorFooterContainerOverlay: ColorToken
        /**
         * 16777215 is 16777216 − 1: all RGB bits set, alpha zero. Adding the full alpha byte
         * (4278190080) gives the end stop 4294967295, so the fade varies opacity only.
         * colorFooterOverlay holds the identical brush.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(16777215),
                1f to Color(4294967295L), angle = 180
            )
        )

    override val colorError: ColorToken
        @Composable get() = ColorToken(Color(4292289332L))

    override val colorLikeAlcDark: ColorToken
        @Composable get() = ColorToken(Color(4280069129L))

    override val ScrollFadeLeading: ColorToken
        /**
         * ScrollFadeTrailing uses the same two stops in reverse order at the same angle, so the
         * two fades mirror each other. 4294111986L is also the colorBadgeBg and
         * colorChatBubbleReceivedBg literal.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4294111986L),
                1f to Color(16777215), angle = 90
            )
        )

    override val colorStealth: ColorToken
        @Composable get() = ColorToken(Color(4294824804L))

    override val colorOnDarkBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(
            Color(654311423)
        )

    /**
     * Same literal as colorPrimaryTintLightest.
     */
    override val colorChatBubbleSentBg: ColorToken
        @Composable get() = ColorToken(Color(4294890751L))

    override val colorDramerenGradient: ColorToken
        @Composable get() = super.colorDramerenGradient

    override val colorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(
            Color(2164260863L)
        )

    override val colorProgressBar: ColorToken
        /**
         * Both stops hold the colorPrimary literal, so the brush paints one uniform color. A
         * visible ramp needs one stop changed.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4278190080L), 1f to
                        Color(4278190080L), angle = 90
            )
        )

    override val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(4284900966L))

    override val colorSelectorRowBg_selected: ColorToken
        @Composable get() = ColorToken(
            Color(219090703)
        )

    override val colorSelectorRowBorder_selected: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorOnBackgroundSecondaryOpaque: ColorToken
        /**
         * Same value as colorButtonPrimaryBg_pressed.
         */
        @Composable get() = ColorToken(
            Color(4282400832L)
        )

    override val colorModalFocusedProfileOverlay: ColorToken
        @Composable get() = ColorToken(
            Color(3219514853L)
        )

    override val colorBottomBarFg_unselected: ColorToken
        @Composable get() = ColorToken(Color(1074728719))

    override val colorSubs1: ColorToken
        @Composable get() = ColorToken(Color(4293020249L))

    override val colorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(4292404974L))

    override val colorOnDarkBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(4278190080L))

    override val colorControlBg_selected: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorErrorOnDark: ColorToken
        @Composable get() = ColorToken(Color(4293355637L))

    override val ScrollFadeTrailing: ColorToken
        /**
         * Mirror of ScrollFadeLeading. Keep the two stop values in step when editing either.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(16777215),
                1f to Color(4294111986L), angle = 90
            )
        )

    override val colorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4293718008L))

    override val colorTooltipFg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorPrimaryTint: ColorToken
        @Composable get() = ColorToken(Color(4278190080L))

    override val colorCardStandoutsPromoBottomOverlay: ColorToken
        /**
         * 1710618 + 4278190080 = 4279900698. Both stops therefore share RGB with
         * colorSubs3Background, and only alpha goes from zero to full.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(1710618),
                1f to Color(4279900698L), angle = 180
            )
        )

    override val colorOnDarkBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(
            Color(3221225471L)
        )

    override val colorPrimarySoftGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(872410623),
                1f to Color(872047871), angle = 180
            )
        )

    override val colorSubs1Dark: ColorToken
        @Composable get() = ColorToken(Color(4286649631L))

    override val colorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(
            Color(1074728719)
        )

    override val colorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSelectorBg_default: ColorToken
        /**
         * Below 16777216, so alpha is zero. colorTransparent and colorSelectorFilterBg_default use
         * the same literal.
         */
        @Composable get() = ColorToken(Color(16777215))

    override val colorOnBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorTransparent: ColorToken
        @Composable get() = ColorToken(Color(16777215))

    override val colorSubs1TintLightest: ColorToken
        @Composable get() = ColorToken(Color(4294631907L))

    override val colorPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(4278190080L))

    override val colorSelectorFilterBg_selected: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorButtonPrimaryBg_default: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorOnboardingFooterBackground: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorButtonPrimaryFg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(4284725283L))

    override val colorInputFieldTopScrim: ColorToken
        /**
         * The opaque white stop starts at offset 0.6 rather than 0, and ends transparent at 1.
         * This is the reverse stop order of colorFooterOverlay at the same angle.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0.6f to Color(4294967295L),
                1f to Color(16777215), angle = 180
            )
        )

    override val colorSubs3BackgroundGradient: ColorToken
        /**
         * Seven stops run from a negative first offset to 0.9222, so the list does not span
         * exactly 0 to 1. Placement of such offsets rests with linearGradient. Opaque black ends
         * frame a plateau of the colorSubs3Background literal.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                -0.0301f to Color(4278190080L),
                0.0215f to Color(4279900698L),
                0.2461f to Color(4279900698L),
                0.4604f to Color(4282137660L),
                0.5832f to Color(4281348144L),
                0.7527f to Color(4279900698L),
                0.9222f to Color(4278190080L),
                angle = 124
            )
        )

    override val colorFABBorder: ColorToken
        /**
         * Same literal as colorOnDarkBackgroundSenary.
         */
        @Composable get() = ColorToken(Color(452984831))

    override val colorBadgeBg: ColorToken
        @Composable get() = ColorToken(Color(4294111986L))

    override val colorOnSubs3: ColorToken
        @Composable get() = ColorToken(Color(4278190080L))

    override val colorChatBubbleReceivedBg: ColorToken
        @Composable get() = ColorToken(Color(4294111986L))

    override val colorOnDarkBackgroundQuaternary: ColorToken
        /**
         * Same literal as colorBlockProfileBg.
         */
        @Composable get() = ColorToken(Color(1090519039))

    override val colorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4293982442L))

    override val colorBoostDark: ColorToken
        @Composable get() = ColorToken(Color(4283262141L))

    override val colorStealthTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4294964959L))

    override val colorOnBackgroundTertiary: ColorToken
        /**
         * 2349797135L exceeds Int.MAX_VALUE, hence the L suffix.
         */
        @Composable get() = ColorToken(Color(2349797135L))

    override val colorSurfaceBorder: ColorToken
        @Composable get() = ColorToken(Color(1074728719))

    override val colorCardStandoutsBottomOverlay: ColorToken
        /**
         * 4278190085 − 5 = 4278190080, the full alpha byte. Both stops share RGB and differ only
         * in alpha, fading from clear to opaque.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(5),
                1f to Color(4278190085L),
                angle = 180
            )
        )

    override val colorFooterOverlay: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(16777215),
                1f to Color(4294967295L), angle = 180
            )
        )

    override val colorContainer: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorToastFg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSubs3Gradient: ColorToken
        /**
         * Reuses the offsets 0.0215 to 0.9222 and angle 124 of colorSubs3BackgroundGradient,
         * without its negative first stop. Editing one set of offsets without the other makes
         * their bands no longer line up.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0.0215f to Color(4293586931L),
                0.2461f to Color(4290958561L),
                0.4604f to Color(4294967295L), // #FFFFFFFF
                0.5832f to Color(4292140773L),
                0.7527f to Color(4289445320L),
                0.9222f to Color(4290562775L),
                angle = 124
            )
        )

    override val colorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(4294111986L))

    override val colorBlockProfileBg: ColorToken
        @Composable get() = ColorToken(Color(1090519039))

    override val colorMatchBackground: ColorToken
        /**
         * The white stop sits at 0.45 rather than 1.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                0f to Color(4294743807L),
                0.45f to Color(4294967295L), // #FFFFFFFF
                angle = 180
            )
        )

    override val colorDrameren: ColorToken
        @Composable get() = super.colorDrameren

    override val colorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(3205435151L))

    override val colorSuccess: ColorToken
        /**
         * Same literal as the end of colorLikeAlcGradient.
         */
        @Composable get() = ColorToken(Color(4279732481L))

    override val colorSurfaceBg: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorSubs2TintLightest: ColorToken
        @Composable get() = ColorToken(Color(4294960588L))

    override val colorOnBackgroundSenaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(4294111986L))

    override val colorOnDarkBackgroundSenary: ColorToken
        @Composable get() = ColorToken(Color(452984831))

    override val colorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorBackground: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(4294967295L))

    override val colorChatBubbleSentFg: ColorToken
        @Composable get() = ColorToken(Color(4279176975L))

    override val colorBoost: ColorToken
        /**
         * Same literal as colorAction.
         */
        @Composable get() = ColorToken(Color(4284708805L))

    override val colorBoostTint: ColorToken
        @Composable get() = ColorToken(Color(4286155469L))

    override val colorSelectorFilterBg_default: ColorToken
        @Composable get() = ColorToken(Color(16777215))

    override val colorTooltipBg: ColorToken
        /**
         * The tooltip pair matches the toast pair, colorToastBg and colorToastFg, literal for
         * literal.
         */
        @Composable get() = ColorToken(Color(4279176975L))
}
