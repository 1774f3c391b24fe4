/*
 * Supplies one fixed palette for the ColorTokens interface as a singleton object whose members are
 * all @Composable getters returning a ColorToken. Most getters wrap a single Color literal, whose
 * Long argument Compose reads as ARGB with alpha in the top byte. The gradient members instead
 * wrap a Brush built from ascending color stops and an integer angle by the imported
 * linearGradient helper. Nothing is stored or shared between members: each read builds a new
 * ColorToken from literals, so a value repeated under several names, such as 0xFF141651, must be
 * edited at each place. Because the getters are @Composable, they can only be read from composable
 * code.
 */
package design.colors

import app.tokens.ColorToken
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import design.tokens.ColorTokens
import app.ui.graphics.linearGradient

/**
 * A Kotlin object has exactly one instance, so any code that holds this palette through a
 * ColorTokens reference sees the same getters. Each getter here overrides an interface member, so
 * adding or renaming a token means changing ColorTokens as well.
 */
object MatchColorTokens : ColorTokens {
    /**
     * Each getter is a custom get() with no backing field, so it builds a new ColorToken on every
     * read instead of caching one. An alpha byte of 0x00 makes the color fully transparent
     * whatever its RGB part is.
     */
    override val semanticColorTransparent: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val semanticColorBackgroundLight: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val semanticColorSurfaceDark: ColorToken
        @Composable get() = ColorToken(Color(0xFF333333))

    /**
     * The RGB part of this literal does not belong to any gray used elsewhere in this palette, and
     * no other getter reads it.
     */
    override val semanticColorLegacyGray100: ColorToken
        @Composable get() = ColorToken(Color(0xFF000005))

    override val modeColorPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorPrimaryContainer: ColorToken
        @Composable get() = ColorToken(Color(0xFFF1F2FE))

