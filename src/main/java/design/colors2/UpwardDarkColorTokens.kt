/*
 * Supplies the dark-mode palette as a singleton implementing the ColorTokens interface. Each token
 * is a getter with no backing field, and all but one build a new ColorToken on every read. Solid
 * tokens wrap one Color written as a 0xAARRGGBB literal. Gradient tokens wrap a Brush made by the
 * app's linearGradient extension from position-to-colour stops and an angle. Every getter is
 * marked @Composable, so these tokens can only be read during composition. Tokens that look alike
 * hold separate literals rather than referencing each other, so editing one value never moves
 * another.
 */
package design.colors2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.tokens.ColorToken
import app.ui.graphics.linearGradient
import design.tokens.ColorTokens

/**
 * These suppressions cover the whole object and silence Compose and KDoc lint checks only; they
 * change which diagnostics appear, not what any getter returns.
 */
@Suppress("ComposeParameterOrder", "RedundantVisibilityModifier", "ComposePreviewNaming", "KDocUnresolvedReference")
object UpwardDarkColorTokens : ColorTokens {

    /**
     * Sets the pattern every literal token follows: nothing is stored, and the getter returns a
     * ColorToken around a Color whose top byte is alpha. Here alpha FF with all channels FF gives
     * opaque white, although the palette is dark.
     */
    override val semanticColorBackgroundLight: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * A near-black opaque surface, slightly lighter than the 1A1A1A used by modeColorBackground
     * (0x23 is 35 per channel against 26).
     */
    override val semanticColorSurfaceDark: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF232323)
            )

    /**
     * Opaque white, the same literal modeColorOnBackgroundPrimary uses, kept separate so the two
     * can diverge.
     */
    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The only token without its own value. It returns the ColorTokens interface's own
     * implementation through super, so this palette follows whatever that default yields.
     * Replacing the super call with a literal would detach it from the interface.
     */
    override val semanticColorLegacyGray100: ColorToken
        @Composable get() =
            super.semanticColorLegacyGray100

    /**
     * Every byte is zero, and alpha 0 means nothing is drawn whatever the RGB bytes hold.
     */
    override val semanticColorTransparent: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    /**
     * An off-white F2F2F2 rather than pure white; modeColorPrimaryDark below is the pure-white
     * variant. Content placed on it uses modeColorOnPrimary, which is opaque black.
     */
    override val modeColorPrimary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val modeColorPrimaryDark: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * A light blue-green accent. compButtonPrimaryColorBackgroundDefault repeats this literal, and
     * so does the last stop of modeColorLikeAlcVerticalGradient.
     */
    override val modeColorSecondary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF7BBBCD)
            )

    /**
     * The "Dark" variant of secondary is lighter than the base here: each channel of 9CCCD9 is
     * above the matching channel of 7BBBCD.
     */
    override val modeColorSecondaryDark: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF9CCCD9)
            )

    /**
     * An opaque mid-grey (0x66 is 102 per channel), used as a tertiary fill. Text drawn on it
     * comes from modeColorOnTertiary, which is white.
     */
    override val modeColorTertiary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF666666)
            )

    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * White at alpha 0xBF, which is 191/255, about 75% opacity. It is the second step of a fading
     * ladder: primary is 100%, secondary about 75%, tertiary about 55% and quaternary about 25%.
     */
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xBFFFFFFF)
            )

    /**
     * Alpha 0x8C is 140/255, about 55%. compRowCommentColorTime and the disabled foreground of the
     * secondary button reuse this same literal.
     */
    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x8CFFFFFF)
            )

    /**
     * Alpha 0x40 is 64/255, about 25%. This is the most transparent step of the white text ladder.
     */
    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    /**
     * Unlike the white steps above, this one is grey (4D4D4D) at alpha 0x66, 102/255 = 40%. The
     * badge borders for comment likes and comments reuse it.
     */
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x664D4D4D)
            )

    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    /**
     * An opaque version of the quaternary grey, with the same RGB as modeColorOnBackgroundQuinary
     * but alpha FF instead of 0x66.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    /**
     * Black at alpha 0x80, 128/255, about 50%. Drawn over content, it darkens that content by
     * roughly half.
     */
    override val modeColorPrimaryOverlay: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x80000000)
            )

    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Alpha 0x99 is 153/255 = 60%, a little more opaque than the 55% used by
     * modeColorOnBackgroundTertiary.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x99FFFFFF)
            )

    /**
     * Opaque black, for content that sits on elements already coloured for dark backgrounds.
     */
    override val modeColorOnOnDarkBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    /**
     * The main dark background. Top bar, popup, tab bar and disabled primary button backgrounds
     * repeat 1A1A1A as their own literals, so changing it here does not change them.
     */
    override val modeColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    /**
     * A red-orange alert colour. compBadgeNotificationColorBackground repeats the same literal,
     * and text on it uses modeColorOnAlert, which is white.
     */
    override val modeColorAlert: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFF4C40)
            )

    /**
     * The on-colours for primary, secondary, Mbm and LikeAlc are opaque black because their fills
     * are light. Tertiary, Boost, Subs2 and alert use white instead.
     */
    override val modeColorOnSecondary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val modeColorOnPrimary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val modeColorOnTertiary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val modeColorOnBoost: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val modeColorOnMbm: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val modeColorOnLikeAlc: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    /**
     * The action colour also serves as the first stop of modeColorLikeAlcVerticalGradient, so that
     * gradient starts at this colour and ends at the secondary colour.
     */
    override val modeColorAction: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF5AAAC0)
            )

    /**
     * A dark opaque green tint. Like the other "TintLightest" tokens, it stays dark in this
     * palette.
     */
    override val modeColorSuccessTint: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF0E5533)
            )

    override val modeColorBoostTintLightest: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF36105C)
            )

    /**
     * A purple at alpha 0x26, 38/255, about 15%. It tints whatever lies beneath it rather than
     * covering it.
     */
    override val modeColorBoostTintOverlay: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x266D21B9)
            )

    override val modeColorMbmTintLightest: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF0F114F)
            )

    /**
     * The first Brush-valued token. The stops are Float-to-Color pairs spread from an array into
     * linearGradient's vararg. Each stop colour is taken by reading .color from a ColorToken built
     * around the literal. The stops at 0.0 and 1.0 cover the whole gradient, and angle = 180 is
     * handed to linearGradient unchanged.
     */
    override val modeColorMbmVerticalGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0xFFC7C8E7)
                        ).color,
                        1.0f to ColorToken(
                            color = Color(0xFFE3E3F3)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val modeColorOnSubs2: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Despite "Gradient" in its name, this token holds a single solid Color, not a Brush. Code
     * reading it gets a plain colour.
     */
    override val modeColorSubs2Gradient: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF118DF0)
            )

    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF121D21)
            )

    override val modeColorOnAlert: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Runs from the modeColorAction literal at 0.0 to the modeColorSecondary literal at 1.0. These
     * are copies of those values, so a change to either token is not reflected here.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0xFF5AAAC0)
                        ).color,
                        1.0f to ColorToken(
                            color = Color(0xFF7BBBCD)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * The primary and secondary containers share 181818, slightly darker than the 1A1A1A
     * background. Both pair with white "On" tokens.
     */
    override val modeColorSecondaryContainer: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF181818)
            )

    override val modeColorOnSecondaryContainer: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val modeColorPrimaryContainer: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF181818)
            )

    override val modeColorOnPrimaryContainer: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The only gradient at angle 159 and the only one with a midpoint stop. The purple at 0.5 is
     * pinned to the exact centre, so each half blends over equal lengths. The middle literal is
     * also the hue of semanticColorSocialTextPost3. The end literal matches
     * compContentHeaderIntroColorHeaderAccent.
     */
    override val modeColorChallengeGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0xFFA33709)
                        ).color,
                        0.5f to ColorToken(
                            color = Color(0xFF9C57E1)
                        ).color,
                        1.0f to ColorToken(
                            color = Color(0xFF35788A)
                        ).color
                    ),
                    angle = 159
                )
            )

    /**
     * A two-stop purple gradient at the same 180 angle as the other vertical gradients. Its start
     * and end colours are both lighter than modeColorBoostTintLightest.
     */
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0xFFB078E7)
                        ).color,
                        1.0f to ColorToken(
                            color = Color(0xFFC39AED)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * The last stop sits at 0.6, not 1.0, so the blend from 0F0F0F to 333333 finishes 60% of the
     * way along the gradient. The 0F0F0F start matches the disabled onboarding secondary button
     * background.
     */
    override val modeColorOnboardingBackground: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0xFF0F0F0F)
                        ).color,
                        0.6f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * Starts fully transparent by copying an opaque literal with alpha 0, then reaches opaque
     * 1A1A1A at 0.34. modeColorFooterOverlay uses the same stops but starts from 0x00000000. Both
     * starts have alpha 0 and differ only in their RGB bytes.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF020707).copy(alpha = 0.00f),
                        0.34f to ColorToken(
                            color = Color(0xFF1A1A1A)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * The onboarding text pair mirrors the main ladder: opaque white for primary, and alpha 0xBF
     * (about 75%) for secondary.
     */
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xBFFFFFFF)
            )

    /**
     * Only the first 34% of the range blends, from fully transparent to opaque 1A1A1A. Since
     * 1A1A1A is the background colour, the overlay ends matching the background.
     */
    override val modeColorFooterOverlay: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to ColorToken(
                            color = Color(0x00000000)
                        ).color,
                        0.34f to ColorToken(
                            color = Color(0xFF1A1A1A)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * Holds the same literal as modeColorBackground, so an element painted with it matches the
     * page background.
     */
    override val modeColorOnOnBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    /**
     * A blue at alpha 0x26, about 15%, the Subs2 counterpart of modeColorBoostTintOverlay.
     */
    override val modeColorSubs2TintOverlay: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x26084B81)
            )

    /**
     * All six social groups share identical values for Normal (4D4D4D), Darker (333333) and
     * OverlayGradient. Each group still holds its own literals, so restyling one group means
     * editing only that group's three tokens.
     */
    override val semanticColorSocialGroup1_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup1_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    /**
     * Alpha rises from 0 at the 0.35 stop to 1 at the 0.88 stop. It ends on 333333, the group's
     * Darker colour. The transparent stop is black with alpha set to zero through copy.
     */
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val semanticColorSocialGroup2_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup2_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val semanticColorSocialGroup3_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup3_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val semanticColorSocialGroup4_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup4_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val semanticColorSocialGroup5_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup5_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val semanticColorSocialGroup6_Normal: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF4D4D4D)
            )

    override val semanticColorSocialGroup6_Darker: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF333333)
            )

    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.35f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.88f to ColorToken(
                            color = Color(0xFF333333)
                        ).color
                    ),
                    angle = 180
                )
            )

    /**
     * One hue at both stops, with alpha going from 0.05 to 0.4. Only opacity changes along the
     * gradient: at the midpoint the alpha is 0.05 + 0.5 × 0.35 = 0.225. The six text-post tokens
     * follow this shape and differ only in base hue.
     */
    override val semanticColorSocialTextPost1: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF002203).copy(alpha = 0.05f),
                        1.0f to Color(0xFF002203).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    override val semanticColorSocialTextPost2: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF00BD90).copy(alpha = 0.05f),
                        1.0f to Color(0xFF00BD90).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    /**
     * This base hue is the same literal as the middle stop of modeColorChallengeGradient.
     */
    override val semanticColorSocialTextPost3: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF9C57E1).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9C57E1).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    override val semanticColorSocialTextPost4: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF9F3F9F).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9F3F9F).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    override val semanticColorSocialTextPost5: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF3490B2).copy(alpha = 0.05f),
                        1.0f to Color(0xFF3490B2).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    /**
     * The last of the six text-post gradients, with the same alpha range of 0.05 to 0.4 as the
     * others.
     */
    override val semanticColorSocialTextPost6: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF607118).copy(alpha = 0.05f),
                        1.0f to Color(0xFF607118).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )


    /**
     * Repeats the modeColorBackground literal, so the top bar blends into the page.
     */
    override val compTopBarColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compTopBarColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Unselected top-bar items are white at alpha 0x40, about 25%, against opaque white for
     * selected ones.
     */
    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compRowCommentColorTime: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x8CFFFFFF)
            )

    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The toast inverts the palette: an off-white background with black text, the same pair as
     * modeColorPrimary and modeColorOnPrimary.
     */
    override val compToastColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compToastColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val compPopupColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compPopupColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Three stops give two slopes of darkening. Alpha climbs from 0 to 0.4 over the first 40%, a
     * rate of 1.0 per unit. It then climbs to 0xE5 (229/255, about 0.9) over the remaining 60%,
     * which is 0.5 / 0.6, about 0.83 per unit.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.0f to Color(0xFF000000).copy(alpha = 0.00f),
                        0.4f to Color(0xFF000000).copy(alpha = 0.4f),
                        1.0f to ColorToken(
                            color = Color(0xE5000000)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val compLockupPostInfoColorHeader: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Tile borders, including the onboarding tile border, use white at about 25% opacity, the same
     * as modeColorOnBackgroundQuaternary.
     */
    override val compTileColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compTileOnboardingColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compTabBarFillTextColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The default fill repeats the modeColorSecondary literal, and the text on it is black. The
     * disabled fill drops to the 1A1A1A page background, so a disabled primary button shows no
     * fill against the page.
     */
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF7BBBCD)
            )

    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    /**
     * Disabled text is white at about 25%. Pressed text stays black like the default, so the
     * pressed state does not change the text colour.
     */
    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Alpha 0x1A is 26/255, about 10% white. This disabled fill is much fainter than the opaque
     * white default fill.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x1AFFFFFF)
            )

    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    /**
     * Alpha 0x59 is 89/255, about 35%. compButtonSecondaryOnDarkColorForegroundDisabled reuses
     * this value.
     */
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x59FFFFFF)
            )

    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Default and disabled backgrounds are the same white at alpha 0x14 (20/255, about 8%). A
     * disabled secondary button is told apart only by its text, which drops from opaque white to
     * about 55%.
     */
    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x14FFFFFF)
            )

    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x14FFFFFF)
            )

    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x8CFFFFFF)
            )

    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x1AFFFFFF)
            )

    /**
     * Unlike the default, which is white at about 10%, the disabled background is black at alpha
     * 0x40 (about 25%). Disabling darkens the fill instead of lightening it.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40000000)
            )

    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x59FFFFFF)
            )

    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Black at alpha 0x59, about 35%, for secondary buttons placed over media.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x59000000)
            )

    /**
     * Default 1A1A1A and disabled 0F0F0F are both opaque. The disabled one is darker, and its text
     * drops to about 55% white.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF0F0F0F)
            )

    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x8CFFFFFF)
            )

    /**
     * Both states of the ghost buttons have fully transparent backgrounds, so state shows only
     * through foreground alpha. Primary goes from opaque to about 25%. Secondary goes from about
     * 55% to about 25%.
     */
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x8CFFFFFF)
            )

    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    /**
     * Outlined buttons are transparent in every state. Default and pressed text are both opaque
     * white, and only disabled differs, at about 25%.
     */
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The extra-small badge has a fully transparent border, while the small and large badges have
     * opaque white borders.
     */
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * The same red-orange literal as modeColorAlert. The large badge's white foreground sits on
     * top of it.
     */
    override val compBadgeNotificationColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFF4C40)
            )

    /**
     * The post-like and follow-up-comment badges share a light scheme: off-white fill, black text
     * and a 1A1A1A border. The comment-like and comment badges invert it, with a 1A1A1A fill,
     * off-white text and a 40% grey border.
     */
    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x664D4D4D)
            )

    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compBadgeActivityCommentColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF1A1A1A)
            )

    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x664D4D4D)
            )

    /**
     * White at alpha 0x14, about 8%, the same faint fill as the secondary button and select
     * backgrounds.
     */
    override val compDividerColor: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x14FFFFFF)
            )

    /**
     * Selection swaps which part of the control is visible. Selected means an off-white fill with
     * a transparent border. Unselected means a transparent fill with a white border at alpha 0xBF
     * (about 75%).
     */
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFF2F2F2)
            )

    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compControlPrimaryColorBorderSelected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xBFFFFFFF)
            )

    /**
     * The avatar border is fully transparent, so no border shows even where the avatar reserves
     * space for one.
     */
    override val compAvatarProfileColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x00000000)
            )

    /**
     * The card border is white at about 25%, the same as tile borders.
     */
    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x40FFFFFF)
            )

    override val compSelectColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x14FFFFFF)
            )

    /**
     * Stops at 0.1948 and 0.563 confine the blend from opaque white to FDE4D9 to the middle of the
     * range. It is one of the few light backgrounds in this palette, paired with the near-black
     * 0F0F0F foreground below.
     */
    override val compSheetSocialIntroColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                Brush.linearGradient(
                    *arrayOf(
                        0.1948f to Color(0xFFFFFFFF),
                        0.563f to ColorToken(
                            color = Color(0xFFFDE4D9)
                        ).color
                    ),
                    angle = 180
                )
            )

    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF0F0F0F)
            )

    /**
     * White at alpha 0x26, about 15%, outlining a button with an opaque white fill and black text.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0x26FFFFFF)
            )

    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    /**
     * The same black literal as the Boost rate-card button foreground, but a separate value.
     */
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF000000)
            )

    override val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFFFFFFFF)
            )

    /**
     * Repeats the final stop of modeColorChallengeGradient as a solid colour.
     */
    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() =
            ColorToken(
                color = Color(0xFF35788A)
            )

}
