/*
 * Supplies one fixed palette of colours and gradient brushes by implementing
 * designtokens.ColorTokens as a singleton object. Every member is an overriding property with a
 * @Composable getter and no backing field, so each read builds a fresh ColorToken. That token
 * wraps either a single Color, or a Brush made by brushes.angledGradient from an array of
 * position-to-colour pairs plus an integer. The getters read no shared state and cache nothing, so
 * they may be read in any order, but being @Composable they can only be read from composable code.
 * Every colour is a 32-bit Compose ARGB literal whose top byte is alpha.
 */
package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import brushes.angledGradient
import app.tokens.ColorToken

/**
 * There is exactly one instance, so code typed against designtokens.ColorTokens can be handed this
 * object to read these values. Each member overrides an interface property, so renaming or
 * removing one here breaks the override rather than silently changing behaviour. Editing a literal
 * changes what every reader of that token gets on its next read, since nothing is stored.
 */
object ColorTokens : designtokens.ColorTokens {
    /**
     * Alpha byte 0x40 is 64 of 255, about 25% opacity, over the near-black 0x0F0F0F. This same
     * translucent grey recurs below for unselected and disabled foregrounds and borders (top bar,
     * outlined, ghost and primary buttons, tile and card borders), each written as its own
     * literal.
     */
    override val compControlPrimaryColorBorderUnselected: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    /**
     * Every Normal and Darker token for social groups 1 through 6 in this object resolves to
     * 0xFFE24A59, the same value as modeColorPrimary. The literals are repeated, not shared, so
     * changing the primary colour does not change these; each must be edited on its own.
     */
    override val semanticColorSocialGroup6_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compPopupColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val semanticColorSocialGroup5_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    /**
     * Uses the primary red as background, paired with the opaque white foreground and border
     * tokens of the same badge further down.
     */
    override val compBadgeActivityFollowUpCommentColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    /**
     * Same literal as modeColorAlert, 0xFFD72334; the two are independent, so keeping them matched
     * means editing both.
     */
    override val compBadgeNotificationColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFD72334))
    /**
     * Alpha 0 makes this fully transparent whatever its RGB bytes, so the border draws nothing.
     * The same all-zero literal appears for several borders and ghost or outlined backgrounds, and
     * for semanticColorTransparent.
     */
    override val compAvatarProfileColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val compButtonOutlinedColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val modeColorOnTertiary: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Each stop is a Kotlin Pair of a Float position and a Color built with the to infix. The
     * first stop takes the primary red and replaces its alpha with 0 through copy. The second stop
     * reads .color from a ColorToken built around the same literal, so the fade runs from a
     * transparent stop at 0.35 to an opaque stop at 0.88. The integer 180 goes as angledGradient's
     * second argument, as in every gradient here except modeColorSubs2Gradient (90) and
     * modeColorChallengeGradient (159). Overlay gradients for groups 1, 2, 3, 5 and 6 repeat these
     * exact stops, while group 4 uses 0xFFCA3058.
     */
    override val semanticColorSocialGroup2_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFE24A59).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFE24A59)).color
            ),
            180
        )
    )

    /**
     * 0x8C is 140 of 255, about 55% opacity. This mid grey is also used by ghost secondary
     * foregrounds, disabled onboarding and secondary foregrounds, the onboarding tile border and
     * modeColorOnBackgroundTertiary.
     */
    override val compRowCommentColorTime: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    override val compBadgeActivityPostLikeColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val semanticColorSocialGroup6_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    /**
     * 0x26 is 38 of 255, about 15% white, so this border only shows against a darker fill.
     */
    override val compModalRatecardBoostButtonColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x26FFFFFF))
    /**
     * Same dark red literal as compButtonPrimaryOnDarkColorForegroundPressed.
     */
    override val modeColorPrimaryDark: ColorToken @Composable get() = ColorToken(color = Color(0xFF81151F))
    override val compTopBarColorForegroundUnselected: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val compBadgeActivityPostLikeColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * 0x59 is 89 of 255, about 35% white; the on-dark primary disabled foreground uses the same
     * value.
     */
    override val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x59FFFFFF))
    override val modeColorTertiary: ColorToken @Composable get() = ColorToken(color = Color(0xFF808080))
    override val modeColorPrimary: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compButtonOutlinedColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val modeColorOnDarkBackgroundPrimary: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnOnBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compButtonSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compBadgeNotificationXsmallColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    /**
     * The same 0x59 alpha, about 35%, but over black, giving a dimming layer rather than a light
     * tint.
     */
    override val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x59000000))
    override val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val semanticColorSocialGroup5_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compBadgeActivityCommentLikeColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compCardProfileFillSmallColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val compTopBarColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compBadgeActivityFollowUpCommentColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val semanticColorSocialGroup4_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorMbmTintLightest: ColorToken @Composable get() = ColorToken(color = Color(0xFFC2C4F4))
    override val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    override val compButtonSecondaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compButtonGhostSecondaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    override val compButtonPrimaryColorForegroundPressed: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Two opaque stops at the ends, 0.0 and 1.0, so the whole span interpolates between them. The
     * first stop, 0xFF6377C5, equals modeColorAction. Both colours go through
     * ColorToken(...).color rather than being passed directly.
     */
    override val modeColorBoostVerticalGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0xFF6377C5)).color,
                1.0f to ColorToken(color = Color(0xFF3D52A4)).color
            ),
            180
        )
    )

    /**
     * The ghost primary default and disabled backgrounds are both fully transparent, so state
     * changes on that button show only through its foreground tokens.
     */
    override val compButtonGhostPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val modeColorOnSubs2: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnAlert: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val semanticColorSocialGroup1_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compButtonOutlinedColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val modeColorOnSecondaryContainer: ColorToken @Composable get() = ColorToken(color = Color(0xFF181818))
    override val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x59FFFFFF))
    override val compButtonOutlinedColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val compBadgeNotificationLargeColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compControlPrimaryColorBackgroundUnselected: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    /**
     * The first stop is written as white with a 0x00 alpha byte, rather than made by copy. The
     * second stop reaches opaque white at 0.34, so the remaining 0.34 to 1.0 span holds that
     * colour at both ends.
     */
    override val modeColorFooterOverlay: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0x00FFFFFF)).color,
                0.34f to ColorToken(color = Color(0xFFFFFFFF)).color
            ),
            180
        )
    )

    override val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * 0x1A is 26 of 255, about 10% white, the same as the on-dark secondary default background.
     */
    override val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x1AFFFFFF))
    override val compControlPrimaryColorBackgroundSelected: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    /**
     * 0x40 alpha, about 25%, over black. The default on-dark secondary background is instead a
     * light 10% white, so default and disabled differ in hue as well as opacity.
     */
    override val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x40000000))
    /**
     * Matches modeColorFooterOverlay at the 0.34 stop. The start stop, however, takes 0xFFFFFDF3
     * and sets its alpha to 0 with copy, so the two overlays share opacities but not the RGB of
     * their transparent ends.
     */
    override val modeColorOnboardingFooterOverlay: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFFFFFDF3).copy(alpha = 0.0f),
                0.34f to ColorToken(color = Color(0xFFFFFFFF)).color
            ),
            180
        )
    )

    /**
     * Same 25% near-black as the other borders; its onboarding variant further down uses the 55%
     * grey instead.
     */
    override val compTileColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val modeColorBoostTintLightest: ColorToken @Composable get() = ColorToken(color = Color(0xFFECEFF8))
    /**
     * Opaque end stops from 0xFF1D229E at 0.0 to 0xFF070928 at 1.0. modeColorMbmTintLightest and
     * modeColorOnMbm are separate literals, not derived from these.
     */
    override val modeColorMbmVerticalGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0xFF1D229E)).color,
                1.0f to ColorToken(color = Color(0xFF070928)).color
            ),
            180
        )
    )

    /**
     * Both stops use one hue and vary only alpha through copy: 0.05f is about 13 of 255 and 0.4f
     * about 102. The text-post gradients 2 to 6 all start at 0.05. Their end is 0.4, except text
     * post 2, which ends at 0.5. Text post 1 starts at 0.0 instead.
     */
    override val semanticColorSocialTextPost6: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFF178901).copy(alpha = 0.05f),
                1.0f to Color(0xFF178901).copy(alpha = 0.4f)
            ),
            180
        )
    )

    /**
     * An opaque black foreground on the white background token of the same ratecard button. The
     * button's border is the 15% white further up.
     */
    override val compModalRatecardBoostButtonColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFF000000))
    override val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val semanticColorSocialGroup4_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorSecondaryContainer: ColorToken @Composable get() = ColorToken(color = Color(0xFFF5F5F5))
    /**
     * One of two three-stop gradients here: transparent black at 0.0, black at 0.3 alpha at 0.4,
     * then 0xBF000000 at 1.0. 0xBF is 191 of 255, about 75%, so the darkening ramps unevenly,
     * steeper over the last 60% of the span.
     */
    override val compCardProfileFillSmallColorImgOverlay: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFF000000).copy(alpha = 0.0f),
                0.4f to Color(0xFF000000).copy(alpha = 0.3f),
                1.0f to ColorToken(color = Color(0xBF000000)).color
            ),
            180
        )
    )

    override val compContentHeaderIntroColorHeaderAccent: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorOnMbm: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Identical stops and second argument to semanticColorSocialGroup2_OverlayGradient; see that
     * token for how the stops are built.
     */
    override val semanticColorSocialGroup3_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFE24A59).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFE24A59)).color
            ),
            180
        )
    )

    override val compModalRatecardBoostButtonColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Identical to the other primary-red overlay gradients; only group 4 differs in colour.
     */
    override val semanticColorSocialGroup1_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFE24A59).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFE24A59)).color
            ),
            180
        )
    )

    override val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Same positions, 0.35 and 0.88, and the same transparent-to-opaque pattern as the other group
     * overlays, but built on 0xFFCA3058. That is the hue semanticColorSocialTextPost4 also uses.
     */
    override val semanticColorSocialGroup4_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFCA3058).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFCA3058)).color
            ),
            180
        )
    )

    /**
     * The primary button's default background is the primary red. Its disabled background further
     * down is the opaque 0xFFE6E6E6, not a faded red.
     */
    override val compButtonPrimaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compButtonGhostPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compBadgeActivityCommentColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compTabFillTextColorForegroundSelected: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    /**
     * 0x14 is 20 of 255, about 8% opacity. The secondary button uses this same value for both
     * default and disabled backgrounds, so only its foreground tokens mark the disabled state. The
     * divider and select background also use it.
     */
    override val compButtonSecondaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x140F0F0F))
    override val compToastColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * 0xBF, about 75% opacity over near-black. This gives the secondary text step between the
     * opaque primary and the 55% tertiary.
     */
    override val modeColorOnBackgroundSecondary: ColorToken @Composable get() = ColorToken(color = Color(0xBF0F0F0F))
    override val compLockupPostInfoColorHeader: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compButtonSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    /**
     * Same literal as compBadgeNotificationColorBackground.
     */
    override val modeColorAlert: ColorToken @Composable get() = ColorToken(color = Color(0xFFD72334))
    override val compButtonSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x140F0F0F))
    override val semanticColorSocialGroup2_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compTileFixedSmallColorGroupName: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorPrimaryContainer: ColorToken @Composable get() = ColorToken(color = Color(0xFFF5F5F5))
    override val compRowActivityUnreadColorBadge: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    /**
     * A fully transparent colour under a semantic name; the component tokens that need
     * transparency still write the zero literal themselves, rather than referring to this.
     */
    override val semanticColorTransparent: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val semanticColorSocialGroup3_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compButtonPrimaryColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compButtonGhostSecondaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    /**
     * Uses 0xFFCA3058 with the usual text-post alphas of 0.05 at the start and 0.4 at the end.
     */
    override val semanticColorSocialTextPost4: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFFCA3058).copy(alpha = 0.05f),
                1.0f to Color(0xFFCA3058).copy(alpha = 0.4f)
            ),
            180
        )
    )

    /**
     * An opaque grey, unlike modeColorOnBackgroundQuinary, which is light grey at about 35% alpha.
     * The two only look alike over some backgrounds.
     */
    override val modeColorOnBackgroundQuinaryOpaque: ColorToken @Composable get() = ColorToken(color = Color(0xFFE6E6E6))
    override val semanticColorSocialGroup3_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorSuccessTint: ColorToken @Composable get() = ColorToken(color = Color(0xFF63B823))
    override val compControlPrimaryColorBorderSelected: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    override val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x1AFFFFFF))
    /**
     * Same stops as the other primary-red group overlays.
     */
    override val semanticColorSocialGroup5_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFE24A59).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFE24A59)).color
            ),
            180
        )
    )

    override val compPopupColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compBadgeNotificationSmallColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compRowHeaderGroupColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Opaque 0xFFF2F2F2, while the default onboarding secondary background is 0xFFE6E6E6, so
     * disabled reads lighter here.
     */
    override val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0xFFF2F2F2))
    /**
     * 0x26 alpha, about 15%, over a blue; modeColorSubs2TintOverlay uses the same alpha over
     * orange.
     */
    override val modeColorBoostTintOverlay: ColorToken @Composable get() = ColorToken(color = Color(0x26798ACD))
    override val compCardProfileFillSmallColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Text-post gradient on 0xFF8835DB with alphas 0.05 to 0.4.
     */
    override val semanticColorSocialTextPost3: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFF8835DB).copy(alpha = 0.05f),
                1.0f to Color(0xFF8835DB).copy(alpha = 0.4f)
            ),
            180
        )
    )

    /**
     * 0x59 is about 35% over 0xC0C0C0. The comment and comment-like badge borders reuse this
     * literal.
     */
    override val modeColorOnBackgroundQuinary: ColorToken @Composable get() = ColorToken(color = Color(0x59C0C0C0))
    override val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Text-post gradient on 0xFF4D64BD with alphas 0.05 to 0.4.
     */
    override val semanticColorSocialTextPost5: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFF4D64BD).copy(alpha = 0.05f),
                1.0f to Color(0xFF4D64BD).copy(alpha = 0.4f)
            ),
            180
        )
    )

    override val compBadgeActivityCommentLikeColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x59C0C0C0))
    override val compTabBarFillTextColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorSubs2TintOverlay: ColorToken @Composable get() = ColorToken(color = Color(0x26FEB267))
    /**
     * 0x99 is 153 of 255, exactly 60% white, used as tertiary text on dark backgrounds.
     */
    override val modeColorOnDarkBackgroundTertiary: ColorToken @Composable get() = ColorToken(color = Color(0x99FFFFFF))
    override val compBadgeActivityCommentLikeColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    /**
     * Black foreground intended to sit on the white on-dark colours above.
     */
    override val modeColorOnOnDarkBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFF000000))
    override val modeColorOnOnboardingBackgroundSecondary: ColorToken @Composable get() = ColorToken(color = Color(0xBF0F0F0F))
    override val compTileOnboardingColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    override val modeColorOnBackgroundTertiary: ColorToken @Composable get() = ColorToken(color = Color(0x8C0F0F0F))
    override val compBadgeActivityFollowUpCommentColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Opaque light grey; the same literal serves as modeColorOnBackgroundQuinaryOpaque and the
     * onboarding secondary default background.
     */
    override val compButtonPrimaryColorBackgroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0xFFE6E6E6))
    override val compBadgeActivityPostLikeColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorOnSecondary: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnBackgroundQuaternary: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val compButtonPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    override val compSelectColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0x140F0F0F))
    /**
     * Black on the white default background of the on-dark primary button. When pressed, the
     * foreground switches to the dark red 0xFF81151F.
     */
    override val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFF000000))
    override val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFE6E6E6))
    override val modeColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Written as its own literal rather than reusing the boost ratecard foreground, though both
     * are opaque black.
     */
    override val compModalRatecardSubs3_ButtonColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFF000000))
    override val modeColorOnPrimaryContainer: ColorToken @Composable get() = ColorToken(color = Color(0xFF181818))
    override val compButtonSocialGroupColorForegroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * The only text-post gradient whose end alpha is 0.5 rather than 0.4. Its start stays at 0.05.
     */
    override val semanticColorSocialTextPost2: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFF0E8368).copy(alpha = 0.05f),
                1.0f to Color(0xFF0E8368).copy(alpha = 0.5f)
            ),
            180
        )
    )

    override val compButtonOutlinedColorForegroundPressed: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val modeColorSecondary: ColorToken @Composable get() = ColorToken(color = Color(0xFF808080))
    override val semanticColorBackgroundLight: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnboardingBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorLikeAlcTintLightest: ColorToken @Composable get() = ColorToken(color = Color(0xFFF0F8EA))
    override val semanticColorSocialGroup2_Darker: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val compButtonGhostSecondaryColorBackgroundDefault: ColorToken @Composable get() = ColorToken(color = Color(0x00000000))
    /**
     * Starts at 0.2 with opaque white passed straight as a Color, not through ColorToken. It ends
     * at 1.0 on the pale pink 0xFFFAE1E3, so the 0.0 to 0.2 span has white at both ends.
     */
    override val compSheetSocialIntroColorBackground: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.2f to Color(0xFFFFFFFF),
                1.0f to ColorToken(color = Color(0xFFFAE1E3)).color
            ),
            180
        )
    )

    /**
     * Same literal as modeColorPrimaryDark, kept as an independent value.
     */
    override val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken @Composable get() = ColorToken(color = Color(0xFF81151F))
    override val compDividerColor: ColorToken @Composable get() = ColorToken(color = Color(0x140F0F0F))
    override val compTopBarColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    /**
     * Opaque dark grey for dark surfaces. The light counterpart, semanticColorBackgroundLight, is
     * opaque white.
     */
    override val semanticColorSurfaceDark: ColorToken @Composable get() = ColorToken(color = Color(0xFF232323))
    /**
     * Passes 90 instead of 180 as angledGradient's second argument, and runs between two oranges,
     * 0xFFFE9935 to 0xFFFE7F02. The second orange is the hue semanticColorSocialTextPost1 fades.
     */
    override val modeColorSubs2Gradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0xFFFE9935)).color,
                1.0f to ColorToken(color = Color(0xFFFE7F02)).color
            ),
            90
        )
    )

    override val modeColorAction: ColorToken @Composable get() = ColorToken(color = Color(0xFF6377C5))
    /**
     * Same stops as the other primary-red group overlays.
     */
    override val semanticColorSocialGroup6_OverlayGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.35f to Color(0xFFE24A59).copy(alpha = 0.0f),
                0.88f to ColorToken(color = Color(0xFFE24A59)).color
            ),
            180
        )
    )

    override val semanticColorSocialGroup1_Normal: ColorToken @Composable get() = ColorToken(color = Color(0xFFE24A59))
    override val modeColorOnBoost: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compBadgeActivityCommentColorBorder: ColorToken @Composable get() = ColorToken(color = Color(0x59C0C0C0))
    override val compTabFillTextColorBottomBorderSelected: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val semanticColorOnBackgroundPrimaryDark: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compBadgeNotificationLargeColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnPrimary: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val modeColorOnOnboardingBackgroundPrimary: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val compToastColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    /**
     * Three opaque stops at 0.0, 0.5 and 1.0, with 159 as the second argument, the only such value
     * here. The start stop is the primary red, so the gradient begins on modeColorPrimary's
     * colour.
     */
    override val modeColorChallengeGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0xFFE24A59)).color,
                0.5f to ColorToken(color = Color(0xFF9C57E1)).color,
                1.0f to ColorToken(color = Color(0xFF15C59C)).color
            ),
            159
        )
    )

    override val compBadgeActivityCommentColorBackground: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    /**
     * Opaque 0xFFC0C0C0, the same RGB as the translucent quinary and badge border colours, but at
     * full alpha.
     */
    override val modeColorOnBackgroundQuaternaryOpaque: ColorToken @Composable get() = ColorToken(color = Color(0xFFC0C0C0))
    override val modeColorOnLikeAlc: ColorToken @Composable get() = ColorToken(color = Color(0xFFFFFFFF))
    override val compSheetSocialIntroColorForeground: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
    override val modeColorSecondaryDark: ColorToken @Composable get() = ColorToken(color = Color(0xFF333333))
    override val compButtonGhostPrimaryColorForegroundDisabled: ColorToken @Composable get() = ColorToken(color = Color(0x400F0F0F))
    /**
     * Its start stop, 0xFF63B823, equals modeColorSuccessTint. Its end, 0xFF178901, is the hue
     * semanticColorSocialTextPost6 fades.
     */
    override val modeColorLikeAlcVerticalGradient: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to ColorToken(color = Color(0xFF63B823)).color,
                1.0f to ColorToken(color = Color(0xFF178901)).color
            ),
            180
        )
    )

    /**
     * Unlike the other text-post gradients, the start alpha is 0.0, fully transparent, rising to
     * 0.4 of 0xFFFE7F02 at 1.0.
     */
    override val semanticColorSocialTextPost1: ColorToken @Composable get() = ColorToken(
        brush = Brush.angledGradient(
            kotlin.arrayOf(
                0.0f to Color(0xFFFE7F02).copy(alpha = 0.0f),
                1.0f to Color(0xFFFE7F02).copy(alpha = 0.4f)
            ),
            180
        )
    )

    /**
     * 0x80 is 128 of 255, about 50% black, used as a dimming overlay.
     */
    override val modeColorPrimaryOverlay: ColorToken @Composable get() = ColorToken(color = Color(0x80000000))
    /**
     * Opaque 0x0F0F0F. This is the base RGB of every translucent near-black above at full alpha,
     * so the 75%, 55%, 25% and 8% variants are this colour with a lower top byte.
     */
    override val modeColorOnBackgroundPrimary: ColorToken @Composable get() = ColorToken(color = Color(0xFF0F0F0F))
}
