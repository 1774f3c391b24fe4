/*
 * Supplies a dark palette for the ColorTokens interface. Backgrounds are mostly opaque black, and
 * foregrounds are white or white with reduced alpha. Each override is a composable getter that
 * builds a new ColorToken when read. The token wraps either a solid Color from a 32-bit ARGB
 * literal or a Brush from the imported linearGradient helper. Nothing is cached or shared between
 * reads, so no call order matters. Every property has to be read from inside a composable
 * function.
 */
package design.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.tokens.ColorToken
import app.ui.graphics.linearGradient
import design.tokens.ColorTokens

/**
 * A stateless singleton. Code that takes a ColorTokens can receive this object, and its getters
 * then give the dark values. The hex literals are ARGB, with the alpha byte first. For example,
 * 0x40FFFFFF has alpha 0x40 = 64, and 64/255 ≈ 0.25, so it is white at about a quarter opacity.
 */
object DarkColorTokens : ColorTokens {

    /**
     * Because this is a custom getter rather than a stored value, the expression runs again on
     * each access and returns a fresh ColorToken. The same holds for every property below.
     */
    override val compControlPrimaryColorBorderUnselected: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val compPopupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compBadgeNotificationColorBackground: ColorToken @Composable get() = ColorToken((Color(0xFFE57B8F)))

    /**
     * Color(0) takes the Int overload with all channels zero, which is fully transparent black.
     * The token therefore draws nothing while keeping the border slot filled. The many later
     * Color(0) values follow the same pattern.
     */
    override val compAvatarProfileColorBorder: ColorToken @Composable get() = ColorToken(Color(0))