    override val modeColorOnPrimaryContainer: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xFF101EEF))

    override val modeColorOnSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorSecondaryContainer: ColorToken
        @Composable get() = ColorToken(Color(0xFFF1F2FE))

    override val modeColorOnSecondaryContainer: ColorToken
        @Composable get() = ColorToken(Color(0xFF101EEF))

    override val modeColorTertiary: ColorToken
        @Composable get() = ColorToken(Color(0xFFF9DDD2))

    override val modeColorOnTertiary: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnOnBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * From Secondary through Quaternary, the tokens keep RGB 0x0F0F0F and vary only the alpha
     * byte. For example, 0xBF = 191/255 ≈ 0.75 here, 0x8C = 140/255 ≈ 0.55 for Tertiary and 0x40 =
     * 64/255 ≈ 0.25 for Quaternary.
     */
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xBF0F0F0F))

    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x8C0F0F0F))

    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    /**
     * The opaque variant is a separate literal rather than one derived from the translucent
     * Quaternary token. Changing one of them leaves the other unchanged.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFC0C0C0))

    /**
     * Quinary uses a different RGB, 0xC0C0C0, at alpha 0x59 = 89/255 ≈ 0.35. Its opaque partner
     * below uses yet another RGB.
     */
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(0x59C0C0C0))

    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(0xFFE6E6E6))

    override val modeColorPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFF060719))

    override val modeColorSecondaryDark: ColorToken
        @Composable get() = ColorToken(Color(0xFF101EEF))

    /**
     * Alpha 0x80 = 128/255 ≈ 0.50 over black gives a half-opaque dark overlay.
     */
    override val modeColorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken(Color(0x80000000))

    /**
     * The spread operator passes the array of Float-to-Color pairs as the helper's vararg stops.
     * Each stop color is wrapped in a ColorToken and read back through its color property. The
     * angle 180 is handed to the imported linearGradient, which decides how it orients the brush.
     */
    override val modeColorMbmVerticalGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to ColorToken(Color(0xFF101EEF)).color),
            (1.0f to ColorToken(Color(0xFF070E78)).color),
        ), angle = 180))

    override val modeColorAction: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    /**
     * Alpha 0x26 = 38/255 ≈ 0.15, so the tint is faint. The next token keeps the same alpha but
     * uses black.
     */
    override val modeColorBoostTintOverlay: ColorToken
        @Composable get() = ColorToken(Color(0x26FFADBD))

    override val modeColorSubs2TintOverlay: ColorToken
        @Composable get() = ColorToken(Color(0x26000000))

    /**
     * Two stops run from 0.0 to 1.0, built the same way as the gradient at 93 but with different
     * colors.
     */
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to ColorToken(Color(0xFFFF214A)).color),
            (1.0f to ColorToken(Color(0xFF666666)).color),
        ), angle = 180))

    /**
     * This gradient is built the same way as the one above, with only the two stop colors changed.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to ColorToken(Color(0xFF831FD1)).color),
            (1.0f to ColorToken(Color(0xFF501380)).color),
        ), angle = 180))

    override val modeColorMbmTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFF1F2FE))

    override val modeColorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFEBEE))

    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(Color(0xFFF3E9FA))

    /**
     * The first stop is white with alpha 0 and the brush becomes opaque white at 0.34. No stop is
     * given past 0.34, so what fills the rest of the brush depends on how linearGradient treats
     * the area after its last stop.
     */
    override val modeColorFooterOverlay: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to ColorToken(Color(0x00FFFFFF)).color),
            (0.34f to ColorToken(Color(0xFFFFFFFF)).color),
        ), angle = 180))

    /**
     * This differs from the footer overlay at 130 only in the first stop. That stop is 0xFFFFFDF3
     * made fully transparent with copy(alpha = 0.0f), not a hex literal with alpha 00. The RGB of
     * that invisible stop can still tint the colors interpolated toward the 0.34 stop.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to Color(0xFFFFFDF3).copy(alpha = 0.0f)),
            (0.34f to ColorToken(Color(0xFFFFFFFF)).color),
        ), angle = 180))

    override val modeColorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnMbm: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Three stops give a symmetric gradient, with the same grey at 0.0 and 1.0 and a purple peak
     * at 0.5. It is the only gradient here with angle 159.
     */
    override val modeColorChallengeGradient: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to ColorToken(Color(0xFFB3B3B3)).color),
            (0.5f to ColorToken(Color(0xFF9C57E1)).color),
            (1.0f to ColorToken(Color(0xFFB3B3B3)).color),
        ), angle = 159))

    override val modeColorSuccessTint: ColorToken
        @Composable get() = ColorToken(Color(0xFF08E865))

    override val modeColorAlert: ColorToken
        /**
         * The same literal appears again for compBadgeNotificationColorBackground. The two are not
         * linked.
         */
        @Composable get() = ColorToken(Color(0xFFD83B57))

    override val modeColorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Alpha 0x99 = 153/255 = 0.60 over white.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(0x99FFFFFF))

    override val modeColorOnOnDarkBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    /**
     * This token uses the primary RGB 0x141651 at alpha 0xBF ≈ 0.75. It is the translucent partner
     * of the opaque onboarding primary token that follows.
     */
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(0xBF141651))

    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val modeColorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val compTopBarColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    /**
     * Alpha 0x14 = 20/255 ≈ 0.08. The divider at 217 uses the same faint value.
     */
    override val compSelectColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0x140F0F0F))

    override val compAvatarProfileColorBorder: ColorToken
        /**
         * This uses the Int overload of Color, where 0 is ARGB zero. That is transparent black,
         * the same result as the Color(0x00000000) literals elsewhere.
         */
        @Composable get() = ColorToken(Color(0))

    override val compTopBarColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * This takes the opaque default primary color and halves its alpha with copy. Because the hue
     * is repeated as a literal rather than taken from the getter at 202, changing the default
     * color leaves this disabled state on the old hue.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651).copy(alpha = 0.50f))

    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFE6E6E6))

    /**
     * This token reuses the tertiary text alpha 0x8C ≈ 0.55 on 0x0F0F0F.
     */
    override val compRowCommentColorTime: ColorToken
        @Composable get() = ColorToken(Color(0x8C0F0F0F))

    override val compDividerColor: ColorToken
        @Composable get() = ColorToken(Color(0x140F0F0F))

    override val compPopupColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compPopupColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * Quaternary alpha 0x40 ≈ 0.25 on 0x0F0F0F. The unselected control border at 232 and the
     * profile card border at 292 repeat the same literal.
     */
    override val compTileColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x59C0C0C0))

    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    /**
     * The default and pressed foregrounds on dark are both plain white. Disabled drops to alpha
     * 0x59 ≈ 0.35.
     */
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x59FFFFFF))

    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x59FFFFFF))

    /**
     * The pressed foreground on dark is the darker primary 0xFF060719, not the default
     * foreground's 0xFF141651.
     */
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(0xFF060719))

    /**
     * Alpha 0x59 ≈ 0.35 black, for a background laid over media.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x59000000))

    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compTabBarFillTextColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x59C0C0C0))

    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compControlPrimaryColorBorderSelected: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    /**
     * Three stops darken the image bottom-up, from transparent black at 0.0 to alpha 0.3 at 0.40
     * and alpha 0xBF ≈ 0.75 at 1.0. The first two set alpha with copy and the last with the hex
     * alpha byte, but all are black.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable get() = ColorToken(Brush.linearGradient(*arrayOf(
            (0.0f to Color(0xFF000000).copy(alpha = 0.0f)),
            (0.40f to Color(0xFF000000).copy(alpha = 0.3f)),
            (1.0f to ColorToken(Color(0xBF000000)).color),
        ), angle = 180))

    override val compSheetSocialIntroColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Primary RGB 0x141651 at alpha 0x8C ≈ 0.55.
     */
    override val compTileOnboardingColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x8C141651))

    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compLockupPostInfoColorHeader: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * This disabled foreground is an opaque grey. Most other disabled foregrounds in this palette
     * are translucent instead.
     */
    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0xFF404040))

    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x140F0F0F))

    override val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * This value is identical to the default foreground at 329. Among the primary button tokens
     * here, only the background differs between the default and disabled states.
     */
    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Alpha 0x26 ≈ 0.15 over white.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0x26FFFFFF))

    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF000000))

    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compToastColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compToastColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * The ghost buttons use transparent backgrounds for both the default and the disabled state.
     * Their states differ only in foreground alpha.
     */
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    /**
     * This value is transparent like the disabled outlined background at 371, but its RGB is white
     * instead of black. The difference can show only where the color is blended or interpolated.
     */
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x00FFFFFF))

    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x400F0F0F))

    /**
     * The secondary ghost default foreground reuses the tertiary alpha 0x8C ≈ 0.55. Its disabled
     * state drops to 0x40 ≈ 0.25.
     */
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x8C0F0F0F))

    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x00000000))

    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * The default background on dark is white at alpha 0x1A = 26/255 ≈ 0.10. The disabled one at
     * 407 switches to black at 0x40 ≈ 0.25.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x40000000))

    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    /**
     * Disabled uses white at alpha 0x1A ≈ 0.10, against the opaque white default at 410.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x1AFFFFFF))

    override val compBadgeNotificationColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFD83B57))

    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityCommentColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(0xFF141651))

    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0xFFFFFFFF))

    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFFE6E6E6))

    /**
     * The disabled background is a lighter opaque grey than the default 0xFFE6E6E6. Its foreground
     * drops to alpha 0x8C.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0xFFF2F2F2))

    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x8C0F0F0F))

    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0xFF0F0F0F))

    /**
     * Three stops are given as plain Colors without the ColorToken wrapping used above. They start
     * at 0.11 and end at 0.97, so there is no stop at either end. Angle 197 goes to linearGradient
     * unchanged.
     */
    override val modeColorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                *arrayOf(
                    (0.11f to Color(0xFFFBF3E4)),
                    (0.48f to Color(0xFFFBEBDD)),
                    (0.97f to Color(0xFFFCB9B6)),
                ),
                angle = 197
            ),
        )

    /**
     * Two stops sit just inside the ends at 0.0023 and 0.9753, again as plain Colors. Angle 90 is
     * the only right angle among these gradients.
     */
    override val modeColorSubs2Gradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                *arrayOf(
                    (0.0023f to Color(0xFFFEF9E3)),
                    (0.9753f to Color(0xFFC5C9FB)),
                ),
                angle = 90
            ),
        )
}
