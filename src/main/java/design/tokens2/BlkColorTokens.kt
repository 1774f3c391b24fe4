/*
 * Supplies a fixed colour or gradient for each ColorTokens property it overrides. Each getter
 * builds a new ColorToken, either from a Compose Color written as a 0xAARRGGBB literal or from a
 * Brush made by the app's linearGradient helper, which takes offset-to-colour stops and an angle.
 * Code that works against ColorTokens can be handed this object in place of another
 * implementation, and it reads the same property names. The getters are @Composable, so tokens can
 * only be read inside a composition, and every read constructs a fresh ColorToken (and Brush)
 * without keeping any state between reads. One property returns the interface's own default
 * instead of a literal.
 */
package design.tokens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.tokens.ColorToken
import app.ui.graphics.linearGradient
import design.tokens.ColorTokens

/** Color tokens of the BLK theme. */
object BlkColorTokens : ColorTokens {
    /**
     * Color(Long) reads the leading byte as alpha, so 0x8C (140 of 255) gives about 55% opacity
     * over RGB 0F0F0F. modeColorOnBackgroundTertiary and
     * compButtonSecondaryColorForegroundDisabled repeat this literal, so editing only one of them
     * makes them diverge.
     */
    override val compRowCommentColorTime: ColorToken @Composable get() = ColorToken(Color(0x8C0F0F0F))
    override val compRowHeaderGroupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compToastColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Alpha 0x40 is 64 of 255, about 25% opacity, applied to pure black.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40000000))
    /**
     * 25% near-black (0x40 over 0F0F0F) is the shared disabled and border value here.
     * compControlPrimaryColorBorderUnselected, compTileColorBorder and most other disabled
     * foregrounds repeat the same literal rather than referencing one property.
     */
    override val compButtonPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compBadgeActivityPostLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compControlPrimaryColorBorderUnselected: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The alpha byte is 00, so this border draws nothing, whatever the RGB bytes hold.
     */
    override val compAvatarProfileColorBorder: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    /**
     * Alpha 0x14 is 20 of 255, roughly 8% opacity. compDividerColor, compSelectColorBackground and
     * compButtonSecondaryColorBackgroundDisabled use the identical literal.
     */
    override val compButtonSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x140F0F0F))
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val compBadgeActivityCommentLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * Alpha 0x80 is 128 of 255, about 50% black, drawn over whatever lies beneath it.
     */
    override val modeColorPrimaryOverlay: ColorToken @Composable get() = ColorToken(Color(0x80000000))
    /**
     * Unlike modeColorOnBackgroundQuaternary, which is 25% translucent near-black, this variant is
     * solid grey with alpha FF, so it does not blend with the surface under it.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFFC0C0C0))
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The ColorToken is built from a Brush rather than a Color. The stops run from offset 0.2 to 1
     * on a 0..1 scale. Each stop colour is wrapped in ColorToken and read back through .color
     * before it is passed to linearGradient. The angle argument goes to that helper unchanged.
     */
    override val compSheetSocialIntroColorBackground: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.2F to ColorToken(Color(0xFFFFFFFF)).color, 1F to ColorToken(Color(0xFFFFDBCC)).color, angle = 180))
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compPopupColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val modeColorSecondary: ColorToken @Composable get() = ColorToken(Color(0xFF808080))
    override val compCardProfileFillSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    /**
     * Both stops share one opaque base colour. copy(alpha = …) replaces only the alpha, so the
     * ramp goes from 5% to 40% opacity of the same hue. All six semanticColorSocialTextPost tokens
     * use exactly these stops and differ only in the base colour.
     */
    override val semanticColorSocialTextPost5: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF178901).copy(alpha = 0.05F), 1F to Color(0xFF178901).copy(alpha = 0.4F), angle = 180))
    override val compButtonPrimaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonOutlinedColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compTileColorBorder: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compCardProfileFillSmallColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeNotificationLargeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialTextPost6: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF0097AA).copy(alpha = 0.05F), 1F to Color(0xFF0097AA).copy(alpha = 0.4F), angle = 180))
    override val modeColorMbmTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFC2C4F4))
    override val semanticColorSocialTextPost4: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFD4190C).copy(alpha = 0.05F), 1F to Color(0xFFD4190C).copy(alpha = 0.4F), angle = 180))
    /**
     * Alpha 0x26 is 38 of 255, about 15% opacity. modeColorSubs2TintOverlay uses the same alpha
     * with a different RGB.
     */
    override val modeColorBoostTintOverlay: ColorToken @Composable get() = ColorToken(Color(0x26D7BCF3))
    override val compBadgeNotificationSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Alpha 0xBF is 191 of 255, about 75%. The on-background scale here therefore runs Primary
     * opaque, Secondary 75%, Tertiary 55% and Quaternary 25%, all over 0F0F0F.
     */
    override val modeColorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBF0F0F0F))
    override val compButtonSocialGroupColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The transparent stop keeps RGB FFFFFF rather than 000000, so the two stops differ only in
     * alpha. Opacity reaches full at 0.34 of the gradient length, and the helper decides what
     * fills the rest.
     */
    override val modeColorFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0x00FFFFFF)).color, 0.34F to ColorToken(Color(0xFFFFFFFF)).color, angle = 180))
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compSheetSocialIntroColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compBadgeActivityPostLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compTabBarFillTextColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * There are three stops on the same black: 0% at offset 0, 30% at 0.4, and alpha byte 0xBF
     * (about 75%) at 1. The first two set alpha through copy, while the last carries it in the
     * literal and passes through ColorToken(...).color.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF000000).copy(alpha = 0.0F), 0.4F to Color(0xFF000000).copy(alpha = 0.3F), 1F to ColorToken(Color(0xBF000000)).color, angle = 180))
    override val compTileFixedSmallColorGroupName: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonOutlinedColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * This property has no literal of its own. It returns the getter that ColorTokens declares for
     * it, so its value follows the interface. Replacing super with a literal would detach it from
     * that default.
     */
    override val semanticColorLegacyGray100: ColorToken @Composable get() = super.semanticColorLegacyGray100
    /**
     * The Dark variant is white, the reverse of modeColorOnBackgroundPrimary, which is opaque
     * 0F0F0F.
     */
    override val semanticColorOnBackgroundPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialTextPost2: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFFE4D00).copy(alpha = 0.05F), 1F to Color(0xFFFE4D00).copy(alpha = 0.4F), angle = 180))
    /**
     * The onboarding background is opaque black while modeColorBackground is white. The onboarding
     * text tokens, such as modeColorOnOnboardingBackgroundPrimary, are white to match.
     */
    override val modeColorOnboardingBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * Alpha 0x1A is 26 of 255, about 10% white. compButtonPrimaryOnDarkColorBackgroundDisabled
     * repeats this literal, so that disabled background matches this default one.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val compDividerColor: ColorToken @Composable get() = ColorToken(Color(0x140F0F0F))
    /**
     * This is 0x8C alpha on white, about 55% opacity.
     */
    override val compTileOnboardingColorBorder: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    /**
     * The stops begin at 0.35 and end at 0.88 instead of 0 and 1, so the fade happens in the
     * middle band. The span outside those offsets is left to linearGradient. All six SocialGroup
     * OverlayGradient tokens carry these identical stops and angle.
     */
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    /**
     * Alpha 0x59 is 89 of 255, about 35% of light grey C0C0C0. modeColorOnBackgroundQuinary and
     * compBadgeActivityCommentColorBorder use the same literal.
     */
    override val compBadgeActivityCommentLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0x59C0C0C0))
    /**
     * All six SocialGroup Normal tokens are 1A1A1A and all six Darker tokens are opaque black, so
     * these colours do not tell the groups apart.
     */
    override val semanticColorSocialGroup5_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val modeColorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorSecondaryDark: ColorToken @Composable get() = ColorToken(Color(0xFF333333))
    /**
     * This is CB3E00, lower in every channel than modeColorPrimary FE4D00. The same literal is
     * repeated in modeColorAction and compButtonPrimaryOnDarkColorForegroundPressed.
     */
    override val modeColorPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFCB3E00))
    override val compBadgeActivityCommentLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val semanticColorSocialTextPost3: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF9C57E1).copy(alpha = 0.05F), 1F to Color(0xFF9C57E1).copy(alpha = 0.4F), angle = 180))
    /**
     * The stops cover the full 0..1 range with angle 90. The tokens named VerticalGradient here
     * all pass 180 instead.
     */
    override val modeColorSubs2Gradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFD75577)).color, 1F to ColorToken(Color(0xFFCA3058)).color, angle = 90))
    override val compButtonSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x8C0F0F0F))
    override val compButtonOutlinedColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFCB3E00))
    override val compTabFillTextColorForegroundSelected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorOnOnBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnOnDarkBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compTabFillTextColorBottomBorderSelected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * The selected border is fully transparent. Selection shows through the background pair
     * instead: compControlPrimaryColorBackgroundSelected is opaque 0F0F0F and the unselected
     * background is transparent.
     */
    override val compControlPrimaryColorBorderSelected: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val modeColorOnSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF181818))
    /**
     * compButtonPrimaryColorBackgroundDefault and compContentHeaderIntroColorHeaderAccent repeat
     * FE4D00 as their own literals instead of reading this property, so a change here does not
     * reach them.
     */
    override val modeColorPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFE4D00))
    override val semanticColorSurfaceDark: ColorToken @Composable get() = ColorToken(Color(0xFF232323))
    /**
     * This has the same 0 to 0.34 layout as modeColorFooterOverlay but in black. The transparent
     * stop is made with copy(alpha = 0.0F) rather than a zero alpha byte.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF000000).copy(alpha = 0.0F), 0.34F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val modeColorOnMbm: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnSecondary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0x59C0C0C0))
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val semanticColorSocialGroup3_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorAlert: ColorToken @Composable get() = ColorToken(Color(0xFFD4190C))
    override val compRowActivityUnreadColorBadge: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorLikeAlcVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFF15C59C)).color, 1F to ColorToken(Color(0xFF12A482)).color, angle = 180))
    override val modeColorTertiary: ColorToken @Composable get() = ColorToken(Color(0xFF808080))
    override val modeColorSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFFF5F5F5))
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val modeColorPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFFF5F5F5))
    /**
     * Alpha 0x99 is 153 of 255, 60% white.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x99FFFFFF))
    override val modeColorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFEFFFF9))
    override val semanticColorSocialTextPost1: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFFDD364).copy(alpha = 0.05F), 1F to Color(0xFFFDD364).copy(alpha = 0.4F), angle = 180))
    override val compButtonPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compModalRatecardBoostButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val semanticColorSocialGroup6_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compPopupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorOnLikeAlc: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compModalRatecardBoostButtonColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorOnPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The other transparent tokens, such as ghost and outlined button backgrounds and some
     * borders, write Color(0x00000000) directly rather than reading this property.
     */
    override val semanticColorTransparent: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compTopBarColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The three stops are spaced evenly at 0, 0.5 and 1. Angle 159 is the only one in this object
     * other than 180 and 90.
     */
    override val modeColorChallengeGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFFE7133)).color, 0.5F to ColorToken(Color(0xFF9C57E1)).color, 1F to ColorToken(Color(0xFF00E3FF)).color, angle = 159))
    /**
     * Alpha 0x59 on black gives about 35% opacity.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x59000000))
    override val compTopBarColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorSuccessTint: ColorToken @Composable get() = ColorToken(Color(0xFF63B823))
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * Alpha 0x26 on white gives about 15% opacity.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken @Composable get() = ColorToken(Color(0x26FFFFFF))
    override val modeColorBoostVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFF8835DB)).color, 1F to ColorToken(Color(0xFF52198B)).color, angle = 180))
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    /**
     * 35% white (0x59) is shared by the disabled foregrounds of the on-dark and onboarding
     * secondary buttons as well.
     */
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val compToastColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val modeColorOnTertiary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFE4D00))
    override val semanticColorSocialGroup6_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * 10% white, the same literal as compButtonSecondaryOnDarkColorBackgroundDefault.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val compLockupPostInfoColorHeader: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compButtonSecondaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compControlPrimaryColorBackgroundSelected: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * An override must match the declared name exactly, so the Subs3_ underscore has to stay in
     * step with ColorTokens.
     */
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFFE6E6E6))
    override val compBadgeNotificationXsmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val semanticColorSocialGroup4_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorMbmVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFF1D229E)).color, 1F to ColorToken(Color(0xFF070928)).color, angle = 180))
    override val compButtonSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * The disabled primary background is opaque grey E6E6E6, the same as
     * modeColorOnBackgroundQuinaryOpaque, rather than a translucent form of FE4D00.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xFFE6E6E6))
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val modeColorBoostTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFFF5EEFC))
    override val compSelectColorBackground: ColorToken @Composable get() = ColorToken(Color(0x140F0F0F))
    override val modeColorOnSubs2: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup1_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val semanticColorSocialGroup4_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val modeColorOnAlert: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonOutlinedColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorAction: ColorToken @Composable get() = ColorToken(Color(0xFFCB3E00))
    /**
     * This equals the default secondary background, so the disabled state shows only through the
     * foreground: 0F0F0F by default, 0x8C alpha when disabled.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x140F0F0F))
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val modeColorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup5_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * This repeats modeColorAlert's D4190C as a separate literal.
     */
    override val compBadgeNotificationColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFD4190C))
    override val compBadgeActivityPostLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The unselected top-bar foreground is 25% near-black, against opaque 0F0F0F for
     * compTopBarColorForeground.
     */
    override val compTopBarColorForegroundUnselected: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The ghost secondary foreground is already 55% translucent by default and drops to 25% when
     * disabled.
     */
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0x8C0F0F0F))
    override val semanticColorSocialGroup1_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compBadgeNotificationLargeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compControlPrimaryColorBackgroundUnselected: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40000000))
    override val compContentHeaderIntroColorHeaderAccent: ColorToken @Composable get() = ColorToken(Color(0xFFFE4D00))
    override val semanticColorSocialGroup2_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val semanticColorSocialGroup3_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * Quinary is 35% light grey. Its opaque counterpart, modeColorOnBackgroundQuinaryOpaque, is
     * E6E6E6.
     */
    override val modeColorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(0x59C0C0C0))
    override val modeColorSubs2TintOverlay: ColorToken @Composable get() = ColorToken(Color(0x26E48EA4))
    override val modeColorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x8C0F0F0F))
    /**
     * Alpha 0x40 on white gives about 25% opacity. The disabled state of this button uses 25%
     * black instead.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val modeColorOnPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF181818))
    override val semanticColorBackgroundLight: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup2_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnBoost: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * This matches the other disabled foregrounds at 25% near-black, while
     * compButtonGhostPrimaryColorForegroundDefault is opaque 0F0F0F.
     */
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x400F0F0F))
}
