/*
 * Supplies one fixed light palette for the ColorTokens interface. Each override is a composable
 * getter that wraps either a single Color or a gradient Brush in a ColorToken. No getter reads
 * composition state or keeps a backing field, so every read builds a new token from the same
 * constant literals. Because the getters are @Composable, these tokens can only be read from
 * composable code. Colors are written as 0xAARRGGBB longs, so the first byte is alpha: 0xFF is
 * opaque and 0x00 is fully transparent.
 */
package app.design.salams

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * As a Kotlin object this has exactly one instance and holds no fields, so nothing is cached
 * between reads and changing a literal here changes it for every caller.
 */
object SalamsColorTokens : ColorTokens {
    override val colorTransparent: ColorToken
        /**
         * Alpha 0x00 makes this invisible whatever the RGB; the same 0x00FFFFFF literal is
         * repeated in colorSelectorFilterBg_default and colorSelectorBg_default rather than
         * shared.
         */
        @Composable get() = ColorToken(Color(0x00FFFFFF))

    override val colorContainer: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorDialogBg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorFooterContainerOverlay: ColorToken
        /**
         * Gradient stops are written as offset-to-color pairs. Here both stops carry RGB FFFFFF
         * and differ only in alpha, 00 to FF, so only opacity changes along the ramp;
         * colorFooterOverlay builds the same stops, spelling the end color as Color.White.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x00FFFFFF), 1f to Color(0xFFFFFFFF), angle = 180))

    override val colorModalFocusedProfileOverlay: ColorToken
        /**
         * 0xBF is 191 of 255, about 75% opacity over the E5E5E5 gray.
         */
        @Composable get() = ColorToken(Color(0xBFE5E5E5))

    override val ScrollFadeLeading: ColorToken
        /**
         * Leading and trailing fades use the same two colors in reverse order at the same angle,
         * so they mirror each other; editing one without the other breaks that pairing.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFFF2F2F2), 1f to Color(0x00FFFFFF), angle = 90))

    override val ScrollFadeTrailing: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x00FFFFFF), 1f to Color(0xFFF2F2F2), angle = 90))

    override val colorCardStandoutsBottomOverlay: ColorToken
        /**
         * Both stops keep RGB 000005 and only alpha moves from 00 to FF, the same pattern as the
         * white fades.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x00000005), 1f to Color(0xFF000005), angle = 180))

    override val colorCardStandoutsPromoBottomOverlay: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x001A1A1A), 1f to Color(0xFF1A1A1A), angle = 180))

    override val colorFooterOverlay: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x00FFFFFF), 1f to Color.White, angle = 180))

    override val colorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorSubs2BackgroundBottomOverlay: ColorToken
        /**
         * The transparent stop is derived with copy(alpha = 0f) from the same 0F0F0F used at the
         * second stop, which is placed at offset 0.5 rather than 1.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFF0F0F0F).copy(alpha = 0f), 0.5f to Color(0xFF0F0F0F), angle = 180))

    override val colorSubs2SoftGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color.White, 1f to Color(0xFFFFF3D7), angle = 180))

    override val colorAlertTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFDBE7))

    override val colorOnDarkBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorOnDarkBackgroundSecondary: ColorToken
        /**
         * The on-dark scale keeps RGB FFFFFF and steps alpha down: BF is 191 (about 75%), 80 is
         * 128 (50%), 40 is 64 (25%), 26 is 38 (15%), 1A is 26 (10%).
         */
        @Composable get() = ColorToken(Color(0xBFFFFFFF))

