/*
 * Supplies the dark-theme values required by the ColorTokens interface as one singleton whose
 * members are all overriding read-only properties with @Composable getters. Each getter calls
 * ColorToken again on every read, passing either a single ARGB Color literal or a Brush built by
 * the app's linearGradient helper from offset-to-colour pairs and an angle. No property has a
 * backing field and none reads another, so equal values appear as repeated literals. Nothing is
 * cached, no state is shared and there is no call order to respect. Because the getters are
 * @Composable, they can only be read from inside composition.
 */
package design.tokens2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import design.tokens.ColorTokens
import app.ui.graphics.linearGradient
import app.tokens.ColorToken

// In the alpha copies below, copy(alpha = ...) keeps red, green and blue of the base colour and applies only the alpha.
object BLKDarkColorTokens : ColorTokens {
    /**
     * The top byte of an ARGB literal is its alpha. Here 0x40 is 64, and 64/255 is about 0.25.
     * This border is drawn with that alpha over the white channels, while the selected border on
     * compControlPrimaryColorBorderSelected is fully transparent.
     */
    override val compControlPrimaryColorBorderUnselected: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    /**
     * Each of the six Darker entries uses the literal of modeColorBackground, and each of the six
     * Normal entries uses 0xFF1A1A1A. A change to one group therefore has to be repeated in the
     * other five to keep the groups alike.
     */
    override val semanticColorSocialGroup6_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The popup pairs this foreground with a 0xFF000000 background. The toast swaps the two
     * literals: its background is 0xFFFFFFFF and its foreground is 0xFF000000.
     */
    override val compPopupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup5_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The literal matches modeColorAlert. It is repeated rather than read from that token, so
     * changing the alert colour leaves this badge as it is.
     */
    override val compBadgeNotificationColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFF88279))
    /**
     * An alpha byte of 00 makes the colour fully transparent whatever its red, green and blue are.
     * The literal is the same one semanticColorTransparent returns.
     */
    override val compAvatarProfileColorBorder: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonOutlinedColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnTertiary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The six semanticColorSocialGroupN_OverlayGradient getters are identical. Both stops share
     * one base value. The stop at 0.35 goes through copy with an alpha of 0.0F,
     * while the stop at 0.88 uses the base as is. So only alpha changes along the gradient.
     * Editing one group alone makes it differ from the other five.
     */
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    /**
     * The alpha byte 0x8C is 140, so this literal has an alpha of about 0.55 (140/255) over white
     * channels.
     */
    override val compRowCommentColorTime: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    override val compBadgeActivityPostLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val semanticColorSocialGroup6_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val compModalRatecardBoostButtonColorBorder: ColorToken @Composable get() = ColorToken(Color(0x26FFFFFF))
    /**
     * The same literal appears on modeColorAction and
     * compButtonPrimaryOnDarkColorForegroundPressed. Each copy must be edited separately.
     */
    override val modeColorPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFFE9466))
    override val compTopBarColorForegroundUnselected: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val compBadgeActivityPostLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The alpha byte 0x59 is 89, about 0.35. The same literal is used for the disabled foreground
     * of the onboarding secondary button and of the on-dark primary button.
     */
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val modeColorTertiary: ColorToken @Composable get() = ColorToken(Color(0xFF666666))
    /**
     * This literal is repeated on compButtonPrimaryColorBackgroundDefault and
     * compContentHeaderIntroColorHeaderAccent. A change to the primary colour does not reach those
     * two unless they are edited as well.
     */
    override val modeColorPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFE7133))
    override val compButtonOutlinedColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val modeColorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnOnBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeNotificationXsmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    /**
     * The alpha byte is the same 0x59 as the disabled on-dark foregrounds, but the channels are 00
     * instead of FF. So only the alpha matches those entries.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x59000000))
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup5_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    /**
     * Comment and CommentLike badges use a 0xFF000000 background, a 0xFFFFFFFF foreground and a
     * 0x664D4D4D border. PostLike and FollowUpComment badges invert this: their background is
     * 0xFFFFFFFF and both their foreground and border are 0xFF000000.
     */
    override val compBadgeActivityCommentLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compCardProfileFillSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val compTopBarColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val semanticColorSocialGroup4_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val modeColorMbmTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF0F114F))
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val compButtonSecondaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    /**
     * For the plain primary button, pressed and default foregrounds are the same literal. Its
     * disabled state instead uses an opaque 0xFF1A1A1A background and a 0x40FFFFFF foreground.
     */
    override val compButtonPrimaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * There are two stops, at 0.0 and 1.0, each from its own literal. Each colour is wrapped in a
     * ColorToken and read back with .color, the same pattern the plain stops in
     * the other gradients use.
     */
    override val modeColorBoostVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFB078E7)).color, 1F to ColorToken(Color(0xFFC39AED)).color, angle = 180))
    /**
     * Both ghost primary backgrounds are fully transparent. Between default and disabled, only the
     * foreground changes, from 0xFFFFFFFF to 0x40FFFFFF.
     */
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val modeColorOnSubs2: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnAlert: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val semanticColorSocialGroup1_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * Outlined button backgrounds are transparent in both listed states. Its default and pressed
     * foregrounds are both 0xFFFFFFFF, and only the disabled foreground drops to the 0x40 alpha.
     */
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val modeColorOnSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x59FFFFFF))
    override val compButtonOutlinedColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    /**
     * Border literals differ across notification badge sizes. The large and small borders are
     * 0xFF000000, while the extra-small border is fully transparent.
     */
    override val compBadgeNotificationLargeColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * Selected and unselected states swap which part is visible. Unselected has a transparent
     * background and a 0x40FFFFFF border. Selected has a 0xFFFFFFFF background and a transparent
     * border.
     */
    override val compControlPrimaryColorBackgroundUnselected: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    /**
     * modeColorFooterOverlay and modeColorOnboardingFooterOverlay are identical. The stop at 0.0
     * uses 0x00000000, the value semanticColorTransparent uses. The stop at 0.34 uses the literal of
     * modeColorBackground. No stop is given past 0.34.
     */
    override val modeColorFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0x00000000)).color, 0.34F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The alpha byte 0x1A is 26, about 0.10. The on-dark secondary button uses this same literal
     * for its default background.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val compControlPrimaryColorBackgroundSelected: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The disabled background differs from the default 0x1AFFFFFF in both alpha and channels. The
     * onboarding secondary button follows the same pattern: 0x40000000 when disabled and
     * 0x40FFFFFF by default.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40000000))
    override val modeColorOnboardingFooterOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0x00000000)).color, 0.34F to ColorToken(Color(0xFF000000)).color, angle = 180))
    /**
     * Tile borders use two alphas. The plain tile uses 0x40 (about 0.25), while the onboarding
     * tile uses 0x8C (about 0.55).
     */
    override val compTileColorBorder: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val modeColorBoostTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF36105C))
    /**
     * The Boost, Mbm and LikeAlc vertical gradients all use two opaque stops at 0.0 and 1.0 with
     * angle 180. Only their literals differ.
     */
    override val modeColorMbmVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFC7C8E7)).color, 1F to ColorToken(Color(0xFFE3E3F3)).color, angle = 180))
    /**
     * The semanticColorSocialTextPostN gradients share one shape: a single base value at stops 0.0
     * and 1.0, with the alpha of copy raised from 0.05F to 0.4F. In this file only that alpha
     * varies between copy calls; red, green and blue stay the base's. The base here is also the last stop
     * of modeColorChallengeGradient.
     */
    override val semanticColorSocialTextPost6: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF0097AA).copy(alpha = 0.05F), 1F to Color(0xFF0097AA).copy(alpha = 0.4F), angle = 180))
    override val compModalRatecardBoostButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val semanticColorSocialGroup4_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * Primary and secondary containers share this literal. Their on-container foregrounds are both
     * 0xFFFFFFFF, so editing one container without the other makes the pair differ.
     */
    override val modeColorSecondaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF181818))
    /**
     * The three stops have ascending offsets. The first two share one base and differ only in the
     * alpha of copy, 0.0F then 0.4F. The stop at 1.0 is a separate literal read through a ColorToken,
     * not a further copy call. Changing the base of the first two stops therefore leaves the last
     * stop as it is.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF000000).copy(alpha = 0.0F), 0.4F to Color(0xFF000000).copy(alpha = 0.4F), 1F to ColorToken(Color(0xE5000000)).color, angle = 180))
    override val compContentHeaderIntroColorHeaderAccent: ColorToken @Composable get() = ColorToken(Color(0xFFFE7133))
    override val modeColorOnMbm: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compModalRatecardBoostButtonColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compButtonPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFE7133))
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compTabFillTextColorForegroundSelected: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Disabled and default secondary backgrounds are the same 0x14FFFFFF; 0x14 is 20, an alpha of
     * about 0.08. Only the foreground marks the disabled state: 0x8CFFFFFF instead of 0xFFFFFFFF.
     * compSelectColorBackground and compDividerColor repeat this literal.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val compToastColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The on-background tiers step down by alpha byte alone over white channels. Primary is FF
     * (255, alpha 1.0), secondary BF (191, about 0.75), tertiary 8C (140, about 0.55) and
     * quaternary 40 (64, about 0.25).
     */
    override val modeColorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val compLockupPostInfoColorHeader: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    override val modeColorAlert: ColorToken @Composable get() = ColorToken(Color(0xFFF88279))
    override val compButtonSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val semanticColorSocialGroup2_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val compTileFixedSmallColorGroupName: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFF181818))
    override val compRowActivityUnreadColorBadge: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * Color(0x00000000) recurs for many transparent-style backgrounds and borders in this object. Those entries
     * repeat the literal rather than reading this token.
     */
    override val semanticColorTransparent: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val semanticColorSocialGroup3_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    /**
     * The alpha argument of copy replaces the FF of the literal rather than scaling it. So the
     * first stop has an alpha of exactly 0.05, not 0.05 times the literal's alpha.
     */
    override val semanticColorSocialTextPost4: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFD4190C).copy(alpha = 0.05F), 1F to Color(0xFFD4190C).copy(alpha = 0.4F), angle = 180))
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val semanticColorSocialGroup3_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val modeColorSuccessTint: ColorToken @Composable get() = ColorToken(Color(0xFF136F01))
    override val compControlPrimaryColorBorderSelected: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x1AFFFFFF))
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val compPopupColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compBadgeNotificationSmallColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compRowHeaderGroupColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40000000))
    /**
     * The alpha byte 0x26 is 38, about 0.15. modeColorSubs2TintOverlay and
     * compModalRatecardBoostButtonColorBorder use the same alpha byte over different channels.
     */
    override val modeColorBoostTintOverlay: ColorToken @Composable get() = ColorToken(Color(0x266D21B9))
    override val compCardProfileFillSmallColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * The base literal here equals the middle stop, at 0.5, of modeColorChallengeGradient. That
     * gradient repeats the literal, so changing one leaves the other as it is.
     */
    override val semanticColorSocialTextPost3: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF9C57E1).copy(alpha = 0.05F), 1F to Color(0xFF9C57E1).copy(alpha = 0.4F), angle = 180))
    /**
     * This Color(Int) literal is also used by compBadgeActivityCommentLikeColorBorder and
     * compBadgeActivityCommentColorBorder. modeColorOnBackgroundQuinaryOpaque is a separate Color(Long)
     * literal and is not derived from this one.
     */
    override val modeColorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialTextPost5: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFF178901).copy(alpha = 0.05F), 1F to Color(0xFF178901).copy(alpha = 0.4F), angle = 180))
    override val compBadgeActivityCommentLikeColorBorder: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))
    override val compTabBarFillTextColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorSubs2TintOverlay: ColorToken @Composable get() = ColorToken(Color(0x26982442))
    /**
     * The on-dark tertiary alpha is 0x99 (153, about 0.6), which differs from the 0x8C of
     * modeColorOnBackgroundTertiary. In contrast, the two primary tiers are both 0xFFFFFFFF.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x99FFFFFF))
    override val compBadgeActivityCommentLikeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * This literal matches modeColorOnOnBackground. Both are opaque with 00 channels.
     */
    override val modeColorOnOnDarkBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken @Composable get() = ColorToken(Color(0xBFFFFFFF))
    override val compTileOnboardingColorBorder: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    /**
     * This literal is shared by compRowCommentColorTime,
     * compButtonGhostSecondaryColorForegroundDefault, compButtonSecondaryColorForegroundDisabled
     * and compTileOnboardingColorBorder. It goes through Color(Long) because it exceeds Int.MAX_VALUE, while
     * most other disabled foregrounds here go through Color(Int).
     */
    override val modeColorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(Color(0x8CFFFFFF))
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * This opaque literal is also the value of every social group Normal entry and of
     * modeColorOnBackgroundQuinaryOpaque.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val compBadgeActivityPostLikeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnSecondary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * modeColorOnBackgroundQuaternaryOpaque is a separate Color(Long) literal and is not derived from this
     * value. The same Color(Int) literal recurs for several disabled foregrounds and unselected borders.
     */
    override val modeColorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val compButtonPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val compSelectColorBackground: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    /**
     * modeColorOnboardingBackground repeats this literal, and both footer overlay gradients end
     * their last stop on it.
     */
    override val modeColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnPrimaryContainer: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compButtonSocialGroupColorForegroundDefault: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSocialTextPost2: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFFE4D00).copy(alpha = 0.05F), 1F to Color(0xFFFE4D00).copy(alpha = 0.4F), angle = 180))
    override val compButtonOutlinedColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorSecondary: ColorToken @Composable get() = ColorToken(Color(0xFF666666))
    /**
     * This entry returns 0xFFFFFFFF even in this dark set, and semanticColorSurfaceDark returns
     * 0xFF232323.
     */
    override val semanticColorBackgroundLight: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val modeColorOnboardingBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(Color(0xFF031510))
    override val semanticColorSocialGroup2_Darker: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(Color(0x00000000))
    /**
     * Besides the six OverlayGradient entries, this is the only gradient whose first offset is
     * above 0.0. Both stops are opaque literals, with no copy calls. The matching foreground,
     * compSheetSocialIntroColorForeground, is 0xFF0F0F0F.
     */
    override val compSheetSocialIntroColorBackground: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.2F to ColorToken(Color(0xFFFFFFFF)).color, 1F to ColorToken(Color(0xFFFFDBCC)).color, angle = 180))
    /**
     * Unlike the plain primary button, the on-dark primary button changes foreground when pressed.
     * Its default foreground is 0xFF000000 and its pressed foreground is this literal.
     */
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(Color(0xFFFE9466))
    override val compDividerColor: ColorToken @Composable get() = ColorToken(Color(0x14FFFFFF))
    override val compTopBarColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorSurfaceDark: ColorToken @Composable get() = ColorToken(Color(0xFF232323))
    /**
     * Only two gradients here use an angle other than 180: this one with 90 and
     * modeColorChallengeGradient with 159.
     */
    override val modeColorSubs2Gradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFDE718E)).color, 1F to ColorToken(Color(0xFFD75577)).color, angle = 90))
    override val modeColorAction: ColorToken @Composable get() = ColorToken(Color(0xFFFE9466))
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.35F to Color(0xFF000000).copy(alpha = 0.0F), 0.88F to ColorToken(Color(0xFF000000)).color, angle = 180))
    override val semanticColorSocialGroup1_Normal: ColorToken @Composable get() = ColorToken(Color(0xFF1A1A1A))
    override val modeColorOnBoost: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorBorder: ColorToken @Composable get() = ColorToken(Color(0x664D4D4D))
    override val compTabFillTextColorBottomBorderSelected: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val semanticColorOnBackgroundPrimaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compBadgeNotificationLargeColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnPrimary: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    override val compToastColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
    /**
     * This is the only gradient with three opaque stops, at 0.0, 0.5 and 1.0. Its last two stops
     * repeat the bases of semanticColorSocialTextPost3 and semanticColorSocialTextPost6.
     */
    override val modeColorChallengeGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFFCB3E00)).color, 0.5F to ColorToken(Color(0xFF9C57E1)).color, 1F to ColorToken(Color(0xFF0097AA)).color, angle = 159))
    override val compBadgeActivityCommentColorBackground: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    /**
     * The red, green and blue of this literal, 4D4D4D, match modeColorOnBackgroundQuinary, not the
     * FFFFFF channels of modeColorOnBackgroundQuaternary.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(Color(0xFF4D4D4D))
    override val modeColorOnLikeAlc: ColorToken @Composable get() = ColorToken(Color(0xFF000000))
    override val compSheetSocialIntroColorForeground: ColorToken @Composable get() = ColorToken(Color(0xFF0F0F0F))
    /**
     * The secondary dark literal is 0xFFCCCCCC. modeColorSecondary and modeColorTertiary both
     * repeat 0xFF666666, so editing one of that pair makes them differ.
     */
    override val modeColorSecondaryDark: ColorToken @Composable get() = ColorToken(Color(0xFFCCCCCC))
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(Color(0x40FFFFFF))
    override val modeColorLikeAlcVerticalGradient: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to ColorToken(Color(0xFF4FECC8)).color, 1F to ColorToken(Color(0xFFBCFFE7)).color, angle = 180))
    override val semanticColorSocialTextPost1: ColorToken @Composable get() = ColorToken(Brush.linearGradient(0.0F to Color(0xFFFDD364).copy(alpha = 0.05F), 1F to Color(0xFFFDD364).copy(alpha = 0.4F), angle = 180))
    /**
     * This is the smallest literal passed to Color(Long) in this object. 0x80000000 is one above
     * Int.MAX_VALUE, so Kotlin types it as a Long. Every value given to Color(Long) here is at least that
     * size, and every value given to Color(Int) is below it. Keep that split when adding or changing a
     * colour.
     */
    override val modeColorPrimaryOverlay: ColorToken @Composable get() = ColorToken(Color(0x80000000))
    /**
     * This entry heads the on-background tiers with full alpha. modeColorOnDarkBackgroundPrimary
     * and modeColorOnOnboardingBackgroundPrimary repeat the same literal.
     */
    override val modeColorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(Color(0xFFFFFFFF))
}
