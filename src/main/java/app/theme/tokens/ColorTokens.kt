/*
 * Supplies one fixed palette of solid colors and gradient brushes for the
 * design.tokens.ColorTokens interface, overriding each of its properties with a composable getter
 * that evaluates a ColorToken(...) call on every read. Solid tokens pass a single Color built from
 * a 0xAARRGGBB literal as `color`. Gradient tokens pass a `brush` from linearGradient, given an
 * array of offset-to-color stops and an angle. The object keeps no fields and no state between
 * reads, and no call order matters. Because each getter is @Composable, it can only be read from
 * composable code. Many tokens repeat the same literal instead of referring to each other, so a
 * shared value must be edited at every site that uses it.
 */
package app.theme.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.tokens.ColorToken
import app.ui.graphics.linearGradient

/**
 * As a Kotlin object there is exactly one instance, usable wherever a design.tokens.ColorTokens is
 * expected. Every member is an override, so each property name must match one the interface
 * declares. Each getter re-evaluates its expression on every read; no value is cached here.
 */
object ColorTokens : design.tokens.ColorTokens {

    /**
     * The literal 0x400F0F0F fits in an Int, so Compose's Color(Int) overload is chosen, while
     * literals of 0x80000000 and above are Long and use Color(Long). Both read the same 0xAARRGGBB
     * layout, so alpha 0x40 = 64/255 gives about 25% opacity over RGB 0x0F0F0F.
     */
    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    /**
     * Opaque, with alpha 0xFF. The same literal is the solid end stop of
     * semanticColorSocialGroup6_OverlayGradient. The two are separate literals, so changing one
     * leaves the other as it is.
     */
    override val semanticColorSocialGroup6_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF735507)
        )

    /**
     * Opaque 0x0F0F0F, the same literal used by most of the default foreground tokens and by
     * modeColorOnBackgroundPrimary.
     */
    override val compPopupColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * The same literal as modeColorAction and as the end stop of
     * semanticColorSocialGroup5_OverlayGradient, each written out separately.
     */
    override val semanticColorSocialGroup5_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF5770CA)
        )

    /**
     * 0xFFFF6187 is the literal of modeColorPrimary, repeated here instead of read from it. The
     * same holds for the notification badge background below.
     */
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val compBadgeNotificationColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    /**
     * Both the alpha and RGB bytes are zero, so this border is fully transparent and has the same
     * value as semanticColorTransparent.
     */
    override val compAvatarProfileColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val modeColorOnTertiary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The first stop keeps RGB 0x1C8569, but Color.copy(alpha = 0.0F) zeroes its alpha, so the
     * brush is fully transparent at offset 0.35. By 0.88 it reaches opaque 0xFF078F86, the value
     * of semanticColorSocialGroup2_Darker. The transparent stop's RGB differs from the end color's
     * RGB.
     */
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                // with(Brush) makes the Brush companion the implicit receiver for this call.
                // linearGradient receives the stop array and angle = 180, the angle used by most
                // gradients in this object.
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF1C8569).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF078F86)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Alpha 0x8C = 140/255, about 55%, over the same RGB as the opaque foregrounds.
     * modeColorOnBackgroundTertiary and several disabled or secondary foregrounds use this exact
     * literal.
     */
    override val compRowCommentColorTime: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val semanticColorSocialGroup6_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF9A7109)
        )

    /**
     * Alpha 0x26 = 38/255, about 15%, over white RGB.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x26FFFFFF)
        )

    /**
     * The same literal as semanticColorSocialGroup1_Normal, semanticColorSocialGroup4_Normal and
     * compButtonPrimaryOnDarkColorForegroundPressed.
     */
    override val modeColorPrimaryDark: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFAA415A)
        )

    /**
     * The same 25%-alpha literal as compControlPrimaryColorBorderUnselected and
     * compTileColorBorder.
     */
    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha 0x59 = 89/255, about 35%, over white. compButtonPrimaryOnDarkColorForegroundDisabled
     * uses the same literal.
     */
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59FFFFFF)
        )

    override val modeColorTertiary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF808080)
        )

    /**
     * The opaque 0xFFFF6187 literal that the badge backgrounds,
     * compControlPrimaryColorBackgroundSelected, compButtonPrimaryColorBackgroundDefault,
     * modeColorAlert and the first stop of modeColorChallengeGradient each repeat.
     */
    override val modeColorPrimary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorOnOnBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * The extra-small notification badge border is fully transparent. The small and large variants
     * use opaque white.
     */
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    /**
     * Alpha 0x59 = 89/255, about 35%, over black RGB.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59000000)
        )

    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The opaque Normal shade of social group 5. Its Darker counterpart is a separate literal
     * above.
     */
    override val semanticColorSocialGroup5_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF6D8CFC)
        )

    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The same 25%-alpha literal as the other unselected or neutral borders.
     */
    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val compTopBarColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The same literal as semanticColorSocialGroup1_Normal, so groups 1 and 4 share their Normal
     * shade.
     */
    override val semanticColorSocialGroup4_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFAA415A)
        )

    override val modeColorMbmTintLightest: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFC2C4F4)
        )

    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        /**
         * The ghost secondary default foreground is already translucent at 55%. Its disabled state
         * drops to 25% (0x40).
         */
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Two opaque stops span the full 0.0 to 1.0 range. Each stop color is read back through the
     * .color of a ColorToken built around the literal, not passed directly.
     */
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0xFFCC6CD4)
                        ).color,
                        1.0F to ColorToken(
                            color = Color(0xFF9F4AA6)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Default and disabled backgrounds of the ghost primary button are both fully transparent, so
     * only the foreground tokens distinguish the two states.
     */
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val modeColorOnSubs2: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val modeColorOnAlert: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The same literal as semanticColorSocialGroup4_Darker. It is also both stops' RGB in
     * semanticColorSocialGroup1_OverlayGradient.
     */
    override val semanticColorSocialGroup1_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF803144)
        )

    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    /**
     * Opaque 0x181818, the same as modeColorOnPrimaryContainer.
     */
    override val modeColorOnSecondaryContainer: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF181818)
        )

    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59FFFFFF)
        )

    /**
     * Both backgrounds of the outlined button are transparent. Its foregrounds change between
     * opaque and 25% alpha.
     */
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    /**
     * The brush starts at offset 0.0 with 0x00FFFFFF, white RGB at zero alpha, and reaches opaque
     * white at 0.34. That opaque stop is the last one, so the span from 0.34 to 1.0 is drawn
     * however linearGradient treats offsets past the final stop.
     */
    override val modeColorFooterOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0x00FFFFFF)
                        ).color,
                        0.34F to ColorToken(
                            color = Color(0xFFFFFFFF)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha 0x1A = 26/255, about 10%, over white. compButtonSecondaryOnDarkColorBackgroundDefault
     * has the same value.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x1AFFFFFF)
        )

    /**
     * The selected control fills with the primary literal and has a transparent border. The
     * unselected control has a transparent fill and a 25% border.
     */
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    /**
     * Alpha 0x40 = 64/255, about 25%, over black.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x40000000)
        )

    /**
     * Differs from modeColorFooterOverlay only in its first stop, which uses RGB 0xFFFDF3 with
     * copy(alpha = 0.0F) instead of the 0x00FFFFFF literal. Both brushes begin fully transparent
     * and end opaque white at 0.34.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFFFFFDF3).copy(alpha = 0.0F),
                        0.34F to ColorToken(
                            color = Color(0xFFFFFFFF)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compTileColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val modeColorBoostTintLightest: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFF9EDFA)
        )

    /**
     * Two opaque stops from 0xFF1D229E at 0.0 to 0xFF070928 at 1.0, with the same angle as the
     * other vertical gradients.
     */
    override val modeColorMbmVerticalGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0xFF1D229E)
                        ).color,
                        1.0F to ColorToken(
                            color = Color(0xFF070928)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Both stops use RGB 0x607118, with alpha set through copy: 0.05F at offset 0.0 (about 13/255)
     * and 0.4F at 1.0 (102/255). Only the opacity changes across this brush, the same pattern the
     * other semanticColorSocialTextPost tokens follow with their own RGB.
     */
    override val semanticColorSocialTextPost6: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF607118).copy(alpha = 0.05F),
                        1.0F to Color(0xFF607118).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    /**
     * Identical to semanticColorSocialGroup1_Darker, each written separately.
     */
    override val semanticColorSocialGroup4_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF803144)
        )

    /**
     * The same opaque literal as modeColorPrimaryContainer.
     */
    override val modeColorSecondaryContainer: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFF5F5F5)
        )

    /**
     * Three stops raise black's alpha from 0 at offset 0.0, to 0.3 at 0.4, to 0xBF = 191/255
     * (about 0.75) at 1.0. The first two stops set alpha with copy(), and the last sets it through
     * the literal's alpha byte. All three share RGB 0x000000.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF000000).copy(alpha = 0.0F),
                        0.4F to Color(0xFF000000).copy(alpha = 0.3F),
                        1.0F to ColorToken(
                            color = Color(0xBF000000)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val modeColorOnMbm: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The stops run from transparent RGB 0x7A357C at 0.35 to opaque 0xFF9F4AA6 at 0.88. The end
     * value matches semanticColorSocialGroup3_Darker, not semanticColorSocialGroup3_Normal.
     */
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF7A357C).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF9F4AA6)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Both stops share RGB 0x803144. Only alpha changes, from 0.0 at offset 0.35 to 1.0 at 0.88.
     */
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF803144).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF803144)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The transparent start uses RGB 0x7A357C, the same RGB as the first stop of
     * semanticColorSocialGroup3_OverlayGradient. The opaque end is 0xFF803144, the value of
     * semanticColorSocialGroup4_Darker.
     */
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF7A357C).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF803144)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Defaults to the primary literal. The disabled background is opaque 0xFFE6E6E6 rather than a
     * translucent version of this color.
     */
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * Disabled and default secondary backgrounds are the same 0x14 alpha (20/255, about 8%). Only
     * the foreground tokens tell the two states apart.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x140F0F0F)
        )

    override val compToastColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha 0xBF = 191/255, about 75%, over the primary foreground RGB 0x0F0F0F.
     */
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xBF0F0F0F)
        )

    override val compLockupPostInfoColorHeader: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * 55% alpha, while the pressed and default secondary foregrounds are opaque.
     */
    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    override val modeColorAlert: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x140F0F0F)
        )

    override val semanticColorSocialGroup2_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF09B3A8)
        )

    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorPrimaryContainer: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFF5F5F5)
        )

    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * All bits are zero, giving full transparency. The transparent component tokens repeat this
     * literal rather than reading this property.
     */
    override val semanticColorTransparent: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val semanticColorSocialGroup3_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF9F4AA6)
        )

    override val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    /**
     * Alpha rises from 0.05F to 0.4F over RGB 0x9F3F9F, the same shape as the other
     * semanticColorSocialTextPost brushes.
     */
    override val semanticColorSocialTextPost4: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF9F3F9F).copy(alpha = 0.05F),
                        1.0F to Color(0xFF9F3F9F).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * This opaque token is a separate literal, not derived from modeColorOnBackgroundQuinary
     * (0x59C0C0C0). Its RGB 0xE6E6E6 differs from that token's RGB, so changing one does not
     * update the other.
     */
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFE6E6E6)
        )

    override val semanticColorSocialGroup3_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF9C57E1)
        )

    override val modeColorSuccessTint: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF3AC2B9)
        )

    /**
     * Transparent, so a selected control shows no border color.
     */
    override val compControlPrimaryColorBorderSelected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x1AFFFFFF)
        )

    /**
     * The stops run from transparent RGB 0x1D6477 at 0.35 to opaque 0xFF5770CA at 0.88, the value
     * of semanticColorSocialGroup5_Darker and modeColorAction.
     */
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF1D6477).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF5770CA)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compPopupColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Opaque 0xF2F2F2, while the default onboarding secondary background is opaque 0xE6E6E6.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFF2F2F2)
        )

    /**
     * Alpha 0x26 = 38/255, about 15%, over RGB 0xE6B6EA.
     */
    override val modeColorBoostTintOverlay: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x26E6B6EA)
        )

    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Uses RGB 0x9C57E1, the same RGB as semanticColorSocialGroup3_Normal, fading in from alpha
     * 0.05 to 0.4.
     */
    override val semanticColorSocialTextPost3: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF9C57E1).copy(alpha = 0.05F),
                        1.0F to Color(0xFF9C57E1).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Alpha 0x59 = 89/255, about 35%. The comment and comment-like badge borders use this same
     * literal.
     */
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59C0C0C0)
        )

    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha rises from 0.05F to 0.4F over RGB 0x3490B2.
     */
    override val semanticColorSocialTextPost5: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF3490B2).copy(alpha = 0.05F),
                        1.0F to Color(0xFF3490B2).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59C0C0C0)
        )

    override val compTabBarFillTextColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha 0x26, about 15%, over RGB 0xFFD15F, which is also the first stop of
     * modeColorSubs2Gradient at full alpha.
     */
    override val modeColorSubs2TintOverlay: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x26FFD15F)
        )

    /**
     * Alpha 0x99 = 153/255, exactly 60%, over white.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x99FFFFFF)
        )

    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    /**
     * Opaque black, the opposite extreme from modeColorOnOnBackground's opaque white.
     */
    override val modeColorOnOnDarkBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xBF0F0F0F)
        )

    override val compTileOnboardingColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    /**
     * Part of an alpha ladder over RGB 0x0F0F0F: secondary 0xBF (75%), tertiary 0x8C (55%) and
     * quaternary 0x40 (25%).
     */
    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x8C0F0F0F)
        )

    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * The disabled primary background is fully opaque, so it hides whatever lies behind the
     * button.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFE6E6E6)
        )

    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFF6187)
        )

    override val modeColorOnSecondary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    override val compSelectColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x140F0F0F)
        )

    /**
     * Opaque black foreground for the on-dark primary button. The pressed state uses opaque
     * 0xFFAA415A instead.
     */
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFE6E6E6)
        )

    override val modeColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val modeColorOnPrimaryContainer: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF181818)
        )

    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Alpha rises from 0.05F to 0.4F over RGB 0x00BD90.
     */
    override val semanticColorSocialTextPost2: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF00BD90).copy(alpha = 0.05F),
                        1.0F to Color(0xFF00BD90).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val modeColorSecondary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF808080)
        )

    override val semanticColorBackgroundLight: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorOnboardingBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFEEEDE)
        )

    override val semanticColorSocialGroup2_Darker: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF078F86)
        )

    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x00000000)
        )

    /**
     * The first stop passes Color(0xFFFFFFFF) directly at offset 0.2, and the second goes through
     * ColorToken(...).color at 1.0. Offsets below 0.2 lie before the first stop.
     */
    override val compSheetSocialIntroColorBackground: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.2F to Color(0xFFFFFFFF),
                        1.0F to ColorToken(
                            color = Color(0xFFFFEDF3)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFAA415A)
        )

    /**
     * Alpha 0x14 = 20/255, about 8%, the same literal as compSelectColorBackground and the
     * secondary button backgrounds.
     */
    override val compDividerColor: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x140F0F0F)
        )

    override val compTopBarColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * The same literal as modeColorSecondaryDark.
     */
    override val semanticColorSurfaceDark: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF333333)
        )

    /**
     * Uses angle = 90, while most other gradients here use 180. It runs between two opaque stops
     * from 0xFFFFD15F at 0.0 to 0xFFEABA43 at 1.0.
     */
    override val modeColorSubs2Gradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0xFFFFD15F)
                        ).color,
                        1.0F to ColorToken(
                            color = Color(0xFFEABA43)
                        ).color,
                    ),
                    angle = 90,
                )
            },
        )

    override val modeColorAction: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF5770CA)
        )

    /**
     * The stops run from transparent RGB 0x4D5A13 at 0.35 to opaque 0xFF735507 at 0.88, the value
     * of semanticColorSocialGroup6_Darker.
     */
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.35F to Color(0xFF4D5A13).copy(alpha = 0.0F),
                        0.88F to ColorToken(
                            color = Color(0xFF735507)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    override val semanticColorSocialGroup1_Normal: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFAA415A)
        )

    override val modeColorOnBoost: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x59C0C0C0)
        )

    /**
     * Matches compTabFillTextColorForegroundSelected, so a selected tab's text and bottom border
     * share one value.
     */
    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorOnPrimary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val compToastColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    /**
     * The only gradient with angle = 159. Its three opaque stops are 0xFFFF6187 at 0.0
     * (modeColorPrimary's literal), 0xFF9C57E1 at 0.5 (semanticColorSocialGroup3_Normal's) and
     * 0xFFFFD15F at 1.0 (modeColorSubs2Gradient's first stop).
     */
    override val modeColorChallengeGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0xFFFF6187)
                        ).color,
                        0.5F to ColorToken(
                            color = Color(0xFF9C57E1)
                        ).color,
                        1.0F to ColorToken(
                            color = Color(0xFFFFD15F)
                        ).color,
                    ),
                    angle = 159,
                )
            },
        )

    override val compBadgeActivityCommentColorBackground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFFFFFFF)
        )

    /**
     * Opaque 0xC0C0C0, not derived from the 25%-alpha modeColorOnBackgroundQuaternary, whose RGB
     * is 0x0F0F0F.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFFC0C0C0)
        )

    override val modeColorOnLikeAlc: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF000000)
        )

    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

    override val modeColorSecondaryDark: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF333333)
        )

    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x400F0F0F)
        )

    /**
     * Two opaque stops from 0xFFFA973B at 0.0 to 0xFFD68133 at 1.0, with angle 180.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to ColorToken(
                            color = Color(0xFFFA973B)
                        ).color,
                        1.0F to ColorToken(
                            color = Color(0xFFD68133)
                        ).color,
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Alpha rises from 0.05F to 0.4F over RGB 0x002203.
     */
    override val semanticColorSocialTextPost1: ColorToken
        @Composable get() = ColorToken(
            brush = with(Brush) {
                linearGradient(
                    colorStops = arrayOf(
                        0.0F to Color(0xFF002203).copy(alpha = 0.05F),
                        1.0F to Color(0xFF002203).copy(alpha = 0.4F),
                    ),
                    angle = 180,
                )
            },
        )

    /**
     * Alpha 0x80 = 128/255, about 50%, over black.
     */
    override val modeColorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken(
            color = Color(0x80000000)
        )

    /**
     * The opaque base of the on-background ladder. The secondary, tertiary and quaternary tokens
     * reuse RGB 0x0F0F0F with alpha 0xBF, 0x8C and 0x40.
     */
    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken(
            color = Color(0xFF0F0F0F)
        )

}