    override val colorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x80FFFFFF))

    override val colorOnDarkBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val colorOnDarkBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x26FFFFFF))

    override val colorOnDarkBackgroundSenary: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val colorOnBackgroundSenaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFF2F2F2))

    override val colorOnBackgroundSenary: ColorToken
        /**
         * Senary and Quinary hold the same literal, 0x0D0F0F0F, whose alpha is 13 of 255, about
         * 5%.
         */
        @Composable get() = ColorToken(Color(0x0D0F0F0F))

    override val colorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x0D0F0F0F))

    override val colorOnBackgroundQuinaryOpaque: ColorToken
        /**
         * Opaque variants use alpha FF with a fixed gray, while the matching plain variants use
         * 0F0F0F at reduced alpha; they are separate literals, so editing one leaves the other
         * unchanged.
         */
        @Composable get() = ColorToken(Color(0xFFF2F2F2))

    override val colorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFCCCCCC))

    override val colorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val colorOnBackgroundTertiaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF666666))

    override val colorOnBackgroundTertiary: ColorToken
        /**
         * 0x8C is 140 of 255, about 55% opacity.
         */
        @Composable get() = ColorToken(Color(0x8C0F0F0F))

    override val colorOnBackgroundSecondaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFF404040))

    override val colorOnBackgroundSecondary: ColorToken
        /**
         * 0xBF is about 75% opacity, and the same literal is reused by colorPrimaryOverlay.
         */
        @Composable get() = ColorToken(Color(0xBF0F0F0F))

    override val colorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorOnBackgroundInverse: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val colorBackground: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorInputFieldTopScrim: ColorToken
        /**
         * The first stop sits at offset 0.6 instead of 0, and the ramp runs from opaque to
         * transparent white, the reverse order of the footer overlays.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0.6f to Color(0xFFFFFFFF), 1f to Color(0x00FFFFFF), angle = 180))

    override val colorPrimarySoftGradient: ColorToken
        /**
         * Both stops share alpha 0x33, which is 51 of 255 or 20%, so the whole gradient stays
         * translucent.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x33FFEDF3), 1f to Color(0x33FF6187), angle = 180))

    override val colorSubs1TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFFEE6CA))

    override val colorPageControlBg_inactive: ColorToken
        /**
         * 0x400F0F0F, about 25% alpha, is also the value of colorOnBackgroundQuaternary,
         * colorSurfaceBorder, colorSelectorBorder_default and colorBottomBarFg_unselected, each
         * written as its own literal.
         */
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val colorSelectorRowBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0x0D0F0F0F))

    override val colorSelectorFilterBg_default: ColorToken
        @Composable get() = ColorToken(Color(0x00FFFFFF))

    override val colorSelectorFilterBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorSelectorRowFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorSelectorRowBorder_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorToastBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorToastFg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorTooltipBg: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorTooltipFg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorTileProfileBg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorButtonPrimaryBg_default: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorButtonPrimaryFg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorButtonPrimaryBg_pressed: ColorToken
        /**
         * The pressed background 404040 matches colorOnBackgroundSecondaryOpaque, while the
         * default state uses 0F0F0F.
         */
        @Composable get() = ColorToken(Color(0xFF404040))

    override val colorChatBubbleReceivedBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFF2F2F2))

    override val colorChatBubbleSentBg: ColorToken
        /**
         * AA415A is also the value of colorPrimaryDark and the end stop of colorProgressBar; each
         * is a separate literal.
         */
        @Composable get() = ColorToken(Color(0xFFAA415A))

    override val colorChatBubbleSentFg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorOnSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(0xFFD8E6EE))

    override val colorCardBottomOverlay: ColorToken
        /**
         * Black fades from alpha 00 to 80, which is 128 of 255, so the end of this overlay is only
         * about half opaque.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0x00000000), 1f to Color(0x80000000), angle = 180))

    override val colorSubs2Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorOnSubs2Background: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorSubs2TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFF3D7))

    override val colorProgressBar: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFF000000), 1f to Color(0xFFAA415A), angle = 90))

    override val colorMatchBackground: ColorToken
        /**
         * The white stop is at offset 0.45 rather than 1.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFFFFB8D0), 0.45f to Color.White, angle = 180))

    override val colorSubs3Background: ColorToken
        @Composable get() = ColorToken(Color(0xFF1A1A1A))

    override val colorSubs3TintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFD8E6EE))

    override val colorOnSubs3: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorStealth: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFD15F))

    override val colorStealthTintLightest: ColorToken
        /**
         * FFF3D7 also appears as colorSubs2TintLightest and as the end stop of
         * colorSubs2SoftGradient.
         */
        @Composable get() = ColorToken(Color(0xFFFFF3D7))

    override val colorSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFFEABA43))

    override val colorSubs2Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFFD5A427))

    override val colorOnSubs1: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorSubs1: ColorToken
        @Composable get() = ColorToken(Color(0xFFEABA43))

    override val colorSubs1Dark: ColorToken
        @Composable get() = ColorToken(Color(0xFF5A3100))

    override val colorPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorPrimaryTint: ColorToken
        /**
         * colorPrimary, colorPrimaryTint and colorPrimaryTintLightest all return the same opaque
         * black, 0xFF000000.
         */
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorPrimaryTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFFEEEDE))

    override val colorLikeAlcTint: ColorToken
        @Composable get() = ColorToken(Color(0xFFFDDCBE))

    override val colorPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFAA415A))

    override val colorAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF6187))

    override val colorBadgeBg: ColorToken
        @Composable get() = ColorToken(Color(0xFFF2F2F2))

    override val colorBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFCC6CD4))

    override val colorBoostDark: ColorToken
        @Composable get() = ColorToken(Color(0xFF9F4AA6))

    override val colorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val colorLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFFFA973B))

    override val colorLikeAlcDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFD68133))

    override val colorLikeGradient: ColorToken
        /**
         * Both like gradients use angle 135 and end on the flat token's color: FF6187 is also
         * colorAlert and colorAction, and FA973B is colorLikeAlc.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFFFF94B8), 1f to Color(0xFFFF6187), angle = 135))

    override val colorLikeAlcGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFFFCBA7C), 1f to Color(0xFFFA973B), angle = 135))

    override val colorSubs2Gradient: ColorToken
        /**
         * The stops are the colorStealth value FFD15F and the colorSubs2 value EABA43, at angle
         * 90.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0f to Color(0xFFFFD15F), 1f to Color(0xFFEABA43), angle = 90))

    override val colorSubs3Gradient: ColorToken
        /**
         * Six stops whose offsets run from 0.0215 to 0.9222 rather than 0 to 1.
         * colorSubs3BackgroundGradient repeats these offsets and adds one at -0.0301, so the two
         * gradients line up only while their offsets are edited together; handling of offsets
         * outside 0..1 is left to linearGradient.
         */
        @Composable get() = ColorToken(Brush.linearGradient(0.0215f to Color(0xFFEAEFF3), 0.2461f to Color(0xFFC2D4E1), 0.4604f to Color(0xFFFFFFFF), 0.5832f to Color(0xFFD4DEE5), 0.7527f to Color(0xFFABBDC8), 0.9222f to Color(0xFFBCCAD7), angle = 124))

    override val colorSubs3BackgroundGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(-0.0301f to Color(0xFF000000), 0.0215f to Color(0xFF1A1A1A), 0.2461f to Color(0xFF1A1A1A), 0.4604f to Color(0xFF3C3C3C), 0.5832f to Color(0xFF303030), 0.7527f to Color(0xFF1A1A1A), 0.9222f to Color(0xFF000000), angle = 124))

    override val colorBlockProfileBg: ColorToken
        @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val colorBlockProfileBorder: ColorToken
        /**
         * The border is 0x66 white, 102 of 255 or 40%, slightly stronger than the 0x40 (25%)
         * background just above.
         */
        @Composable get() = ColorToken(Color(0x66FFFFFF))

    override val colorBoostTint: ColorToken
        @Composable get() = ColorToken(Color(0xFFE6B6EA))

    override val colorOnLike: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken(Color(0xBF0F0F0F))

    override val colorFABBorder: ColorToken
        /**
         * 0x1A is 26 of 255, about 10% white.
         */
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val colorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFF9EDFA))

    override val colorErrorOnDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF6347))

    override val colorSurfaceBg: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorSheetBg: ColorToken
        /**
         * Color(0xFFFFFFFF) equals Color.White; both spellings appear in this palette.
         */
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val colorSurfaceBorder: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val colorControlBg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorSelectorChipFg_selected: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorSelectorBg_default: ColorToken
        @Composable get() = ColorToken(Color(0x00FFFFFF))

    override val colorSelectorBorder_default: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val colorBadgeFg: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorBottomBarBg_default: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorBottomBarFg_selected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val colorBottomBarFg_unselected: ColorToken
        /**
         * Selected and unselected foregrounds share RGB 0F0F0F; only alpha differs, FF against
         * 0x40 (about 25%).
         */
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val colorAction: ColorToken
        @Composable get() = ColorToken(Color(0xFFFF6187))

    override val colorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val colorError: ColorToken
        /**
         * colorError and colorErrorOnDark are independent opaque literals, CC4F39 and FF6347.
         */
        @Composable get() = ColorToken(Color(0xFFCC4F39))

    override val colorSuccess: ColorToken
        @Composable get() = ColorToken(Color(0xFF078F86))

    override val colorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorOnboardingFooterBackground: ColorToken
        @Composable get() = ColorToken(Color.White)

    override val colorOnlinePrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF09B3A8))
}
