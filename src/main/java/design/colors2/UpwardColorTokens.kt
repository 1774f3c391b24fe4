/*
 * Implements design.tokens.ColorTokens with literal colours, returning ColorTokens that wrap
 * either a solid Color or a Brush gradient. Every getter carries @get:Composable, so reads must
 * happen during composition, and each read builds a new token. Gradients go through the project's
 * Brush.linearGradient extension from app.ui.graphics, which takes fraction-to-colour stops and an
 * angle. Many hex literals repeat across tokens here and in BorderTokens without referring to one
 * another, so changing a shade means editing every copy. Literals are ARGB with alpha in the top
 * byte; for example, 0x8C0F0F0F is 0x0F0F0F at 140/255, about 55% opacity.
 */
package design.colors2

import app.tokens.ColorToken
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import design.tokens.ColorTokens

/**
 * Because ColorTokens is taken without a constructor call it is an interface, which is what lets
 * one override below read super.
 */
object UpwardColorTokens : ColorTokens {
    @get:Composable
    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val semanticColorBackgroundLight: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * An alpha byte of 00 makes the colour fully transparent, so the RGB bytes have no visible
     * effect.
     */
    @get:Composable
    override val semanticColorTransparent: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val semanticColorSurfaceDark: ColorToken
        get() = ColorToken(Color(0xFF232323))

    /**
     * Defers to the default getter in ColorTokens. It is the only token in this object whose
     * colour does not come from a literal here.
     */
    @get:Composable
    override val semanticColorLegacyGray100: ColorToken
        get() = super.semanticColorLegacyGray100

    /**
     * Social groups 1 to 6 use identical Darker, Normal and overlay values, so the group number
     * does not change any colour in this set; restyling one group means editing its three tokens
     * separately.
     */
    @get:Composable
    override val semanticColorSocialGroup6_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup6_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    /**
     * Starts as transparent black at stop 0.35 and ends at opaque 0xFF333333 at stop 0.88. That
     * end colour is the same shade as the group's Darker token, but it is a separate literal.
     */
    @get:Composable
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    @get:Composable
    override val semanticColorSocialGroup5_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup5_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    @get:Composable
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    @get:Composable
    override val semanticColorSocialGroup4_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup4_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    @get:Composable
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    @get:Composable
    override val semanticColorSocialGroup3_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup3_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    @get:Composable
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    @get:Composable
    override val semanticColorSocialGroup2_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup2_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    @get:Composable
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    @get:Composable
    override val semanticColorSocialGroup1_Darker: ColorToken
        get() = ColorToken(Color(0xFF333333))

    @get:Composable
    override val semanticColorSocialGroup1_Normal: ColorToken
        get() = ColorToken(Color(0xFF4D4D4D))

