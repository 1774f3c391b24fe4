package design.tokens2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import design.tokens.ColorTokens
import app.ui.graphics.linearGradient
import app.tokens.ColorToken

// In the alpha copies below, mask 14 keeps red, green and blue of the base colour and applies only the alpha.
object BLKDarkColorTokens : ColorTokens {
    override val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    /**
     * All six semanticColorSocialGroupN_Darker tokens use one literal, the same one
     * modeColorBackground uses. All six _Normal tokens share another literal, which
     * compButtonPrimaryColorBackgroundDisabled and modeColorOnBackgroundQuinaryOpaque also use.
     * These values are repeated, not shared, so a palette change must touch each one.
     */
    override val semanticColorSocialGroup6_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compPopupColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val semanticColorSocialGroup5_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compBadgeNotificationColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4294476409), null)
    override val compAvatarProfileColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnTertiary: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * The six semanticColorSocialGroupN_OverlayGradient getters are identical. Both stops share
     * one base value. The stop at 0.35 goes through n with mask 14 and a first float of 0.0f,
     * while the stop at 0.88 uses the base as is. So only alpha changes along the gradient.
     * Editing one group alone makes it differ from the other five.
     */
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compRowCommentColorTime: ColorToken
        @Composable
        get() = ColorToken(Color(2365587455), null)
    override val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val semanticColorSocialGroup6_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(654311423), null)
    override val modeColorPrimaryDark: ColorToken
        /**
         * This is the same literal as modeColorAction and
         * compButtonPrimaryOnDarkColorForegroundPressed. Each is a separate copy.
         */
        @Composable
        get() = ColorToken(Color(4294874214), null)
    override val compTopBarColorForegroundUnselected: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1509949439), null)
    /**
     * This is the same literal as modeColorSecondary. The two are independent copies.
     */
    override val modeColorTertiary: ColorToken
        @Composable
        get() = ColorToken(Color(4284900966), null)
    override val modeColorPrimary: ColorToken
        /**
         * This is the same literal as compButtonPrimaryColorBackgroundDefault and
         * compContentHeaderIntroColorHeaderAccent. They are copies, so changing this token does
         * not change those two.
         */
        @Composable
        get() = ColorToken(Color(4294865203), null)
    override val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnOnBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(1493172224), null)
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val semanticColorSocialGroup5_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compCardProfileFillSmallColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val compTopBarColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val semanticColorSocialGroup4_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val modeColorMbmTintLightest: ColorToken
        @Composable
        get() = ColorToken(Color(4279177551), null)
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1509949439), null)
    override val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(2365587455), null)
    override val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    /**
     * There are two stops, at 0.0 and 1.0, each from its own literal. Each colour is wrapped in a
     * ColorToken and read back with getColor() before Color.j, the same pattern the plain stops in
     * the other gradients use.
     */
    override val modeColorBoostVerticalGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            ColorToken(Color(4289755367), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4291009261), null).getColor()
                        )
                    )
                ),
                180
            )
        )
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val modeColorOnSubs2: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnAlert: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val semanticColorSocialGroup1_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val modeColorOnSecondaryContainer: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1509949439), null)
    override val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    /**
     * modeColorFooterOverlay and modeColorOnboardingFooterOverlay are identical. The stop at 0.0
     * uses b(0), the value semanticColorTransparent uses. The stop at 0.34 uses the literal of
     * modeColorBackground. No stop is given past 0.34.
     */
    override val modeColorFooterOverlay: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(ColorToken(Color(0), null).getColor())
                    ),
                    Pair(
                        0.34f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(452984831), null)
    override val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1073741824), null)
    /**
     * This has the same stops and last argument as modeColorFooterOverlay; keep the two in step.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(ColorToken(Color(0), null).getColor())
                    ),
                    Pair(
                        0.34f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compTileColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val modeColorBoostTintLightest: ColorToken
        @Composable
        get() = ColorToken(Color(4281733212), null)
    /**
     * This has the same shape as modeColorBoostVerticalGradient, with two literals at 0.0 and 1.0
     * and 180 as the last argument.
     */
    override val modeColorMbmVerticalGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            ColorToken(Color(4291283175), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4293125107), null).getColor()
                        )
                    )
                ),
                180
            )
        )
    /**
     * The semanticColorSocialTextPostN gradients share one shape: a single base value at stops 0.0
     * and 1.0, with the first float of n raised from 0.05f to 0.4f. In this file only that first
     * float varies between n calls; the other three stay 0.0f. The base here is also the last stop
     * of modeColorChallengeGradient.
     */
    override val semanticColorSocialTextPost6: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4278228906),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4278228906),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    override val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val semanticColorSocialGroup4_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorSecondaryContainer: ColorToken
        @Composable
        get() = ColorToken(Color(4279769112), null)
    /**
     * The three stops have ascending offsets. The first two share one base and differ only in the
     * first float of n, 0.0f then 0.4f. The stop at 1.0 is a separate literal passed through d,
     * not a further n call. Changing the base of the first two stops therefore leaves the last
     * stop as it is.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.4f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(3841982464), null).getColor()
                        )
                    )
                ),
                180
            )
        )
    override val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable
        get() = ColorToken(Color(4294865203), null)
    override val modeColorOnMbm: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    /**
     * This is the same as semanticColorSocialGroup2_OverlayGradient; keep the six group overlays
     * in step.
     */
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This is the same as semanticColorSocialGroup2_OverlayGradient; keep the six group overlays
     * in step.
     */
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This is the same as semanticColorSocialGroup2_OverlayGradient; keep the six group overlays
     * in step.
     */
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294865203), null)
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compBadgeActivityCommentColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compTabFillTextColorForegroundSelected: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * The disabled background is the same literal as the default background. For this button, the
     * disabled state differs only in its foreground.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(352321535), null)
    override val compToastColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    /**
     * This is the same literal as modeColorOnOnboardingBackgroundSecondary.
     */
    override val modeColorOnBackgroundSecondary: ColorToken
        @Composable
        get() = ColorToken(Color(3221225471), null)
    override val compLockupPostInfoColorHeader: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(2365587455), null)
    /**
     * This is the same literal as compBadgeNotificationColorBackground, written out again rather
     * than read from here.
     */
    override val modeColorAlert: ColorToken
        @Composable
        get() = ColorToken(Color(4294476409), null)
    override val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(352321535), null)
    override val semanticColorSocialGroup2_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val compTileFixedSmallColorGroupName: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This is the same literal as modeColorSecondaryContainer. The two are independent copies.
     */
    override val modeColorPrimaryContainer: ColorToken
        @Composable
        get() = ColorToken(Color(4279769112), null)
    override val compRowActivityUnreadColorBadge: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * b(0) recurs for many transparent-style backgrounds and borders in this object. Those entries
     * repeat the literal rather than reading this token.
     */
    override val semanticColorTransparent: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val semanticColorSocialGroup3_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    /**
     * This has the same shape as semanticColorSocialTextPost6; only the base literal differs.
     */
    override val semanticColorSocialTextPost4: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4292090124),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4292090124),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val semanticColorSocialGroup3_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val modeColorSuccessTint: ColorToken
        @Composable
        get() = ColorToken(Color(4279463681), null)
    override val compControlPrimaryColorBorderSelected: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(452984831), null)
    /**
     * This is the same as semanticColorSocialGroup2_OverlayGradient; keep the six group overlays
     * in step.
     */
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val compPopupColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compRowHeaderGroupColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1073741824), null)
    override val modeColorBoostTintOverlay: ColorToken
        @Composable
        get() = ColorToken(Color(644686265), null)
    override val compCardProfileFillSmallColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This has the same shape as semanticColorSocialTextPost6. Its base is also the middle stop of
     * modeColorChallengeGradient, so change both together.
     */
    override val semanticColorSocialTextPost3: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4288436193),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4288436193),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    /**
     * This b literal is also used by compBadgeActivityCommentLikeColorBorder and
     * compBadgeActivityCommentColorBorder. modeColorOnBackgroundQuinaryOpaque is a separate d
     * literal and is not derived from this one.
     */
    override val modeColorOnBackgroundQuinary: ColorToken
        @Composable
        get() = ColorToken(Color(1716342093), null)
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This has the same shape as semanticColorSocialTextPost6; only the base literal differs.
     */
    override val semanticColorSocialTextPost5: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4279732481),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4279732481),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    override val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(1716342093), null)
    override val compTabBarFillTextColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorSubs2TintOverlay: ColorToken
        @Composable
        get() = ColorToken(Color(647504962), null)
    override val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable
        get() = ColorToken(Color(2583691263), null)
    override val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnOnDarkBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable
        get() = ColorToken(Color(3221225471), null)
    override val compTileOnboardingColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(2365587455), null)
    /**
     * This literal is shared by compRowCommentColorTime,
     * compButtonGhostSecondaryColorForegroundDefault, compButtonSecondaryColorForegroundDisabled
     * and compTileOnboardingColorBorder. It goes through d because it exceeds Int.MAX_VALUE, while
     * most other disabled foregrounds here go through b.
     */
    override val modeColorOnBackgroundTertiary: ColorToken
        @Composable
        get() = ColorToken(Color(2365587455), null)
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnSecondary: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * modeColorOnBackgroundQuaternaryOpaque is a separate d literal and is not derived from this
     * value. The same b literal recurs for several disabled foregrounds and unselected borders.
     */
    override val modeColorOnBackgroundQuaternary: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val compSelectColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(352321535), null)
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    override val modeColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorOnPrimaryContainer: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This has the same shape as semanticColorSocialTextPost6; only the base literal differs.
     */
    override val semanticColorSocialTextPost2: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4294855936),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4294855936),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    override val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorSecondary: ColorToken
        @Composable
        get() = ColorToken(Color(4284900966), null)
    override val semanticColorBackgroundLight: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val modeColorOnboardingBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorLikeAlcTintLightest: ColorToken
        @Composable
        get() = ColorToken(Color(4278392080), null)
    override val semanticColorSocialGroup2_Darker: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable
        get() = ColorToken(Color(0), null)
    /**
     * Stops start at 0.2, not 0.0. The stop at 0.2 repeats the literal of
     * semanticColorBackgroundLight rather than reading that token.
     */
    override val compSheetSocialIntroColorBackground: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.2f,
                        Color.j(
                            ColorToken(Color(4294967295), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4294958028), null).getColor()
                        )
                    )
                ),
                180
            )
        )
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable
        get() = ColorToken(Color(4294874214), null)
    override val compDividerColor: ColorToken
        /**
         * This literal is also used by compSelectColorBackground and by both
         * compButtonSecondaryColorBackgroundDefault and
         * compButtonSecondaryColorBackgroundDisabled.
         */
        @Composable
        get() = ColorToken(Color(352321535), null)
    override val compTopBarColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val semanticColorSurfaceDark: ColorToken
        @Composable
        get() = ColorToken(Color(4280492835), null)
    /**
     * This gradient passes 90 as the last argument, while every getter whose name contains
     * VerticalGradient passes 180.
     */
    override val modeColorSubs2Gradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            ColorToken(Color(4292768142), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4292302199), null).getColor()
                        )
                    )
                ),
                90
            )
        )
    override val modeColorAction: ColorToken
        @Composable
        get() = ColorToken(Color(4294874214), null)
    /**
     * This is the same as semanticColorSocialGroup2_OverlayGradient; keep the six group overlays
     * in step.
     */
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.35f,
                        Color.j(
                            Color.n(
                                Color(4278190080),
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        0.88f,
                        Color.j(ColorToken(Color(4278190080), null).getColor())
                    )
                ),
                180
            )
        )
    override val semanticColorSocialGroup1_Normal: ColorToken
        @Composable
        get() = ColorToken(Color(4279900698), null)
    override val modeColorOnBoost: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compBadgeActivityCommentColorBorder: ColorToken
        @Composable
        get() = ColorToken(Color(1716342093), null)
    override val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorOnPrimary: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    override val compToastColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
    /**
     * This gradient has three stops, at 0.0, 0.5 and 1.0. The stop at 0.5 repeats the base of
     * semanticColorSocialTextPost3, and the stop at 1.0 repeats the base of
     * semanticColorSocialTextPost6. They are written as literals, so a change to either token
     * needs a matching edit here. The last argument is 159, unlike the 180 or 90 used elsewhere in
     * this object.
     */
    override val modeColorChallengeGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            ColorToken(Color(4291509760), null).getColor()
                        )
                    ),
                    Pair(
                        0.5f,
                        Color.j(
                            ColorToken(Color(4288436193), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4278228906), null).getColor()
                        )
                    )
                ),
                159
            )
        )
    override val compBadgeActivityCommentColorBackground: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable
        get() = ColorToken(Color(4283256141), null)
    override val modeColorOnLikeAlc: ColorToken
        @Composable
        get() = ColorToken(Color(4278190080), null)
    override val compSheetSocialIntroColorForeground: ColorToken
        @Composable
        get() = ColorToken(Color(4279176975), null)
    override val modeColorSecondaryDark: ColorToken
        @Composable
        get() = ColorToken(Color(4291611852), null)
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable
        get() = ColorToken(Color(1090519039), null)
    /**
     * This has the same shape as modeColorBoostVerticalGradient; only the two stop literals
     * differ.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            ColorToken(Color(4283428040), null).getColor()
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            ColorToken(Color(4290576359), null).getColor()
                        )
                    )
                ),
                180
            )
        )
    /**
     * This has the same shape as semanticColorSocialTextPost6; only the base literal differs.
     */
    override val semanticColorSocialTextPost1: ColorToken
        @Composable
        get() = ColorToken(
            linearGradient(
                Brush.Companion,
                arrayOf(
                    Pair(
                        0.0f,
                        Color.j(
                            Color.n(
                                Color(4294824804),
                                0.05f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    ),
                    Pair(
                        1.0f,
                        Color.j(
                            Color.n(
                                Color(4294824804),
                                0.4f,
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            )
                        )
                    )
                ),
                180
            )
        )
    /**
     * This is the smallest literal passed to d in this object. 2147483648 is one above
     * Int.MAX_VALUE, so Kotlin types it as a Long. Every value given to d here is at least that
     * size, and every value given to b is below it. Keep that split when adding or changing a
     * colour.
     */
    override val modeColorPrimaryOverlay: ColorToken
        @Composable
        get() = ColorToken(Color(2147483648), null)
    override val modeColorOnBackgroundPrimary: ColorToken
        @Composable
        get() = ColorToken(Color(4294967295), null)
}
