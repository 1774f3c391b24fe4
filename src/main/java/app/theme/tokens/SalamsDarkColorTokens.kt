/*
 * Supplies the dark-theme values for the ColorTokens contract: each property overrides one token
 * and returns a ColorToken holding either a solid Color or a gradient Brush. Solid values are
 * packed ARGB longs, so the top byte is the alpha and the remaining three bytes are red, green and
 * blue. Gradients are built with the linearGradient extension imported from app.ui.graphics, which
 * takes position-to-colour stops and an integer angle. No state is held on the object. Each getter
 * is @Composable and rebuilds its token on every read, so tokens can only be read from inside a
 * composition. Many literals repeat across tokens without referring to one another, so changing
 * one token's colour leaves every other copy of that literal as it was.
 */
package app.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.tokens.ColorToken
import design.tokens.ColorTokens
import app.ui.graphics.linearGradient

/** Color tokens of the Salams dark theme. */
object SalamsDarkColorTokens : ColorTokens {
    /**
     * Alpha byte 0x40 is 64 of 255, about 25 %, applied over white, so the unselected outline is a
     * faint white line. The selected border further down is fully transparent, so only the
     * unselected state draws a visible border.
     */
    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() {
            // A new ColorToken is constructed on each read and nothing is cached, so editing the
            // literal takes effect on the next recomposition that reads the token.
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * The literal 0xFF735507 also appears as the last stop of the group 6 overlay gradient and of
     * the challenge gradient; those copies are separate and must be edited alongside this one.
     */
    override val semanticColorSocialGroup6_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF735507)
            )
        }

    /**
     * Opaque white text pairs with compPopupColorBackground, which is the same 0xFF232323 used for
     * modeColorBackground.
     */
    override val compPopupColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Opaque; the same literal 0xFF5770CA is repeated as the end stop of the group 5 overlay
     * gradient.
     */
    override val semanticColorSocialGroup5_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF5770CA)
            )
        }

    /**
     * Uses the same pink 0xFFFF94B8 as modeColorPrimary, written out as a literal rather than read
     * from that token, so a change to the primary colour does not reach this badge.
     */
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    /**
     * Same literal as modeColorAlert, 0xFFD55171, kept as a separate copy.
     */
    override val compBadgeNotificationColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFD55171)
            )
        }

    /**
     * Alpha byte 0x00 makes the border fully transparent; once alpha is zero the black RGB bytes
     * have no visible effect on their own.
     */
    override val compAvatarProfileColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Opaque white label for the outlined button in both its default and pressed states; only the
     * disabled state drops to 25 % white.
     */
    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Opaque white, the same value used by most of the on-colour tokens in this object.
     */
    override val modeColorOnTertiary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Two stops at positions 0.35 and 0.88 leave the first 35 % and the last 12 % of the span
     * outside the stops. The first stop takes 0xFF1C8569 and copy sets its alpha to 0, keeping its
     * RGB, so the fade runs from a transparent teal to opaque 0xFF078F86, the Group2_Darker
     * literal. The end colour is wrapped in a ColorToken and its color property read back, a
     * pattern repeated in most gradients here.
     */
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF1C8569).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF078F86)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Alpha byte 0x8C is 140 of 255, about 55 % white, so comment timestamps sit well below
     * full-strength white text.
     */
    override val compRowCommentColorTime: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    /**
     * Opaque black foreground sits on the pink background that
     * compBadgeActivityPostLikeColorBackground returns.
     */
    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Group 6 base colour; its darker variant 0xFF735507 is a separate literal, not derived from
     * this one.
     */
    override val semanticColorSocialGroup6_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF9A7109)
            )
        }

    /**
     * Alpha byte 0x26 is 38 of 255, about 15 % white, a faint outline around the boost button's
     * opaque white fill.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x26FFFFFF)
            )
        }

    /**
     * Same literal 0xFFFFB8D0 as compButtonPrimaryOnDarkColorForegroundPressed, which copies it
     * rather than reading this token.
     */
    override val modeColorPrimaryDark: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFB8D0)
            )
        }

    /**
     * 25 % white for unselected top-bar items, against the opaque white of
     * compTopBarColorForeground.
     */
    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * Border matches the 0xFF232323 background colour, so the outline blends into surfaces painted
     * with modeColorBackground.
     */
    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Alpha byte 0x59 is 89 of 255, about 35 % white, used for disabled secondary-on-dark labels.
     */
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x59FFFFFF)
            )
        }

    /**
     * Mid grey 0xFF666666, the same literal as modeColorSecondary.
     */
    override val modeColorTertiary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF666666)
            )
        }

    /**
     * Pink 0xFFFF94B8. The same literal is repeated in the primary button background, the selected
     * control background, the intro header accent and several activity badges, none of which read
     * this token.
     */
    override val modeColorPrimary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    /**
     * 25 % white; the same alpha is used by the disabled ghost and primary button labels.
     */
    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Same 0xFF232323 as modeColorBackground, so content drawn with it on an on-background surface
     * reads like a cut-out of the background.
     */
    override val modeColorOnOnBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Opaque white for default and pressed states; the disabled state below is about 55 % white.
     */
    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Transparent, while the small and large notification badge borders further down are opaque
     * black.
     */
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Alpha byte 0x59 over black is about 35 %, a dark translucent fill for buttons placed on
     * media.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x59000000)
            )
        }

    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Group 5 base colour; the darker variant is a separate literal.
     */
    override val semanticColorSocialGroup5_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF6D8CFC)
            )
        }

    /**
     * Background equals modeColorBackground's 0xFF232323, with a pink foreground and a translucent
     * grey border.
     */
    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * 25 % white outline for the small filled profile card.
     */
    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * Top bar background matches modeColorBackground.
     */
    override val compTopBarColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Same 0xFFAA415A literal as semanticColorSocialGroup1_Normal; the two groups share a base
     * colour but are defined independently.
     */
    override val semanticColorSocialGroup4_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFAA415A)
            )
        }

    /**
     * Opaque dark navy for the lightest MBM tint in this dark theme.
     */
    override val modeColorMbmTintLightest: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF0F114F)
            )
        }

    /**
     * About 55 % white.
     */
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    /**
     * Opaque white, unchanged from the default state.
     */
    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Ghost secondary labels default to about 55 % white and drop to 25 % when disabled.
     */
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    /**
     * Black label on the pink primary background in the pressed state, same as default.
     */
    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Stops at 0.0 and 1.0 span the whole gradient, so it interpolates end to end from 0xFF9C57E1
     * (the Group3_Normal literal) to 0xFFCC6CD4 with no flat regions.
     */
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFF9C57E1)).color,
                        1.0f to ColorToken(Color(0xFFCC6CD4)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Ghost primary buttons have a transparent background in both default and disabled states;
     * only the label colour changes.
     */
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Black text for content on subs2 surfaces.
     */
    override val modeColorOnSubs2: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    override val modeColorOnAlert: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Same 0xFF803144 as Group4_Darker and as the end stops of the group 1 and group 4 overlay
     * gradients, each a separate copy.
     */
    override val semanticColorSocialGroup1_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF803144)
            )
        }

    /**
     * Outlined buttons stay transparent when disabled, matching their default background.
     */
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    override val modeColorOnSecondaryContainer: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * About 35 % white, the same alpha as the secondary-on-dark disabled label.
     */
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x59FFFFFF)
            )
        }

    /**
     * Transparent default fill; the outlined button relies on its border and label.
     */
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Opaque black border, unlike the transparent border of the extra-small badge.
     */
    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Transparent when unselected, switching to opaque pink when selected.
     */
    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Fades from fully transparent black at 0.0 to opaque 0xFF232323 at 0.34, leaving positions
     * 0.34 to 1.0 beyond the last stop. The end colour is the modeColorBackground literal.
     */
    override val modeColorFooterOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0x00000000)).color,
                        0.34f to ColorToken(Color(0xFF232323)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Opaque white for the default state, the same as pressed.
     */
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Alpha byte 0x1A is 26 of 255, about 10 % white.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x1AFFFFFF)
            )
        }

    /**
     * Same pink literal as modeColorPrimary.
     */
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    /**
     * 25 % black when disabled, whereas the default background is about 10 % white.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40000000)
            )
        }

    /**
     * The start stop takes 0xFF020707 with alpha set to 0, so it is transparent but still has its
     * own RGB to interpolate from. The end stop is 0xFF232323, the modeColorBackground literal,
     * not the 0xFF0F0F0F that modeColorOnboardingBackground returns.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF020707).copy(alpha = 0.0f),
                        0.34f to ColorToken(Color(0xFF232323)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * 25 % white outline for tiles; onboarding tiles use a stronger 55 % white.
     */
    override val compTileColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * Opaque dark purple for the lightest boost tint.
     */
    override val modeColorBoostTintLightest: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF351937)
            )
        }

    /**
     * Full-span gradient from 0xFFC7C8E7 to 0xFFE3E3F3, both light lavenders.
     */
    override val modeColorMbmVerticalGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFFC7C8E7)).color,
                        1.0f to ColorToken(Color(0xFFE3E3F3)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * One RGB at two alphas: copy keeps 0xFF607118's colour and sets alpha 0.05 at the start and
     * 0.4 at the end, so only opacity changes along the span. The other
     * semanticColorSocialTextPost tokens follow the same pattern.
     */
    override val semanticColorSocialTextPost6: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF607118).copy(alpha = 0.05f),
                        1.0f to Color(0xFF607118).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Black label on the opaque white boost button background.
     */
    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Transparent in the disabled state, like the ghost secondary default.
     */
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * Same 0xFF803144 literal as Group1_Darker.
     */
    override val semanticColorSocialGroup4_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF803144)
            )
        }

    /**
     * Opaque 0xFF181818, the same as modeColorPrimaryContainer.
     */
    override val modeColorSecondaryContainer: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF181818)
            )
        }

    /**
     * Three stops darken an image from top to bottom in the gradient's direction: transparent
     * black at 0.0, 40 % black at 0.4, and 0xE5 (229 of 255, about 90 %) black at 1.0. The middle
     * stop uses copy while the last wraps a literal with its own alpha byte.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF000000).copy(alpha = 0.0f),
                        0.4f to Color(0xFF000000).copy(alpha = 0.4f),
                        1.0f to ColorToken(Color(0xE5000000)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Same pink as modeColorPrimary.
     */
    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    override val modeColorOnMbm: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Transparent 0xFF7A357C at 0.35 to opaque 0xFF9F4AA6 at 0.88; the end colour is the
     * Group3_Darker literal.
     */
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF7A357C).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF9F4AA6)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Opaque white background for the boost button.
     */
    override val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Start and end share RGB 0xFF803144, so between 0.35 and 0.88 only alpha changes, from 0 to
     * fully opaque.
     */
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF803144).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF803144)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Opaque white; the disabled state below drops to about 55 %.
     */
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * White background, so the on-dark primary button's default label is black.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Starts from the same transparent 0xFF7A357C as the group 3 gradient and ends on 0xFF803144,
     * the group 1 and group 4 darker literal.
     */
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF7A357C).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF803144)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Pink background, paired with a black label by default and a 0xFF1A1A1A background when
     * disabled.
     */
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * About 8 % white (0x14 is 20 of 255), identical to the default background, so only the label
     * alpha marks the disabled state.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x14FFFFFF)
            )
        }

    /**
     * Dark label on the white compToastColorBackground, making toasts light in this dark theme.
     */
    override val compToastColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Alpha byte 0xBF is 191 of 255, about 75 % white.
     */
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xBFFFFFFF)
            )
        }

    override val compLockupPostInfoColorHeader: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    override val modeColorAlert: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFD55171)
            )
        }

    /**
     * About 8 % white, the same value as the disabled background.
     */
    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x14FFFFFF)
            )
        }

    /**
     * Group 2 base colour.
     */
    override val semanticColorSocialGroup2_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF09B3A8)
            )
        }

    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val modeColorPrimaryContainer: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF181818)
            )
        }

    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Alpha zero; the black RGB is not visible.
     */
    override val semanticColorTransparent: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    override val semanticColorSocialGroup3_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF9F4AA6)
            )
        }

    /**
     * Black label on the pink primary background.
     */
    override val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * Same alpha ramp, 0.05 to 0.4, over 0xFF9F3F9F.
     */
    override val semanticColorSocialTextPost4: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF9F3F9F).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9F3F9F).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Opaque 0xFF1A1A1A, separate from the translucent modeColorOnBackgroundQuinary.
     */
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF1A1A1A)
            )
        }

    override val semanticColorSocialGroup3_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF9C57E1)
            )
        }

    /**
     * Opaque 0xFF056B65.
     */
    override val modeColorSuccessTint: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF056B65)
            )
        }

    /**
     * Transparent, so a selected control shows its pink fill without an outline.
     */
    override val compControlPrimaryColorBorderSelected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * About 10 % white, the same value as the on-dark primary disabled background.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x1AFFFFFF)
            )
        }

    /**
     * Transparent 0xFF1D6477 at 0.35 to opaque 0xFF5770CA at 0.88, the Group5_Darker literal.
     */
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF1D6477).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF5770CA)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Same 0xFF232323 as modeColorBackground.
     */
    override val compPopupColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Opaque black border, matching the large badge.
     */
    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * 0xFF0F0F0F is the same literal as modeColorOnboardingBackground; the default background
     * below is 0xFF1A1A1A.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF0F0F0F)
            )
        }

    /**
     * Alpha byte 0x26, about 15 %, over 0x7B3A81, a light purple wash.
     */
    override val modeColorBoostTintOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x267B3A81)
            )
        }

    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Same RGB as Group3_Normal, ramped from 5 % to 40 % alpha.
     */
    override val semanticColorSocialTextPost3: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF9C57E1).copy(alpha = 0.05f),
                        1.0f to Color(0xFF9C57E1).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Alpha byte 0x66 is 102 of 255, about 40 % of grey 0x4D4D4D; the opaque variant is
     * 0xFF1A1A1A.
     */
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x664D4D4D)
            )
        }

    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Alpha ramp from 5 % to 40 % over 0xFF3490B2.
     */
    override val semanticColorSocialTextPost5: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF3490B2).copy(alpha = 0.05f),
                        1.0f to Color(0xFF3490B2).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    /**
     * About 40 % grey, the same value as compBadgeActivityCommentColorBorder.
     */
    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x664D4D4D)
            )
        }

    override val compTabBarFillTextColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * About 15 % alpha over 0xD5A427.
     */
    override val modeColorSubs2TintOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x26D5A427)
            )
        }

    /**
     * Alpha byte 0x99 is 153 of 255, 60 % white.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x99FFFFFF)
            )
        }

    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    override val modeColorOnOnDarkBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * About 75 % white, the same as modeColorOnBackgroundSecondary.
     */
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xBFFFFFFF)
            )
        }

    override val compTileOnboardingColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    /**
     * About 55 % white.
     */
    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x8CFFFFFF)
            )
        }

    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Opaque 0xFF1A1A1A, replacing the pink background when disabled; the disabled label is 25 %
     * white.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF1A1A1A)
            )
        }

    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFF94B8)
            )
        }

    override val modeColorOnSecondary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * 25 % white; the opaque counterpart is 0xFF4D4D4D.
     */
    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * About 8 % white, the same as the secondary button background.
     */
    override val compSelectColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x14FFFFFF)
            )
        }

    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Opaque 0xFF1A1A1A, one step lighter than the 0xFF0F0F0F disabled state.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF1A1A1A)
            )
        }

    /**
     * Base background 0xFF232323; several comp tokens repeat this literal instead of reading it.
     */
    override val modeColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    override val modeColorOnPrimaryContainer: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Alpha ramp from 5 % to 40 % over 0xFF00BD90.
     */
    override val semanticColorSocialTextPost2: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF00BD90).copy(alpha = 0.05f),
                        1.0f to Color(0xFF00BD90).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val modeColorSecondary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF666666)
            )
        }

    /**
     * Opaque white, although this object holds the dark theme's values.
     */
    override val semanticColorBackgroundLight: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Opaque 0xFF0F0F0F, darker than modeColorBackground.
     */
    override val modeColorOnboardingBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF0F0F0F)
            )
        }

    /**
     * Opaque near-black 0xFF120B04 for the lightest like-alc tint.
     */
    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF120B04)
            )
        }

    /**
     * Same literal as the end stop of the group 2 overlay gradient.
     */
    override val semanticColorSocialGroup2_Darker: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF078F86)
            )
        }

    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x00000000)
            )
        }

    /**
     * The first stop at 0.2 is a plain Color rather than a wrapped one, and runs from white to
     * 0xFFFFEDF3. This light sheet pairs with the dark 0xFF0F0F0F sheet foreground.
     */
    override val compSheetSocialIntroColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.2f to Color(0xFFFFFFFF),
                        1.0f to ColorToken(Color(0xFFFFEDF3)).color),
                    angle = 180
                )
            )
        }

    /**
     * Same 0xFFFFB8D0 as modeColorPrimaryDark.
     */
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFB8D0)
            )
        }

    /**
     * About 8 % white divider lines.
     */
    override val compDividerColor: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x14FFFFFF)
            )
        }

    override val compTopBarColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Opaque 0xFF333333.
     */
    override val semanticColorSurfaceDark: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF333333)
            )
        }

    /**
     * Passes angle 90 to the gradient. Apart from the challenge gradient's 159, every other
     * gradient here passes 180.
     */
    override val modeColorSubs2Gradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFFFFD15F)).color,
                        1.0f to ColorToken(Color(0xFFEABA43)).color
                    ),
                    angle = 90
                )
            )
        }

    /**
     * Opaque 0xFFA7BAFD.
     */
    override val modeColorAction: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFA7BAFD)
            )
        }

    /**
     * Transparent 0xFF4D5A13 at 0.35 to opaque 0xFF735507 at 0.88, the Group6_Darker literal.
     */
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.35f to Color(0xFF4D5A13).copy(alpha = 0.0f),
                        0.88f to ColorToken(Color(0xFF735507)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Same 0xFFAA415A as Group4_Normal.
     */
    override val semanticColorSocialGroup1_Normal: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFAA415A)
            )
        }

    override val modeColorOnBoost: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * About 40 % grey 0x4D4D4D, the same as modeColorOnBackgroundQuinary.
     */
    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x664D4D4D)
            )
        }

    /**
     * White underline for the selected tab, matching the selected tab's text.
     */
    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Black text on the notification badge.
     */
    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Black on the pink primary.
     */
    override val modeColorOnPrimary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * White toast background with a dark 0xFF232323 label.
     */
    override val compToastColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }

    /**
     * Three stops: 0xFFAA415A (Group1_Normal) at 0.0, 0xFF9C57E1 (Group3_Normal) at 0.5 and
     * 0xFF735507 (Group6_Darker) at 1.0, drawn at angle 159. Each is a copied literal, so editing
     * those group tokens does not change this gradient.
     */
    override val modeColorChallengeGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFFAA415A)).color,
                        0.5f to ColorToken(Color(0xFF9C57E1)).color,
                        1.0f to ColorToken(Color(0xFF735507)).color
                    ),
                    angle = 159
                )
            )
        }

    override val compBadgeActivityCommentColorBackground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF232323)
            )
        }

    /**
     * Opaque 0xFF4D4D4D counterpart of the 25 % white quaternary token.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF4D4D4D)
            )
        }

    override val modeColorOnLikeAlc: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF000000)
            )
        }

    /**
     * Dark label for the light social intro sheet background.
     */
    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFF0F0F0F)
            )
        }

    /**
     * Light grey 0xFFCCCCCC.
     */
    override val modeColorSecondaryDark: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFCCCCCC)
            )
        }

    /**
     * 25 % white.
     */
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x40FFFFFF)
            )
        }

    /**
     * Full-span gradient from orange 0xFFFA973B to 0xFFFCBA7C.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to ColorToken(Color(0xFFFA973B)).color,
                        1.0f to ColorToken(Color(0xFFFCBA7C)).color
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Alpha ramp from 5 % to 40 % over 0xFF002203.
     */
    override val semanticColorSocialTextPost1: ColorToken
        @Composable get() {
            return ColorToken(
                Brush.linearGradient(
                    colorStops = arrayOf(
                        0.0f to Color(0xFF002203).copy(alpha = 0.05f),
                        1.0f to Color(0xFF002203).copy(alpha = 0.4f)
                    ),
                    angle = 180
                )
            )
        }

    /**
     * Alpha byte 0x80 is 128 of 255, about 50 % black, laid over content.
     */
    override val modeColorPrimaryOverlay: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0x80000000)
            )
        }

    /**
     * Opaque white primary text on modeColorBackground.
     */
    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() {
            return ColorToken(
                Color(0xFFFFFFFF)
            )
        }
}