    @get:Composable
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(0xFF000000).copy(alpha = 0.0f),
                    0.88f to ColorToken(Color(0xFF333333)).color
                ),
                angle = 180,
            )
        )

    /**
     * Each text-post token is a single hue whose alpha rises from 0.05 to 0.4 across stops 0 and
     * 1. copy(alpha = 0.05f) replaces the FF alpha byte, so 0xFF607118 starts at 5% opacity. Posts
     * 1 to 6 differ only in hue.
     */
    @get:Composable
    override val semanticColorSocialTextPost6: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF607118).copy(alpha = 0.05f),
                        1.0f to Color(0xFF607118).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val semanticColorSocialTextPost5: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF3490B2).copy(alpha = 0.05f),
                        1.0f to Color(0xFF3490B2).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val semanticColorSocialTextPost4: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF9F3F9F).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9F3F9F).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    /**
     * This hue, 0xFF9C57E1, is also the middle stop of modeColorChallengeGradient.
     */
    @get:Composable
    override val semanticColorSocialTextPost3: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF9C57E1).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9C57E1).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val semanticColorSocialTextPost2: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF00BD90).copy(alpha = 0.05f),
                        1.0f to Color(0xFF00BD90).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val semanticColorSocialTextPost1: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF002203).copy(alpha = 0.05f),
                        1.0f to Color(0xFF002203).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )

    /**
     * The RGB is white, but the 00 alpha byte leaves this border invisible.
     */
    @get:Composable
    override val compAvatarProfileColorBorder: ColorToken
        get() = ColorToken(Color(0x00FFFFFF))

    /**
     * Shares its literal with modeColorAlert and with the colour of compTileNewBorder in
     * BorderTokens.
     */
    @get:Composable
    override val compBadgeNotificationColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFF776E))

    /**
     * The comment and comment-like badges both use dark 0x0F0F0F on white with a 0x59C0C0C0
     * border, which matches modeColorOnBackgroundQuinary.
     */
    @get:Composable
    override val compBadgeActivityCommentColorForeground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compBadgeActivityCommentColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeActivityCommentColorBorder: ColorToken
        get() = ColorToken(Color(0x59C0C0C0))

    @get:Composable
    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        get() = ColorToken(Color(0x59C0C0C0))

    /**
     * The follow-up-comment and post-like badges invert the comment badges: white on 0x0F0F0F with
     * an opaque white border.
     */
    @get:Composable
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeActivityPostLikeColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeActivityPostLikeColorBackground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compBadgeActivityPostLikeColorBorder: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeNotificationSmallColorBorder: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The xsmall notification border is fully transparent, while the small and large borders are
     * opaque white.
     */
    @get:Composable
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compBadgeNotificationLargeColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compBadgeNotificationLargeColorBorder: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Both ghost variants keep a transparent background whether enabled or disabled, so only the
     * foreground alpha shows the state: secondary goes from 0x8C (about 55%) to 0x40 (about 25%).
     */
    @get:Composable
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0x8C0F0F0F))

    @get:Composable
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    @get:Composable
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0x00000000))

    /**
     * The primary ghost foreground is opaque 0x0F0F0F and fades to the same 0x40 disabled alpha
     * that the secondary ghost uses.
     */
    @get:Composable
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    @get:Composable
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compButtonOutlinedColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * For outlined, primary and secondary buttons, the pressed foreground equals the default one,
     * so pressing does not change any foreground colour in this set.
     */
    @get:Composable
    override val compButtonOutlinedColorForegroundPressed: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    /**
     * Same literal as modeColorSecondary and the end stop of modeColorLikeAlcVerticalGradient; the
     * three are not linked.
     */
    @get:Composable
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0xFF285B69))

    /**
     * 0xFFE6E6E6 is also modeColorOnBackgroundQuinaryOpaque and the default onboarding secondary
     * button background.
     */
    @get:Composable
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0xFFE6E6E6))

    @get:Composable
    override val compButtonPrimaryColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compButtonPrimaryColorForegroundPressed: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    /**
     * Alpha 0x14 is 20/255, about 8%, and it is used for both default and disabled;
     * compDividerColor and compSelectColorBackground repeat the same literal.
     */
    @get:Composable
    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0x140F0F0F))

    @get:Composable
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0x140F0F0F))

    @get:Composable
    override val compButtonSecondaryColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compButtonSecondaryColorForegroundPressed: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * The secondary disabled foreground uses 0x8C, a lighter fade than the 0x40 used for disabled
     * primary and outlined foregrounds.
     */
    @get:Composable
    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x8C0F0F0F))

    @get:Composable
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        get() = ColorToken(Color(0xFFE6E6E6))

    @get:Composable
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        get() = ColorToken(Color(0xFFF2F2F2))

    @get:Composable
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        get() = ColorToken(Color(0x8C0F0F0F))

    /**
     * Black at alpha 0x59, which is 89/255 or about 35%.
     */
    @get:Composable
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        get() = ColorToken(
            Color(0x59000000)
        )

    /**
     * The secondary on-dark background is white at 0x1A (about 10%) by default, and the disabled
     * background is black at 0x40 (about 25%). Its foreground is white, fading to 0x59 (about 35%)
     * when disabled.
     */
    @get:Composable
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        get() = ColorToken(
            Color(0x1AFFFFFF)
        )

    @get:Composable
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        get() = ColorToken(
            Color(0x40000000)
        )

    @get:Composable
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        get() = ColorToken(
            Color(0xFFFFFFFF)
        )

    @get:Composable
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        get() = ColorToken(
            Color(0xFFFFFFFF)
        )

    @get:Composable
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        get() = ColorToken(
            Color(0x59FFFFFF)
        )

    @get:Composable
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        get() = ColorToken(
            Color(0xFFFFFFFF)
        )

    /**
     * The primary on-dark button is opaque white with a black foreground. When disabled, the
     * background drops to 0x1A white and the foreground to 0x59 white.
     */
    @get:Composable
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        get() = ColorToken(
            Color(0xFFFFFFFF)
        )

    @get:Composable
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        get() = ColorToken(
            Color(0x1AFFFFFF)
        )

    @get:Composable
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        get() = ColorToken(
            Color(0xFF000000)
        )

    @get:Composable
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        get() = ColorToken(
            Color(0xFF000000)
        )

    @get:Composable
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        get() = ColorToken(
            Color(0x59FFFFFF)
        )

    @get:Composable
    override val compCardProfileFillSmallColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Alpha rises across three stops: 0 at stop 0, 0.3 at stop 0.4, and 0xBF at stop 1.0, which is
     * 191/255 or about 75% black.
     */
    @get:Composable
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF000000).copy(alpha = 0.0f),
                        0.4f to Color(0xFF000000).copy(alpha = 0.3f),
                        1.0f to ColorToken(Color(0xBF000000)).color
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val compCardProfileFillSmallColorBorder: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    /**
     * 0xFF35788A is also modeColorAction and the start stop of modeColorLikeAlcVerticalGradient.
     */
    @get:Composable
    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        get() = ColorToken(Color(0xFF35788A))

    /**
     * When unselected, the fill is transparent and the border is 0x0F0F0F at 0xBF. When selected,
     * the fill becomes opaque 0x0F0F0F and the border becomes transparent, so each state shows
     * only one of the two.
     */
    @get:Composable
    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compControlPrimaryColorBorderUnselected: ColorToken
        get() = ColorToken(Color(0xBF0F0F0F))

    @get:Composable
    override val compControlPrimaryColorBorderSelected: ColorToken
        get() = ColorToken(Color(0x00000000))

    @get:Composable
    override val compDividerColor: ColorToken
        get() = ColorToken(Color(0x140F0F0F))

    @get:Composable
    override val compLockupPostInfoColorHeader: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * The ratecard boost button is black on white with a white border at 0x26, which is 38/255 or
     * about 15%.
     */
    @get:Composable
    override val compModalRatecardBoostButtonColorForeground: ColorToken
        get() = ColorToken(Color(0xFF000000))

    @get:Composable
    override val compModalRatecardBoostButtonColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        get() = ColorToken(Color(0x26FFFFFF))

    @get:Composable
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        get() = ColorToken(Color(0xFF000000))

    /**
     * The popup is 0x0F0F0F on white; the toast below uses the same two colours with foreground
     * and background swapped.
     */
    @get:Composable
    override val compPopupColorForeground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compPopupColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compRowCommentColorTime: ColorToken
        get() = ColorToken(Color(0x8C0F0F0F))

    @get:Composable
    override val compRowHeaderGroupColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compRowActivityUnreadColorBadge: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compTabBarFillTextColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The selected tab text and its bottom border share one literal, so changing only one makes
     * them differ.
     */
    @get:Composable
    override val compTabFillTextColorForegroundSelected: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compTabFillTextColorBottomBorderSelected: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compTileColorBorder: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    @get:Composable
    override val compTileFixedSmallColorGroupName: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compTileOnboardingColorBorder: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    @get:Composable
    override val compToastColorForeground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compToastColorBackground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val compTopBarColorForeground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * The unselected top-bar foreground is the selected 0x0F0F0F at alpha 0x40, about 25%.
     */
    @get:Composable
    override val compTopBarColorForegroundUnselected: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    @get:Composable
    override val compTopBarColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val compSheetSocialIntroColorForeground: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * Two stops at fractions 0.1948 and 0.563 run from opaque white to opaque 0xFFFDE4D9.
     */
    @get:Composable
    override val compSheetSocialIntroColorBackground: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.1948f to Color(0xFFFFFFFF),
                        0.563f to ColorToken(Color(0xFFFDE4D9)).color
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val compSelectColorBackground: ColorToken
        get() = ColorToken(Color(0x140F0F0F))

    @get:Composable
    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorMbmTintLightest: ColorToken
        get() = ColorToken(Color(0xFFC2C4F4))

    /**
     * This is the only gradient here with three stops and with an angle other than 180. It uses
     * 159, with stops evenly spaced at 0, 0.5 and 1.0.
     */
    @get:Composable
    override val modeColorChallengeGradient: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFFF8A47F)).color,
                        0.5f to ColorToken(Color(0xFF9C57E1)).color,
                        1.0f to ColorToken(Color(0xFF5AAAC0)).color
                    ),
                    angle = 159
                )
            )

    @get:Composable
    override val modeColorSubs2Gradient: ColorToken
        get() = ColorToken(Color(0xFF118DF0))

    /**
     * modeColorPrimaryDark is pure black, while modeColorPrimary is 0x0F0F0F. The primary and
     * secondary containers both use 0xFFF5F5F5, with 0xFF181818 on top of them.
     */
    @get:Composable
    override val modeColorPrimaryDark: ColorToken
        get() = ColorToken(Color(0xFF000000))

    @get:Composable
    override val modeColorPrimary: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val modeColorPrimaryContainer: ColorToken
        get() = ColorToken(Color(0xFFF5F5F5))

    @get:Composable
    override val modeColorOnPrimary: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorOnPrimaryContainer: ColorToken
        get() = ColorToken(Color(0xFF181818))

    /**
     * The secondary family steps from 0xFF21424C for dark to 0xFF285B69 for base, and the base is
     * repeated as the primary button background.
     */
    @get:Composable
    override val modeColorSecondaryDark: ColorToken
        get() = ColorToken(Color(0xFF21424C))

    @get:Composable
    override val modeColorSecondary: ColorToken
        get() = ColorToken(Color(0xFF285B69))

    @get:Composable
    override val modeColorSecondaryContainer: ColorToken
        get() = ColorToken(Color(0xFFF5F5F5))

    @get:Composable
    override val modeColorOnSecondary: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorOnSecondaryContainer: ColorToken
        get() = ColorToken(Color(0xFF181818))

    @get:Composable
    override val modeColorTertiary: ColorToken
        get() = ColorToken(Color(0xFF808080))

    @get:Composable
    override val modeColorOnTertiary: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorOnSubs2: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Two opaque stops at 0 and 1, with no transparency at either end.
     */
    @get:Composable
    override val modeColorOnboardingBackground: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFFFFE5D0),
                        1.0f to Color(0xFFFFF5EE)
                    ),
                    angle = 180
                )
            )

    /**
     * Goes from 0xFEF6F2 made fully transparent by copy(alpha = 0.0f) at stop 0 to the same colour
     * opaque at stop 0.34; modeColorFooterOverlay follows the same pattern with white.
     */
    @get:Composable
    override val modeColorOnboardingFooterOverlay: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFFFEF6F2).copy(alpha = 0.0f),
                        0.34f to ColorToken(Color(0xFFFEF6F2)).color
                    ),
                    angle = 180
                )
            )

    /**
     * The onboarding primary and secondary on-colours repeat the literals of
     * modeColorOnBackgroundPrimary and modeColorOnBackgroundSecondary.
     */
    @get:Composable
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        get() = ColorToken(Color(0xBF0F0F0F))

    @get:Composable
    override val modeColorBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Alpha 0x80 is 128/255, about 50% black.
     */
    @get:Composable
    override val modeColorPrimaryOverlay: ColorToken
        get() = ColorToken(Color(0x80000000))

    @get:Composable
    override val modeColorSuccessTint: ColorToken
        get() = ColorToken(Color(0xFF20C97A))

    @get:Composable
    override val modeColorAlert: ColorToken
        get() = ColorToken(Color(0xFFFF776E))

    @get:Composable
    override val modeColorOnAlert: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Runs from the modeColorAction shade to the modeColorSecondary shade, both repeated here as
     * literals.
     */
    @get:Composable
    override val modeColorLikeAlcVerticalGradient: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFF35788A)).color,
                        1.0f to ColorToken(Color(0xFF285B69)).color
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val modeColorLikeAlcTintLightest: ColorToken
        get() = ColorToken(Color(0xFFDEEEF2))

    @get:Composable
    override val modeColorOnLikeAlc: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorOnMbm: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Like the LikeAlc and Boost vertical gradients, this uses two opaque stops at 0 and 1 and
     * angle 180.
     */
    @get:Composable
    override val modeColorMbmVerticalGradient: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFF1D229E)).color,
                        1.0f to ColorToken(Color(0xFF070928)).color
                    ),
                    angle = 180
                )
            )

    /**
     * Tint overlays use alpha 0x26, about 15%: here over 0x60B3F5, and in
     * modeColorBoostTintOverlay over 0xD7BCF3.
     */
    @get:Composable
    override val modeColorSubs2TintOverlay: ColorToken
        get() = ColorToken(Color(0x2660B3F5))

    @get:Composable
    override val modeColorAction: ColorToken
        get() = ColorToken(Color(0xFF35788A))

    @get:Composable
    override val modeColorBoostVerticalGradient: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFF8835DB)).color,
                        1.0f to ColorToken(Color(0xFF52198B)).color
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val modeColorBoostTintLightest: ColorToken
        get() = ColorToken(Color(0xFFF5EEFC))

    @get:Composable
    override val modeColorOnBoost: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    @get:Composable
    override val modeColorBoostTintOverlay: ColorToken
        get() = ColorToken(Color(0x26D7BCF3))

    /**
     * Goes from transparent white, 0x00FFFFFF, at stop 0 to opaque white at stop 0.34.
     */
    @get:Composable
    override val modeColorFooterOverlay: ColorToken
        get() =
            ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0x00FFFFFF)).color,
                        0.34f to ColorToken(Color(0xFFFFFFFF)).color
                    ),
                    angle = 180
                )
            )

    @get:Composable
    override val modeColorOnDarkBackgroundPrimary: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * White at alpha 0x99, which is 153/255 or 60%.
     */
    @get:Composable
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        get() = ColorToken(Color(0x99FFFFFF))

    /**
     * The colours placed on the on-dark and on-background colours are black and white, the reverse
     * of the ones they sit on.
     */
    @get:Composable
    override val modeColorOnOnDarkBackground: ColorToken
        get() = ColorToken(Color(0xFF000000))

    @get:Composable
    override val modeColorOnOnBackground: ColorToken
        get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The on-background scale keeps RGB 0x0F0F0F and steps alpha down: FF for primary, BF (about
     * 75%) for secondary, 8C (about 55%) for tertiary and 40 (about 25%) for quaternary. The same
     * literals recur in the component tokens above and in BorderTokens.
     */
    @get:Composable
    override val modeColorOnBackgroundPrimary: ColorToken
        get() = ColorToken(Color(0xFF0F0F0F))

    @get:Composable
    override val modeColorOnBackgroundSecondary: ColorToken
        get() = ColorToken(Color(0xBF0F0F0F))

    @get:Composable
    override val modeColorOnBackgroundTertiary: ColorToken
        get() = ColorToken(Color(0x8C0F0F0F))

    @get:Composable
    override val modeColorOnBackgroundQuaternary: ColorToken
        get() = ColorToken(Color(0x400F0F0F))

    /**
     * The opaque variant uses grey 0xFFC0C0C0. Quinary switches to that C0C0C0 grey at 0x59 (about
     * 35%), and its opaque form is 0xFFE6E6E6.
     */
    @get:Composable
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        get() = ColorToken(Color(0xFFC0C0C0))

    @get:Composable
    override val modeColorOnBackgroundQuinary: ColorToken
        get() = ColorToken(Color(0x59C0C0C0))

    @get:Composable
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        get() = ColorToken(Color(0xFFE6E6E6))
}
