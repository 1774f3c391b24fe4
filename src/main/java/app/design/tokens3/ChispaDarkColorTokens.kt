/*
 * Maps each color role that this object overrides from ColorTokens to a ColorToken, built fresh
 * inside a @Composable getter. Solid roles wrap a Compose Color made from a packed ARGB integer
 * literal. Gradient roles wrap the Brush returned by the linearGradient helper from
 * app.ui.graphics, which gets an array of offset-to-Color stop pairs and an integer angle. There
 * are no backing fields, so each read during composition builds a new token, and the getters can
 * only be read from composable code. Many roles repeat the same literal instead of referring to
 * one another, so changing a shared value means editing every site that uses it.
 */
package app.design.tokens3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui.graphics.linearGradient
import app.tokens.ColorToken
import design.tokens.ColorTokens

/**
 * As an object this is a single instance that can be passed wherever a ColorTokens is expected.
 * Its only content is constants inside getters, so repeated reads return equal values and there is
 * no state to initialise or reset.
 */
object ChispaDarkColorTokens : ColorTokens {
    override val semanticColorTransparent: ColorToken
        /**
         * Color(0) picks the Int overload with every byte zero, so the alpha byte is 0 and nothing
         * is drawn whatever the RGB. The same Color(0) backs the outlined and ghost button
         * backgrounds, several borders and the first stop of the footer gradient.
         */
        @Composable get() = ColorToken(Color(0))
    override val semanticColorSurfaceDark: ColorToken
        /**
         * A literal above Int.MAX_VALUE is a Long and resolves to Color(Long), which reads the
         * lowest 32 bits as ARGB with alpha in the top byte. Smaller literals such as 352321535 or
         * 0x40ffffff resolve to Color(Int), which uses the same layout, so decimal versus hex
         * changes only the spelling.
         */
        @Composable get() = ColorToken(Color(4280492835))
    override val semanticColorLegacyGray100: ColorToken
        /**
         * Calling super on an interface property compiles only when ColorTokens gives that
         * property a body, so this role takes the interface's default instead of its own literal,
         * and any change to that default reaches this object as well.
         */
        @Composable get() = super.semanticColorLegacyGray100
    override val semanticColorBackgroundLight: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() = ColorToken(Color(4294967295))