    override val compButtonOutlinedColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorOnTertiary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compRowCommentColorTime: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))

    override val compBadgeActivityPostLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compModalRatecardBoostButtonColorBorder: ColorToken @Composable get() = ColorToken(Color(0x26FFFFFF))

    override val modeColorPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFE3E4ED))

    override val compTopBarColorForegroundUnselected: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val compBadgeActivityPostLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))

    override val modeColorTertiary: ColorToken @Composable get() = ColorToken(Color(0xFFB84619))

    override val modeColorPrimary: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compButtonOutlinedColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val modeColorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnOnBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compButtonSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeNotificationXsmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0))

    /**
     * Unlike most tokens here, this one uses black with alpha 0x59 = 89, about 35% opacity, rather
     * than white. It darkens whatever sits behind it.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0X59000000))

    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityCommentLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compCardProfileFillSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val compTopBarColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorMbmTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF02031C))

    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))

    override val compButtonSecondaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))

    override val compButtonPrimaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Holds a Brush rather than a single colour. Each stop is a fraction along the gradient paired
     * with a Color. The stops run from 0 to 1, and .color takes the plain Color back out of a
     * temporary ColorToken so it can be used as a stop. The angle value 180 is passed unchanged to
     * the imported helper.
     */
    override val modeColorBoostVerticalGradient: ColorToken @Composable get() = ColorToken(
        Brush.linearGradient(
            0f to ColorToken(Color(0xFFFF617E)).color,
            1f to ColorToken(Color(0xFFB3B3B3)).color,
            angle = 180)
    )

    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0))

    override val modeColorOnSubs2: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnAlert: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0))

    override val modeColorOnSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF101EEF))

    override val compButtonOutlinedColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0))

    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))

    override val compControlPrimaryColorBackgroundSelected: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compButtonOutlinedColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0))

    override val compControlPrimaryColorBackgroundUnselected: ColorToken @Composable get() = ColorToken(Color(0))

    override val compBadgeNotificationLargeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    /**
     * The first stop is Color(0), which is transparent. The last stop, opaque black, sits at 0.34
     * rather than 1, so the fade to black ends within the first third of the gradient's length.
     */
    override val modeColorFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.00f to ColorToken(Color(0)).color, 0.34f to ColorToken(Color(0xFF000000)).color, angle = 180))

    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40000000))

    override val compTileColorBorder: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val modeColorBoostTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF200006))

    /**
     * Has the same stop layout as modeColorFooterOverlay. The start colour is built with
     * copy(alpha = 0.00f), so its RGB channels are kept but the stop is fully transparent.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.00f to Color(0xFF020707).copy(alpha = 0.00f), 0.34f to ColorToken(Color(0xFF000000)).color, angle = 180))

    /**
     * A two-stop gradient between two light tints at angle 180, built the same way as the other
     * vertical gradients here.
     */
    override val modeColorMbmVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0f to ColorToken(Color(0xFFC1C5FB)).color, 1f to ColorToken(Color(0xFFF1F2FE)).color, angle = 180))

    override val compModalRatecardBoostButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0))

    override val semanticColorLegacyGray100: ColorToken @Composable get() = ColorToken(Color(0xFF000005))

    override val modeColorSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFFDDDFFD))

    /**
     * Uses three stops, all of them black. Opacity rises from 0 at fraction 0, to 0.40 at fraction
     * 0.4, to 0xE5/255 ≈ 0.90 at fraction 1. This makes a darkening ramp toward one end of an
     * image.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(
        0f to Color(0xFF000000).copy(alpha = 0.00f),
        0.4f to Color(0xFF000000).copy(alpha = 0.40f),
        1f to ColorToken(Color(0XE5000000)).color, angle = 180
    ))

    override val compContentHeaderIntroColorHeaderAccent: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val modeColorOnMbm: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compModalRatecardBoostButtonColorBackground: ColorToken @Composable get() = ColorToken(Color(0XFFFFFFFF))

    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compTabFillTextColorForegroundSelected: ColorToken @Composable get() = ColorToken(Color(0XFFFFFFFF))

    override val compButtonSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))

    override val compToastColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFFFFFFF))

    override val compLockupPostInfoColorHeader: ColorToken @Composable get() = ColorToken(Color(0XFFFFFFFF))

    /**
     * This disabled foreground is a fully opaque light grey. Most of the other disabled states
     * here lower the alpha of white instead.
     */
    override val compButtonSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xFFCCCCCC))

    override val modeColorAlert: ColorToken @Composable get() = ColorToken(Color(0xFFE57B8F))

    override val compButtonSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF333333))

    override val compTileFixedSmallColorGroupName: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF2D2E43))

    override val compRowActivityUnreadColorBadge: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val semanticColorTransparent: ColorToken @Composable get() = ColorToken(Color(0))

    override val compButtonPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    override val modeColorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF333333))

    override val modeColorSuccessTint: ColorToken @Composable get() = ColorToken(Color(0xFF059942))

    override val compControlPrimaryColorBorderSelected: ColorToken @Composable get() = ColorToken(Color(0))

    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val compPopupColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compBadgeNotificationSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compRowHeaderGroupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * The alpha 0x26 = 38, about 15%. The colour is a faint tint laid on top of other content
     * rather than a solid fill.
     */
    override val modeColorBoostTintOverlay: ColorToken @Composable get() = ColorToken(Color(0x2699001D))

    override val compCardProfileFillSmallColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The alpha is 0x66 = 102, about 40%, over a mid grey. The opaque companion,
     * modeColorOnBackgroundQuinaryOpaque, uses the fixed colour 0xFF333333 instead.
     */
    override val modeColorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))

    /**
     * Shares the value 0x664D4D4D with modeColorOnBackgroundQuinary and
     * compBadgeActivityCommentColorBorder. A change here does not carry over to them, because each
     * getter has its own literal.
     */
    override val compBadgeActivityCommentLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))

    override val compTabBarFillTextColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorSubs2TintOverlay: ColorToken @Composable get() = ColorToken(Color(0x26000000))

    override val modeColorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x99FFFFFF))

    override val compBadgeActivityCommentLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val modeColorOnOnDarkBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnOnboardingBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFF9DDD2))

    override val compTileOnboardingColorBorder: ColorToken @Composable get() = ColorToken(Color(0x8CF9DDD2))

    override val modeColorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))

    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    /**
     * copy(alpha = 0.5f) keeps the RGB of 0xFF7577A3, the colour of
     * compButtonPrimaryColorBackgroundDefault, and replaces its alpha with 0.5. The disabled
     * background is that same colour at half opacity. It is not derived from the default getter,
     * so changing one does not change the other.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3).copy(alpha = 0.5f))

    override val compBadgeActivityPostLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val modeColorOnSecondary: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    /**
     * The alpha is 0xCC = 204, about 80%. The disabled label is only slightly dimmer than the
     * opaque white of the default state.
     */
    override val compButtonPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xCCFFFFFF))

    override val compSelectColorBackground: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))

    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF333333))

    override val modeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0XFFFFFFFF))

    override val compButtonSocialGroupColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonOutlinedColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0XFFFFFFFF))

    override val modeColorSecondary: ColorToken @Composable get() = ColorToken(Color(0xFF828AF7))

    override val semanticColorBackgroundLight: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnboardingBackground: ColorToken @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF27093E))

    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0))

    override val compSheetSocialIntroColorBackground: ColorToken @Composable get() = ColorToken(Color(0XFF000000))

    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFE3E4ED))

    override val compDividerColor: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))

    override val compTopBarColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val semanticColorSurfaceDark: ColorToken @Composable get() = ColorToken(Color(0xFF333333))

    /**
     * Unlike the other gradients, the stops sit at 0.0023 and 0.9753 rather than exactly 0 and 1,
     * and the angle is 90 instead of 180. The stop colours are passed as plain Color values,
     * without going through ColorToken.
     */
    override val modeColorSubs2Gradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0023f to Color(0xFFFEF9E3), 0.9753f to Color(0xFFC5C9FB), angle = 90))

    override val modeColorAction: ColorToken @Composable get() = ColorToken(Color(0xFF7577A3))

    override val modeColorOnBoost: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compBadgeActivityCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))

    override val compTabFillTextColorBottomBorderSelected: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val semanticColorOnBackgroundPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeNotificationLargeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val modeColorOnPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnOnboardingBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFF9DDD2))

    override val compToastColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The only gradient here with three colour stops, at 0, 0.5 and 1. It also uses the angle 159,
     * which is passed through to the helper unchanged like the other angles.
     */
    override val modeColorChallengeGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(
        0f to ColorToken(Color(0xFFB3B3B3)).color,
        0.5f to ColorToken(Color(0xFF9C57E1)).color,
        1f to ColorToken(Color(0xFF808080)).color,
        angle = 159)
    )

    override val compBadgeActivityCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    /**
     * The opaque grey 0xFF4D4D4D uses the same RGB as the 0x664D4D4D tokens above, but with full
     * alpha.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF4D4D4D))

    override val modeColorOnLikeAlc: ColorToken @Composable get() = ColorToken(Color(0xFF000000))

    override val compSheetSocialIntroColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val modeColorSecondaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFDDDFFD))

    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))

    /**
     * A two-stop gradient at angle 180 between two light violet tints. Each stop colour is
     * unwrapped through ColorToken(...).color.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0f to ColorToken(Color(0xFFC698EA)).color, 1f to ColorToken(Color(0xFFEDDCFA)).color, angle = 180))

    /**
     * The alpha is 0x80 = 128, about 50% black. It dims content behind an overlay by roughly half.
     */
    override val modeColorPrimaryOverlay: ColorToken @Composable get() = ColorToken(Color(0x80000000))

    /**
     * Opaque white is the main foreground over the opaque black returned by modeColorBackground.
     */
    override val modeColorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))

}
