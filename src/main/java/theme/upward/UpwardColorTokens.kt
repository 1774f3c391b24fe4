/*
 * Supplies the Upward theme's colour values by implementing the ColorTokens interface in one
 * singleton object, where every property is an override with a composable getter. Each getter
 * builds a new ColorToken on every read. The token wraps either a single ARGB Color or a Brush
 * built by the linearGradient helper from position-to-colour stops and an angle argument. Nothing
 * is cached, and no property refers to another. Tokens that show the same colour, such as the teal
 * 0xFF35788A, each repeat the literal, so editing one token leaves its twins unchanged. Because
 * the getters are @Composable, the tokens can only be read from composable code.
 */
package theme.upward

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.design.tokens.ColorTokens
import app.designtokens2.ColorToken

/**
 * As an object, one instance serves every caller, and it has no backing fields, so no mutable
 * state is shared between compositions. A new ColorTokens member must be overridden here or this
 * object stops compiling.
 */
object UpwardColorTokens : ColorTokens {
    /**
     * Colour literals follow Compose's 0xAARRGGBB layout: the top byte is alpha, so 0xFF is fully
     * opaque, and the remaining six hex digits are red, green and blue.
     */
    override val colorAction: ColorToken @Composable get() = ColorToken(Color(0xFF35788A))
    override val colorAlert: ColorToken @Composable get() = ColorToken(Color(0xFFFF776E))
    override val colorAlertTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFFFBBB7))
    override val colorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorBadgeBg: ColorToken @Composable get() = ColorToken(Color(0xFFF2F2F2))
    override val colorBadgeFg: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * Alpha 0x40 is 64 of 255, about 25%, over white. The border below uses 0x66, about 40%, so
     * the outline stays more visible than the fill over whatever lies beneath.
     */
    override val colorBlockProfileBg: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val colorBlockProfileBorder: ColorToken @Composable get() = ColorToken(Color(0x66FFFFFF))
    override val colorBoost: ColorToken @Composable get() = ColorToken(Color(0xFF8835DB))
    override val colorBoostDark: ColorToken @Composable get() = ColorToken(Color(0xFF52198B))
    override val colorBoostTint: ColorToken @Composable get() = ColorToken(Color(0xFFD7BCF3))
    override val colorBoostTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFF5EEFC))
    override val colorBottomBarBg_default: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorBottomBarFg_selected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * The unselected bottom-bar foreground reuses the near-black 0x0F0F0F of the selected state,
     * but at alpha 0x40 (about 25%), so only opacity tells the two states apart.
     */
    override val colorBottomBarFg_unselected: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    /**
     * This has the same teal literal as colorAction, colorLikeAlc and colorPrimary. Keeping them
     * in step means editing each line.
     */
    override val colorButtonPrimaryBg_default: ColorToken @Composable get() = ColorToken(Color(0xFF35788A))
    /**
     * The pressed state uses the darker teal also given to colorPrimaryDark, again as a separate
     * literal.
     */
    override val colorButtonPrimaryBg_pressed: ColorToken @Composable get() = ColorToken(Color(0xFF21424C))
    override val colorButtonPrimaryFg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Each `a to b` pair is a stop that places colour b at position a. Here the gradient runs from
     * fully transparent black to black at alpha 0x80 (about 50%), darkening the card bottom only
     * partly.
     */
    override val colorCardBottomOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x00000000), 1.0f to Color(0x80000000), angle = 180))
    /**
     * The stop colours differ only in alpha (0x00 to 0xFF) over the same near-black RGB 0x000005.
     * The fade therefore changes opacity without shifting hue.
     */
    override val colorCardStandoutsBottomOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x00000005), 1.0f to Color(0xFF000005), angle = 180))
    override val colorCardStandoutsPromoBottomOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x001A1A1A), 1.0f to Color(0xFF1A1A1A), angle = 180))
    override val colorChatBubbleReceivedBg: ColorToken @Composable get() = ColorToken(Color(0xFFF2F2F2))
    override val colorChatBubbleSentBg: ColorToken @Composable get() = ColorToken(Color(0xFFFBC8B2))
    override val colorChatBubbleSentFg: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val colorDrameren: ColorToken @Composable get() = ColorToken(Color(0xFF4194AB))
    /**
     * Six stops go dark, then bright around 0.45, then dark again, ending at 0.98 on the same
     * colour as 0.0. The dark variant below uses seven stops on the same 124 angle.
     */
    override val colorDramerenGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF012D3A), 0.2f to Color(0xFF096983), 0.45f to Color(0xFF12A6CE), 0.55f to Color(0xFF0C809F), 0.8f to Color(0xFF013D4E), 0.98f to Color(0xFF012D3A), angle = 124))
    override val colorDramerenGradientDark: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF011C23), 0.02f to Color(0xFF022731), 0.13f to Color(0xFF064D60), 0.4f to Color(0xFF156F86), 0.75f to Color(0xFF064D60), 0.88f to Color(0xFF01222C), 0.93f to Color(0xFF011B23), angle = 124))
    override val colorContainer: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorControlBg_selected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorDialogBg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorError: ColorToken @Composable get() = ColorToken(Color(0xFFE40E00))
    override val colorErrorOnDark: ColorToken @Composable get() = ColorToken(Color(0xFFFF4C40))
    override val colorFABBorder: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    /**
     * This has stops identical to colorFooterOverlay: transparent white to opaque white. They are
     * separate literals, so they can drift apart if only one is edited.
     */
    override val colorFooterContainerOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x00FFFFFF), 1.0f to Color(0xFFFFFFFF), angle = 180))
    override val colorFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x00FFFFFF), 1.0f to Color(0xFFFFFFFF), angle = 180))
    /**
     * The first stop sits at 0.6 rather than 0.0, so opaque white is meant to cover the region up
     * to 60% before fading to fully transparent at 1.0.
     */
    override val colorInputFieldTopScrim: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.6f to Color(0xFFFFFFFF), 1.0f to Color(0x00FFFFFF), angle = 180))
    override val colorLikeAlc: ColorToken @Composable get() = ColorToken(Color(0xFF35788A))
    override val colorLikeAlcDark: ColorToken @Composable get() = ColorToken(Color(0xFF285B69))
    /**
     * This gradient runs from a lighter teal to 0xFF285B69, the same value as colorLikeAlcDark, on
     * a 135 angle.
     */
    override val colorLikeAlcGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF7BBBCD), 1.0f to Color(0xFF285B69), angle = 135))
    override val colorLikeAlcTint: ColorToken @Composable get() = ColorToken(Color(0xFFBDDDE6))
    override val colorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFDEEEF2))
    override val colorLikeGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFFF8A47F), 1.0f to Color(0xFFFF776E), angle = 135))
    /**
     * The last stop is at 0.45, where the gradient ends in opaque white after starting from the
     * peach also used for colorChatBubbleSentBg.
     */
    override val colorMatchBackground: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFFFBC8B2), 0.45f to Color(0xFFFFFFFF), angle = 180))
    /**
     * Alpha 0xBF is 191 of 255, about 75%. The light grey therefore dims the content behind a
     * focused profile without hiding it fully.
     */
    override val colorModalFocusedProfileOverlay: ColorToken @Composable get() = ColorToken(Color(0xBFE5E5E5))
    override val colorOnAlert: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnBackgroundInverse: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * Text colours step down by alpha over the same 0x0F0F0F base: secondary 0xBF (~75%), tertiary
     * 0x8C (~55%), quaternary 0x40 (~25%), and quinary and senary 0x0D (~5%). Each "Opaque"
     * partner is a fixed grey for places where translucency is unwanted.
     */
    override val colorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val colorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFFCCCCCC))
    /**
     * Quinary and senary have identical translucent and opaque values. Changing one level does not
     * change the other.
     */
    override val colorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(0x0D0F0F0F))
    override val colorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFFF2F2F2))
    /**
     * The opaque partner 0xFF404040 is a separate literal, not computed from this translucent
     * value, so the two must be edited together.
     */
    override val colorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBF0F0F0F))
    override val colorOnBackgroundSecondaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF404040))
    override val colorOnBackgroundSenary: ColorToken @Composable get() = ColorToken(Color(0x0D0F0F0F))
    override val colorOnBackgroundSenaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFFF2F2F2))
    /**
     * Alpha 0x8C is 140 of 255, about 55%, so tertiary sits between secondary (~75%) and
     * quaternary (~25%).
     */
    override val colorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x8C0F0F0F))
    override val colorOnBackgroundTertiaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF666666))
    override val colorOnBoost: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnDarkBackgroundInverse: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnDarkBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    /**
     * The dark-background ladder mirrors the light one with white: secondary 0xBF (~75%), tertiary
     * 0x80 (50%), quaternary 0x40 (25%), quinary 0x26 (~15%), senary 0x1A (~10%).
     */
    override val colorOnDarkBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(0x26FFFFFF))
    override val colorOnDarkBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val colorOnDarkBackgroundSenary: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val colorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x80FFFFFF))
    override val colorOnLike: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnLikeAlc: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs1: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs2: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs2Background: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorOnSubs3: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val colorOnSubs3Background: ColorToken @Composable get() = ColorToken(Color(0xFFD8E6EE))
    override val colorOnboardingBackground: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFFFFE5D0), 1.0f to Color(0xFFFFF5EE), angle = 180))
    override val colorOnboardingFooterBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFEF6F2))
    override val colorOnlinePrimary: ColorToken @Composable get() = ColorToken(Color(0xFF199A5D))
    override val colorPageControlBg_inactive: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val colorPrimary: ColorToken @Composable get() = ColorToken(Color(0xFF35788A))
    override val colorPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFF21424C))
    override val colorPrimaryOverlay: ColorToken @Composable get() = ColorToken(Color(0xBF0F0F0F))
    /**
     * Both stops carry alpha 0x33, about 20%, so this gradient stays a faint tint over the content
     * beneath it.
     */
    override val colorPrimarySoftGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x33DEEEF2), 1.0f to Color(0x337BBBCD), angle = 180))
    override val colorPrimaryTint: ColorToken @Composable get() = ColorToken(Color(0xFF5AAAC0))
    override val colorPrimaryTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFDEEEF2))
    /**
     * This runs from colorPrimary's teal to colorPrimaryDark's darker teal on a 90 angle, unlike
     * the 180 used by the vertical overlays.
     */
    override val colorProgressBar: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF35788A), 1.0f to Color(0xFF21424C), angle = 90))
    /**
     * A fully transparent white (alpha 0x00) lets the underlying surface show through an
     * unselected selector.
     */
    override val colorSelectorBg_default: ColorToken @Composable get() = ColorToken(Color(0x00FFFFFF))
    override val colorSelectorBorder_default: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val colorSelectorChipFg_selected: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSelectorFilterBg_default: ColorToken @Composable get() = ColorToken(Color(0x00FFFFFF))
    override val colorSelectorFilterBg_selected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorSelectorRowBg_selected: ColorToken @Composable get() = ColorToken(Color(0x0D0F0F0F))
    override val colorSelectorRowBorder_selected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorSelectorRowFg_selected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorSheetBg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorStealth: ColorToken @Composable get() = ColorToken(Color(0xFFFDD364))
    override val colorStealthTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFFFF6DF))
    override val colorSubs1: ColorToken @Composable get() = ColorToken(Color(0xFFFF776E))
    override val colorSubs1Dark: ColorToken @Composable get() = ColorToken(Color(0xFF890800))
    override val colorSubs1TintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFFFDDDB))
    override val colorSubs2: ColorToken @Composable get() = ColorToken(Color(0xFF118DF0))
    override val colorSubs2Background: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * copy(alpha = 0.0f) turns the opaque base into transparent 0x0F0F0F, giving the same colour
     * as the literal 0x000F0F0F. The fade reaches full opacity at the 0.5 stop.
     */
    override val colorSubs2BackgroundBottomOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF0F0F0F).copy(alpha = 0.0f), 0.5f to Color(0xFF0F0F0F), angle = 180))
    override val colorSubs2Dark: ColorToken @Composable get() = ColorToken(Color(0xFF0A5EA1))
    /**
     * Both stops carry the same 0xFF118DF0, so interpolation between them produces one flat colour
     * despite the Brush type.
     */
    override val colorSubs2Gradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFF118DF0), 1.0f to Color(0xFF118DF0), angle = 90))
    override val colorSubs2SoftGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFFFFFFFF), 1.0f to Color(0xFFD7ECFD), angle = 180))
    override val colorSubs2TintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFD7ECFD))
    override val colorSubs3Background: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * The stop positions are given to four decimals. The first is -0.0301, just before zero, and
     * the list runs from black through greys around 0.46 back to black at 0.9222.
     */
    override val colorSubs3BackgroundGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(-0.0301f to Color(0xFF000000), 0.0215f to Color(0xFF1A1A1A), 0.2461f to Color(0xFF1A1A1A), 0.4604f to Color(0xFF3C3C3C), 0.5832f to Color(0xFF303030), 0.7527f to Color(0xFF1A1A1A), 0.9222f to Color(0xFF000000), angle = 124))
    /**
     * This has the same stop positions as colorSubs3BackgroundGradient, except that it has no stop
     * below zero. The colours are light blue-greys that peak at white at 0.4604.
     */
    override val colorSubs3Gradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0215f to Color(0xFFEAEFF3), 0.2461f to Color(0xFFC2D4E1), 0.4604f to Color(0xFFFFFFFF), 0.5832f to Color(0xFFD4DEE5), 0.7527f to Color(0xFFABBDC8), 0.9222f to Color(0xFFBCCAD7), angle = 124))
    override val colorSubs3TintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFD8E6EE))
    override val colorSuccess: ColorToken @Composable get() = ColorToken(Color(0xFF116A40))
    override val colorSurfaceBg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorSurfaceBorder: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val colorTileProfileBg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorToastBg: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorToastFg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val colorTooltipBg: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val colorTooltipFg: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * This is transparent white rather than transparent black. Both have alpha 0x00, but gradients
     * that fade into it blend toward white RGB.
     */
    override val colorTransparent: ColorToken @Composable get() = ColorToken(Color(0x00FFFFFF))
    /**
     * The leading fade starts opaque at grey 0xF2F2F2 and ends fully transparent on a 90 angle.
     * ScrollFadeTrailing below reverses the stop colours.
     */
    override val ScrollFadeLeading: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0xFFF2F2F2), 1.0f to Color(0x00FFFFFF), angle = 90))
    /**
     * This mirrors ScrollFadeLeading: transparent at 0.0 and opaque 0xF2F2F2 at 1.0, so the
     * trailing edge is covered.
     */
    override val ScrollFadeTrailing: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0f to Color(0x00FFFFFF), 1.0f to Color(0xFFF2F2F2), angle = 90))
}