    override val modeColorPrimary: ColorToken
        /**
         * This literal is repeated verbatim for the social group Normal and Darker roles, the
         * primary button background, several badge colors, the selected control background and the
         * content header accent; editing it here does not move those.
         */
        @Composable get() = ColorToken(Color(4293020249))
    override val modeColorOnPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorPrimaryContainer: ColorToken
        /**
         * PrimaryContainer and SecondaryContainer use one literal, just as Secondary and Tertiary
         * below share another.
         */
        @Composable get() = ColorToken(Color(4279769112))
    override val modeColorOnPrimaryContainer: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorPrimaryDark: ColorToken
        /**
         * The same literal reappears as compButtonPrimaryOnDarkColorForegroundPressed, tying that
         * pressed state to this role by value only.
         */
        @Composable get() = ColorToken(Color(4293691024))
    override val modeColorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken(Color(2147483648))
    override val modeColorSecondary: ColorToken
        @Composable get() = ColorToken(Color(4284900966))
    override val modeColorOnSecondary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorSecondaryContainer: ColorToken
        @Composable get() = ColorToken(Color(4279769112))
    override val modeColorOnSecondaryContainer: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorSecondaryDark: ColorToken
        @Composable get() = ColorToken(Color(4291611852))
    override val modeColorTertiary: ColorToken
        @Composable get() = ColorToken(Color(4284900966))
    override val modeColorOnTertiary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorAlert: ColorToken
        /**
         * compBadgeNotificationColorBackground repeats this alert literal, so notification badges
         * follow it only if both sites are edited.
         */
        @Composable get() = ColorToken(Color(4293355637))
    override val modeColorOnAlert: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val modeColorAction: ColorToken
        /**
         * The first stop of modeColorBoostVerticalGradient uses this same literal, so the boost
         * gradient begins at the action color by value only.
         */
        @Composable get() = ColorToken(Color(4286155469))
    override val modeColorOnboardingBackground: ColorToken
        /**
         * modeColorLikeAlcTintLightest has this identical literal.
         */
        @Composable get() = ColorToken(Color(4278524928))
    override val modeColorFooterOverlay: ColorToken
        /**
         * Each read calls linearGradient and wraps the returned Brush, because ColorToken accepts
         * a Brush here as well as a Color, so every access makes a new Brush. The stops sit at 0f
         * and 0.34f, so the change from Color(0) to the end color covers about a third of the
         * offset range. Wrapping a Color in ColorToken and reading .color back gives the plain
         * Color that a stop pair needs.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(0)).color,
                    0.34f to ColorToken(Color(4278190080)).color
                ),
                angle = 180,
            )
        )
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4278322951).copy(alpha = 0f),
                    0.34f to ColorToken(Color(0xFF000000)).color
                ),
                angle = 180,
            )
        )
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        /**
         * modeColorOnBackgroundSecondary has the same literal, so onboarding and regular secondary
         * text render identically.
         */
        @Composable get() = ColorToken(Color(3221225471))
    override val modeColorMbmTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4279177551))
    override val modeColorMbmVerticalGradient: ColorToken
        /**
         * Stops at 0f and 1f spread the blend over the whole offset range. Angle 180 is the value
         * passed by every gradient here except the Subs2 and challenge brushes.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(4291283175)).color,
                    1f to ColorToken(Color(4293125107)).color
                ),
                angle = 180,
            )
        )
    override val modeColorOnMbm: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val modeColorBoostTintOverlay: ColorToken
        @Composable get() = ColorToken(Color(642606269))
    override val modeColorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4279507767))
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(4286155469)).color,
                    1f to ColorToken(Color(4288654299)).color
                ),
                angle = 180,
            )
        )
    override val modeColorOnBoost: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorSubs2TintOverlay: ColorToken
        @Composable get() = ColorToken(Color(648697089))
    override val modeColorSuccessTint: ColorToken
        @Composable get() = ColorToken(Color(4279463681))
    override val modeColorSubs2Gradient: ColorToken
        /**
         * This is the only gradient passing angle 90. Its 1f stop literal is also the base color
         * of semanticColorSocialTextPost1.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(4294875445)).color,
                    1f to ColorToken(Color(4294868738)).color
                ),
                angle = 90,
            )
        )
    override val modeColorOnSubs2: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorChallengeGradient: ColorToken
        /**
         * This is one of two three-stop brushes, with a midpoint at 0.5f, and it is the only one
         * passing angle 159. Its 1f literal is reused as the base of semanticColorSocialTextPost2.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(4292289332)).color,
                    0.5f to ColorToken(Color(4288436193)).color,
                    1f to ColorToken(Color(4279141224)).color
                ),
                angle = 159,
            )
        )
    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(Color(4278524928))
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to ColorToken(Color(4286891347)).color,
                    1f to ColorToken(Color(4289911700)).color
                ),
                angle = 180,
            )
        )
    override val modeColorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(2583691263))
    override val modeColorOnOnDarkBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val modeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val modeColorOnOnBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(Color(3221225471))
    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(Color(2365587455))
    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(Color(0x40ffffff))
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(4283256141))
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(Color(1716342093))
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(Color(4279900698))
    /**
     * Every social group from 1 to 6 gives Normal and Darker this one literal, the same one as
     * modeColorPrimary, so these two tokens render the same for all groups.
     */
    override val semanticColorSocialGroup1_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup1_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        /**
         * Both stops use one literal, with copy(alpha = 0f) on the first, so across 0.35f to 0.88f
         * only opacity changes. Before 0.35 no stop is given. If the brush interpolates linearly,
         * the midpoint offset (0.35 + 0.88) / 2 = 0.615 gets alpha 0.5.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4293020249).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4293020249)).color
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialGroup2_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup2_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4293020249).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4293020249)).color
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialGroup3_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup3_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4293020249).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4293020249)).color
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialGroup4_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup4_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        /**
         * Unlike groups 1, 2, 3, 5 and 6, this overlay takes 4291440728 for both stops instead of
         * the group's Normal literal, and that literal is also the base of
         * semanticColorSocialTextPost4. Editing group 4's Normal value therefore leaves this
         * overlay unchanged.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4291440728).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4291440728)).color
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialGroup5_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup5_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4293020249).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4293020249)).color
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialGroup6_Normal: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup6_Darker: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.35f to Color(4293020249).copy(alpha = 0f),
                    0.88f to ColorToken(Color(4293020249)).color
                ),
                angle = 180,
            )
        )
    /**
     * Each text-post brush takes one literal and sets alpha per stop with copy, whose float runs
     * from 0 to 1. For example, 0.4f is 40 percent opacity, about 102 of 255. This post starts at
     * 0f, while posts 3 to 6 start at 0.05f.
     */
    override val semanticColorSocialTextPost1: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4294868738).copy(alpha = 0f),
                    1f to Color(4294868738).copy(alpha = 0.4f)
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialTextPost2: ColorToken
        /**
         * This post ends at alpha 0.5, the only text-post brush to end higher than 0.4.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4279141224).copy(alpha = 0.05f),
                    1f to Color(4279141224).copy(alpha = 0.5f)
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialTextPost3: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4287116763).copy(alpha = 0.05f),
                    1f to Color(4287116763).copy(alpha = 0.4f)
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialTextPost4: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4291440728).copy(alpha = 0.05f),
                    1f to Color(4291440728).copy(alpha = 0.4f)
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialTextPost5: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4283262141).copy(alpha = 0.05f),
                    1f to Color(4283262141).copy(alpha = 0.4f)
                ),
                angle = 180,
            )
        )
    override val semanticColorSocialTextPost6: ColorToken
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(4279732481).copy(alpha = 0.05f),
                    1f to Color(4279732481).copy(alpha = 0.4f)
                ),
                angle = 180,
            )
        )

    // Comp/Colors
    override val compButtonPrimaryColorForegroundDefault: ColorToken
        /**
         * Primary button roles follow: white-literal foreground in the default and pressed states,
         * and the primary literal as the default background.
         */
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        /**
         * In 0x40ffffff the alpha byte 0x40 is 64 of 255, about 25 percent. The same literal
         * serves modeColorOnBackgroundQuaternary, the unselected top bar foreground and the
         * unselected control border.
         */
        @Composable get() = ColorToken(Color(0x40ffffff))
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        /**
         * The disabled primary background repeats modeColorOnBackgroundQuinaryOpaque, which
         * compButtonSecondaryOnboardingColorBackgroundDefault also uses.
         */
        @Composable get() = ColorToken(Color(4279900698))
    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        /**
         * The secondary button background is the same in the default and disabled states, and
         * compSelectColorBackground and compDividerColor reuse the literal. A disabled secondary
         * button therefore differs only in its foreground, 2365587455.
         */
        @Composable get() = ColorToken(Color(352321535))
    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(2365587455))
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(352321535))
    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        /**
         * Outlined and ghost buttons get Color(0) as the background in both the default and the
         * disabled state, so they never fill and change only their foreground.
         */
        @Composable get() = ColorToken(Color(0))
    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        /**
         * The outlined, ghost primary and ghost secondary buttons share one disabled foreground
         * literal, which is also the profile card border and the tile border.
         */
        @Composable get() = ColorToken(Color(1090519039))
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(1090519039))
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        /**
         * The ghost secondary default foreground reuses modeColorOnBackgroundTertiary's literal,
         * which is also the disabled foreground of the secondary and secondary-onboarding buttons,
         * the comment time and the onboarding tile border.
         */
        @Composable get() = ColorToken(Color(2365587455))
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(1090519039))
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        /**
         * PrimaryOnDark swaps the two literals of the primary button's foreground: the foreground
         * takes modeColorBackground's literal and the background takes the one used for most
         * on-primary text.
         */
        @Composable get() = ColorToken(Color(4278190080))
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x59ffffff))
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        /**
         * The alpha byte 0x1a is 26, about 10 percent. SecondaryOnDark's default background uses
         * the same value, so a disabled primary-on-dark button has the same background as an
         * enabled secondary-on-dark one.
         */
        @Composable get() = ColorToken(Color(0x1affffff))
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(4293691024))
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x1affffff))
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x59ffffff))
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(0x40000000))
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(0x59000000))
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(Color(2365587455))
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4279900698))
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        /**
         * compSheetSocialIntroColorForeground repeats this literal.
         */
        @Composable get() = ColorToken(Color(4279176975))
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compBadgeActivityCommentColorBackground: ColorToken
        /**
         * The comment and comment-like badges share one triple of foreground, background and
         * border. The follow-up and post-like badges share another. The two triples move the
         * primary literal between foreground and background.
         */
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() = ColorToken(Color(1716342093))
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(1716342093))
    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeNotificationColorBackground: ColorToken
        /**
         * The notification background is the alert literal. The large and small variants get the
         * same border literal, while the extra-small border is Color(0) and so shows no border.
         */
        @Composable get() = ColorToken(Color(4293355637))
    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compPopupColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compPopupColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compAvatarProfileColorBorder: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() = ColorToken(Color(1090519039))
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        /**
         * The first two stops come from 0xFF000000 through copy with alpha 0f and 0.4f, so from 0f
         * to 0.4f only opacity rises, from 0 to 0.4 of one RGB. The 1f stop is a separate literal
         * passed through ColorToken and read back with .color.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0f to Color(0xFF000000).copy(alpha = 0f),
                    0.4f to Color(0xFF000000).copy(alpha = 0.4f),
                    1f to ColorToken(Color(3841982464)).color
                ),
                angle = 180,
            )
        )
    override val compRowCommentColorTime: ColorToken
        @Composable get() = ColorToken(Color(2365587455))
    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compToastColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compToastColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compTopBarColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() = ColorToken(Color(0x40ffffff))
    override val compTopBarColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compTabBarFillTextColorBackground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compControlPrimaryColorBorderSelected: ColorToken
        /**
         * A selected control shows the primary-literal fill with a Color(0) border. An unselected
         * one has a Color(0) fill and a 0x40ffffff border, so selection swaps which of the two is
         * visible.
         */
        @Composable get() = ColorToken(Color(0))
    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() = ColorToken(Color(0x40ffffff))
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() = ColorToken(Color(0))
    override val compSelectColorBackground: ColorToken
        @Composable get() = ColorToken(Color(352321535))
    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4279176975))
    override val compSheetSocialIntroColorBackground: ColorToken
        /**
         * The stop list begins at 0.2f with a bare Color(0xFFFFFFFF) instead of a wrapped token,
         * so no stop covers offsets 0 to 0.2. The 1f stop is a literal read through ColorToken
         * like the others.
         */
        @Composable get() = ColorToken(
            Brush.linearGradient(
                colorStops = arrayOf(
                    0.2f to Color(0xFFFFFFFF),
                    1f to ColorToken(Color(4294631907)).color
                ),
                angle = 180,
            )
        )
    override val compDividerColor: ColorToken
        /**
         * The divider uses the secondary button background literal, 352321535, so both change only
         * together by edit.
         */
        @Composable get() = ColorToken(Color(352321535))
    override val compTileColorBorder: ColorToken
        /**
         * This tile border has the same literal as the disabled outlined and ghost foregrounds and
         * the profile card border.
         */
        @Composable get() = ColorToken(Color(1090519039))
    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() = ColorToken(Color(4293020249))
    override val compTileOnboardingColorBorder: ColorToken
        @Composable get() = ColorToken(Color(2365587455))
    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compLockupPostInfoColorHeader: ColorToken
        @Composable get() = ColorToken(Color(4294967295))
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        /**
         * Both ratecard button foregrounds use 4278190080, the literal behind modeColorBackground.
         */
        @Composable get() = ColorToken(Color(4278190080))
    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() = ColorToken(Color(4278190080))
    override val compModalRatecardBoostButtonColorBackground: ColorToken
        /**
         * The boost ratecard button pairs the 4294967295 background with a 4278190080 foreground,
         * the reverse of most pairs in this object.
         */
        @Composable get() = ColorToken(Color(4294967295))
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        /**
         * 654311423 is below Int.MAX_VALUE, so it resolves to Color(Int) and is read with the same
         * ARGB layout as the Long literals.
         */
        @Composable get() = ColorToken(Color(654311423))
}
