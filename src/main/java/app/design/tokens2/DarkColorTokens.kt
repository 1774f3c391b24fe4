/*
 * Supplies the dark-theme colour values for the ColorTokens contract as one internal singleton
 * with no state of its own. Each overridden property has a @Composable getter that wraps a
 * hard-coded literal in a new ColorToken on every read. Most tokens wrap a solid Color. The rest
 * wrap a Brush from the imported linearGradient helper, built from Float-to-Color stop pairs and
 * an angle. No token reads another, so values never depend on call order, and equal colours across
 * tokens are separate literals that must be edited one by one.
 */
package app.design.tokens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken
import app.ui.graphics.linearGradient

/**
 * Dark mode color tokens.
 */
internal object DarkColorTokens : ColorTokens {

    /**
     * colorPrimary, colorPrimaryDark and colorPrimaryTint all return the same opaque white, but as
     * three independent literals, so changing one leaves the other two unchanged.
     */
    override val colorPrimary: ColorToken
        @Composable
        get() {
            // Compose's Color(Long) reads the literal as 0xAARRGGBB, so the first byte is alpha:
            // 0xFF is fully opaque and 0x00 is fully transparent.
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorPrimaryDark: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorPrimaryTint: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorPrimaryTintLightest: ColorToken
        @Composable
        get() {
            // Same literal, 0xFF530055, as colorChatBubbleSentBg further down.
            return ColorToken(Color(0xFF530055))
        }

    override val colorOnPrimary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorAction: ColorToken
        @Composable
        get() {
            // Same literal, 0xFF6377C5, as colorBoost further down; the two are not linked in
            // code.
            return ColorToken(Color(0xFF6377C5))
        }

    override val colorOnBoost: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorContainer: ColorToken
        @Composable
        get() {
            // 0xFF1A1A1A is repeated in colorSurfaceBg and colorSheetBg.
            return ColorToken(Color(0xFF1A1A1A))
        }

    override val colorOnBackgroundPrimary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorOnBackgroundSecondary: ColorToken
        @Composable
        get() {
            // Alpha 0xBF is 191 of 255, about 75% opaque white, so the shade seen depends on what
            // lies underneath.
            return ColorToken(Color(0xBFFFFFFF))
        }

    override val colorOnBackgroundSecondaryOpaque: ColorToken
        @Composable
        get() {
            // The opaque variant is not exactly 75% white over black: that blend would give 191
            // (0xBF) per channel, against 0xCC (204) here, so swapping one token for the other
            // changes the rendered grey.
            return ColorToken(Color(0xFFCCCCCC))
        }

    override val colorOnBackgroundTertiary: ColorToken
        @Composable
        get() {
            // Alpha 0x8C is 140 of 255, about 55% opaque.
            return ColorToken(Color(0x8CFFFFFF))
        }

    override val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF999999))
        }

    override val colorOnBackgroundQuaternary: ColorToken
        @Composable
        get() {
            // Alpha 0x4D is 77 of 255, about 30%; the same 0x4DFFFFFF literal also appears in the
            // selector border, inactive page control, surface border and unselected bottom bar
            // tokens.
            return ColorToken(Color(0x4DFFFFFF))
        }

    override val colorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF666666))
        }

    override val colorOnBackgroundQuinary: ColorToken
        @Composable
        get() {
            // Alpha 0x14 is 20 of 255, about 8%; colorSelectorRowBg_selected uses the same
            // literal.
            return ColorToken(Color(0x14FFFFFF))
        }

    override val colorOnBackgroundQuinaryOpaque: ColorToken
        @Composable
        get() {
            // The quinary and senary opaque tokens share 0xFF232323 even though their translucent
            // forms differ (about 8% against about 5%).
            return ColorToken(Color(0xFF232323))
        }

    override val colorOnBackgroundSenary: ColorToken
        @Composable
        get() {
            // Alpha 0x0D is 13 of 255, about 5%.
            return ColorToken(Color(0x0DFFFFFF))
        }

    override val colorOnBackgroundSenaryOpaque: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF232323))
        }

    override val colorOnBackgroundInverse: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorBackground: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorOnSubs1: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorOnSubs2: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorOnSubs3: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorOnSubs2Background: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorOnSubs3Background: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorSelectorBg_default: ColorToken
        @Composable
        get() {
            // Fully transparent, the same literal as colorTransparent.
            return ColorToken(Color(0x00000000))
        }

    override val colorSelectorChipFg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorSelectorBorder_default: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x4DFFFFFF))
        }

    override val colorSelectorFilterBg_default: ColorToken
        @Composable
        get() {
            // 0x00FFFFFF has zero alpha like 0x00000000; only the ignored RGB bytes differ, so as
            // a solid fill it paints nothing.
            return ColorToken(Color(0x00FFFFFF))
        }

    override val colorSelectorFilterBg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorSelectorRowFg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorSelectorRowBg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x14FFFFFF))
        }

    override val colorSelectorRowBorder_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorControlBg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorPageControlBg_inactive: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x4DFFFFFF))
        }

    override val colorTransparent: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x00000000))
        }

    override val colorOnDarkBackgroundPrimary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorOnDarkBackgroundSecondary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xBFFFFFFF))
        }

    override val colorOnDarkBackgroundTertiary: ColorToken
        @Composable
        get() {
            // Alpha 0x80 is 128 of 255, about 50%, whereas colorOnBackgroundTertiary uses 0x8C,
            // about 55%; the OnDarkBackground steps are set independently of the OnBackground
            // steps.
            return ColorToken(Color(0x80FFFFFF))
        }

    override val colorOnDarkBackgroundQuaternary: ColorToken
        @Composable
        get() {
            // Alpha 0x40 is 64 of 255, about 25%.
            return ColorToken(Color(0x40FFFFFF))
        }

    /**
     * Senary uses alpha 0x1A (26, about 10%) and the quinary token below uses 0x26 (38, about
     * 15%).
     */
    override val colorOnDarkBackgroundSenary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x1AFFFFFF))
        }

    override val colorOnDarkBackgroundQuinary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x26FFFFFF))
        }

    override val colorOnDarkBackgroundInverse: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorSurfaceBorder: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x4DFFFFFF))
        }

    override val colorSurfaceBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF1A1A1A))
        }

    override val colorDialogBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorSheetBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF1A1A1A))
        }

    override val colorBottomBarBg_default: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorBottomBarFg_unselected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x4DFFFFFF))
        }

    override val colorBottomBarFg_selected: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorButtonPrimaryBg_default: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorButtonPrimaryBg_pressed: ColorToken
        @Composable
        get() {
            // The pressed grey 0xFFCCCCCC is the same literal as colorOnBackgroundSecondaryOpaque.
            return ColorToken(Color(0xFFCCCCCC))
        }

    override val colorButtonPrimaryFg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorBoostTint: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF3D52A4))
        }

    override val colorBoostTintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF0A0E1B))
        }

    /**
     * Gradient tokens hand ColorToken a Brush rather than a Color, and a new Brush is built on
     * every read. The stops are Pairs made with Kotlin's to, here at offsets 0.0 and 1.0. The end
     * stop equals colorLikeAlc.
     */
    override val colorLikeAlcGradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF84C553),
                    1.0f to Color(0xFF178901),
                    angle = 135
                )
            )
        }

    /**
     * colorLikeAlcTint and colorLikeAlcTintLightest both return 0xFF0E5300.
     */
    override val colorLikeAlcTint: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF0E5300))
        }

    override val colorLikeAlc: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF178901))
        }

    override val colorOnLikeAlc: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorLikeAlcDark: ColorToken
        @Composable
        get() {
            // Same literal, 0xFF1CAC09, as colorOnlinePrimary.
            return ColorToken(Color(0xFF1CAC09))
        }

    /**
     * Uses the same two-stop layout and angle 135 as colorLikeAlcGradient, with different colours.
     */
    override val colorLikeGradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFFF800FF),
                    1.0f to Color(0xFFF74000),
                    angle = 135
                )
            )
        }

    override val colorLikeAlcTintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF0E5300))
        }

    override val colorOnLike: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorStealth: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF553E01))
        }

    override val colorStealthTintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF181100))
        }

    override val colorSubs1: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFE24A59))
        }

    override val colorSubs1TintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF2B070A))
        }

    override val colorSubs1Dark: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFF5C3C8))
        }

    override val colorSubs2: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFAA5501))
        }

    /**
     * The end stop 0xFFFE7F02 equals colorSubs2Dark, and this gradient uses angle 90 where the
     * Like gradients use 135.
     */
    override val colorSubs2Gradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFFFE9935),
                    1.0f to Color(0xFFFE7F02),
                    angle = 90
                )
            )
        }

    /**
     * Runs from opaque black to 0xFF221100, which is also the colorSubs2TintLightest value.
     */
    override val colorSubs2SoftGradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF000000),
                    1.0f to Color(0xFF221100),
                    angle = 180
                )
            )
        }

    override val colorSubs2Background: ColorToken
        @Composable
        get() {
            // colorSubs2BackgroundBottomOverlay fades into this exact opaque colour, 0xFFFFF6EE,
            // so the two should be changed together.
            return ColorToken(Color(0xFFFFF6EE))
        }

    override val colorSubs2TintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF221100))
        }

    override val colorSubs2Dark: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFE7F02))
        }

    /**
     * The gradient has seven stops. Between 0.0215 and 0.2461 both neighbours are 0xFF1A1A1A, so
     * that stretch is flat, and the lightest stop, 0xFF3C3C3C, sits at 0.4604. The last stop is at
     * 0.9222, not 1.0.
     */
    override val colorSubs3Gradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF000000),
                    0.0215f to Color(0xFF1A1A1A),
                    0.2461f to Color(0xFF1A1A1A),
                    0.4604f to Color(0xFF3C3C3C),
                    0.5832f to Color(0xFF303030),
                    0.7527f to Color(0xFF1A1A1A),
                    0.9222f to Color(0xFF000000),
                    angle = 124
                )
            )
        }

    /**
     * This gradient shares its seven offsets and angle 124 with colorSubs3Gradient, so their bands
     * coincide over the same bounds; changing the offsets in only one puts the two out of step.
     */
    override val colorSubs3BackgroundGradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF7A96AC),
                    0.0215f to Color(0xFFEAEFF3),
                    0.2461f to Color(0xFFC2D4E1),
                    0.4604f to Color(0xFFFFFFFF),
                    0.5832f to Color(0xFFD4DEE5),
                    0.7527f to Color(0xFFABBDC8),
                    0.9222f to Color(0xFFBCCAD7),
                    angle = 124
                )
            )
        }

    override val colorSubs3Background: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorSubs3TintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF232323))
        }

    override val colorBoostDark: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF798ACD))
        }

    override val colorBoost: ColorToken
        @Composable
        get() {
            // Same literal as colorAction.
            return ColorToken(Color(0xFF6377C5))
        }

    override val colorAlert: ColorToken
        @Composable
        get() {
            // colorAlert and colorError share 0xFFE76875, while colorErrorOnDark is a separate,
            // darker red, 0xFFD72334.
            return ColorToken(Color(0xFFE76875))
        }

    override val colorOnAlert: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorAlertTintLightest: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF560E15))
        }

    override val colorError: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFE76875))
        }

    override val colorErrorOnDark: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFD72334))
        }

    override val colorSuccess: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF63B823))
        }

    override val colorOnboardingBackground: ColorToken
        @Composable
        get() {
            // The onboarding background and footer share 0xFF0F0F0F; colorPrimaryOverlay uses the
            // same RGB at alpha 0xBF.
            return ColorToken(Color(0xFF0F0F0F))
        }

    override val colorOnboardingFooterBackground: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF0F0F0F))
        }

    override val colorOnlinePrimary: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF1CAC09))
        }

    override val colorChatBubbleSentBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF530055))
        }

    override val colorChatBubbleSentFg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorChatBubbleReceivedBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF232323))
        }

    /**
     * Fades from fully transparent black at offset 0.0 to opaque 0xFF1A1A1A at offset 1.0, at
     * angle 180.
     */
    override val colorFooterContainerOverlay: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x00000000),
                    1.0f to Color(0xFF1A1A1A),
                    angle = 180
                )
            )
        }

    /**
     * Fades from transparent white to opaque white along the same angle 180 as the container
     * overlay above.
     */
    override val colorFooterOverlay: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x00FFFFFF),
                    1.0f to Color(0xFFFFFFFF),
                    angle = 180
                )
            )
        }

    /**
     * Both stops are the same opaque white, so this token paints flat white while still being a
     * Brush; giving the bar a visible gradient only needs one stop changed.
     */
    override val colorProgressBar: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFFFFFFFF),
                    1.0f to Color(0xFFFFFFFF),
                    angle = 90
                )
            )
        }

    override val colorModalFocusedProfileOverlay: ColorToken
        @Composable
        get() {
            // Alpha 0xBF, about 75%, over the grey 0x323232.
            return ColorToken(Color(0xBF323232))
        }

    override val colorPrimaryOverlay: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xBF0F0F0F))
        }

    /**
     * Both stops carry alpha 0x33, which is 51 of 255 or 20%, so the whole gradient stays
     * translucent from end to end.
     */
    override val colorPrimarySoftGradient: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x33FC94FF),
                    1.0f to Color(0x33CF00D5),
                    angle = 180
                )
            )
        }

    override val colorTileProfileBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorFABBorder: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x1AFFFFFF))
        }

    override val colorBlockProfileBorder: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x0DFFFFFF))
        }

    override val colorBlockProfileBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0x1AFFFFFF))
        }

    /**
     * Leading runs from opaque 0xFF232323 at 0.0 to transparent black at 1.0. ScrollFadeTrailing
     * below uses the same two colours in reverse order at the same angle 90, so the two mirror
     * each other and should be edited as a pair.
     */
    override val ScrollFadeLeading: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF232323),
                    1.0f to Color(0x00000000),
                    angle = 90
                )
            )
        }

    override val ScrollFadeTrailing: ColorToken
        @Composable
        get() {
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x00000000),
                    1.0f to Color(0xFF232323),
                    angle = 90
                )
            )
        }

    override val colorTooltipBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorTooltipFg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorToastBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorToastFg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF000000))
        }

    override val colorBadgeBg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFF232323))
        }

    override val colorBadgeFg: ColorToken
        @Composable
        get() {
            return ColorToken(Color(0xFFFFFFFF))
        }

    override val colorCardStandoutsBottomOverlay: ColorToken
        @Composable
        get() {
            // Both stops share the RGB 0x000005 and differ only in alpha, 0x00 to 0xFF, so only
            // opacity changes across the gradient.
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x00000005),
                    1.0f to Color(0xFF000005),
                    angle = 180
                )
            )
        }

    override val colorCardStandoutsPromoBottomOverlay: ColorToken
        @Composable
        get() {
            // Follows the same alpha-only fade as the standouts overlay, over 0x1A1A1A.
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x001A1A1A),
                    1.0f to Color(0xFF1A1A1A),
                    angle = 180
                )
            )
        }

    override val colorCardBottomOverlay: ColorToken
        @Composable
        get() {
            // Ends at alpha 0x80, about 50% black, so even the far end of this overlay stays half
            // transparent.
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0x00000000),
                    1.0f to Color(0x80000000),
                    angle = 180
                )
            )
        }

    override val colorSubs2BackgroundBottomOverlay: ColorToken
        @Composable
        get() {
            // copy(alpha = 0.0f) keeps the RGB of 0xFFFFF6EE and zeroes only its alpha, so nothing
            // but opacity varies. The second stop sits at 0.5, so the fade is complete halfway
            // along the gradient line.
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFFFFF6EE).copy(alpha = 0.0f),
                    0.5f to Color(0xFFFFF6EE),
                    angle = 180
                )
            )
        }

    override val colorInputFieldTopScrim: ColorToken
        @Composable
        get() {
            // The first stop is at 0.6, so the change from opaque 0xFF1A1A1A to the transparent
            // value with the same RGB spans the last 40% of the line (1.0 − 0.6 = 0.4).
            return ColorToken(
                Brush.linearGradient(
                    0.6f to Color(0xFF1A1A1A),
                    1.0f to Color(0x001A1A1A),
                    angle = 180
                )
            )
        }

    override val colorMatchBackground: ColorToken
        @Composable
        get() {
            // The last stop is at 0.45, so light cyan at 0.0 reaches black before the midpoint of
            // the gradient line.
            return ColorToken(
                Brush.linearGradient(
                    0.0f to Color(0xFF9DF4FF),
                    0.45f to Color(0xFF000000),
                    angle = 180
                )
            )
        }
}
