/*
 * Declares one interface of color token properties, each with a default composable getter that
 * returns ColorToken.Default, so an implementing type needs to override nothing and may replace
 * any subset. The interface holds no state: every read runs its getter again, and because each
 * getter is @Composable it can be read only from composable code. Many tokens appear twice, once
 * under a long comp-, mode- or semantic-prefixed name and once under a short name, and the social
 * group tokens also appear with and without an underscore. Each spelling is a separate member with
 * its own getter.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

/**
 * Design color tokens exposed as composable properties; every token here
 * resolves to [ColorToken.Default].
 */
interface ColorTokens {
    val compControlPrimaryColorBorderUnselected: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * semanticColorSocialGroup6_Darker and semanticColorSocialGroup6Darker near the end are two
     * members. A theme that sets a value on one spelling must set the same value on the other, or
     * code reading the two names gets different tokens.
     */
    val semanticColorSocialGroup6_Darker: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of popupForeground. There is no backing field, so the getter runs at every read.
     * Any work in an overriding getter is repeated at each call site, on each composition pass
     * that reads it.
     */
    val compPopupColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5_Darker: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * This follow-up comment badge token and its foreground and border siblings further down have
     * no short-named counterpart, so they can be reached only by these long names.
     */
    val compBadgeActivityFollowUpCommentColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * The sized notification badge tokens each have a short alias, such as
     * badgeNotificationLargeBorder. This unsized background token has none.
     */
    val compBadgeNotificationColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of avatarProfileBorder. The comp prefix and the Color infix are dropped in the
     * short form.
     */
    val compAvatarProfileColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of outlinedButtonForeground. The short form drops the Default suffix and moves
     * Button after Outlined, so the alias cannot be found by simply removing the prefix.
     */
    val compButtonOutlinedColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of onTertiary. For mode tokens, the short name is the long name with modeColor
     * removed and the next letter lowercased.
     */
    val modeColorOnTertiary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Pairs with semanticColorSocialGroup2OverlayGradient, the same words without the underscore.
     * Neither getter refers to the other.
     */
    val semanticColorSocialGroup2_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of commentTime. The short form keeps only the last two words of the long name.
     */
    val compRowCommentColorTime: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * The post-like badge tokens (foreground, border and background) have no short alias in this
     * interface.
     */
    val compBadgeActivityPostLikeColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup6_Normal: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * The boost ratecard button tokens have no short alias. Only the Subs3 ratecard foreground has
     * one, modalRatecardSubs3ButtonForeground.
     */
    val compModalRatecardBoostButtonColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of primaryDark.
     */
    val modeColorPrimaryDark: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of topBarForegroundUnselected.
     */
    val compTopBarColorForegroundUnselected: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityPostLikeColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of buttonSecondaryOnDarkForegroundDisabled. Here the short form keeps button
     * first, unlike the primary and outlined button aliases.
     */
    val compButtonSecondaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorTertiary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of primary. Overriding this member changes nothing about primary unless that
     * getter is overridden too.
     */
    val modeColorPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonOutlinedColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of onDarkBackgroundPrimary. The tertiary variant further down has no short
     * alias.
     */
    val modeColorOnDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnOnBackground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of buttonSecondaryForegroundDefault. The short form keeps the Default suffix.
     */
    val compButtonSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeNotificationXsmallColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of buttonSecondaryOnMediaBackgroundDefault. This is the only OnMedia token in
     * the interface.
     */
    val compButtonSecondaryOnMediaColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5_Normal: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityCommentLikeColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val compCardProfileFillSmallColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    val compTopBarColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityFollowUpCommentColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4_Normal: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of mbmTintLightest.
     */
    val modeColorMbmTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnboardingColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No ghost button token, primary or secondary, has a short alias. All eight are reachable only
     * by their comp-prefixed names.
     */
    val compButtonGhostSecondaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of primaryButtonForegroundPressed.
     */
    val compButtonPrimaryColorForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of boostVerticalGradient. Gradient-named tokens are declared with the same
     * ColorToken type and the same default as plain colors.
     */
    val modeColorBoostVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of onSubs2.
     */
    val modeColorOnSubs2: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnAlert: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup1_Darker: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of outlinedButtonBackgroundDisabled.
     */
    val compButtonOutlinedColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnSecondaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryOnDarkColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of outlinedButtonBackground, with the Default suffix dropped as in the
     * foreground pair above.
     */
    val compButtonOutlinedColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeNotificationLargeColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of controlPrimaryBackgroundUnselected. The four control primary tokens form two
     * selected/unselected pairs, one for background and one for border.
     */
    val compControlPrimaryColorBackgroundUnselected: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of footerOverlay. The onboarding variant pairs with onboardingFooterOverlay.
     */
    val modeColorFooterOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of controlPrimaryBackgroundSelected.
     */
    val compControlPrimaryColorBackgroundSelected: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnDarkColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnboardingFooterOverlay: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of tileBorder. compTileOnboardingColorBorder further down has no short alias.
     */
    val compTileColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorBoostTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorMbmVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost6: ColorToken
        @Composable get() = ColorToken.Default

    val compModalRatecardBoostButtonColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of gray100. The short form drops both semanticColor and Legacy.
     */
    val semanticColorLegacyGray100: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4_Darker: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorSecondaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of cardProfileFillSmallImgOverlay.
     */
    val compCardProfileFillSmallColorImgOverlay: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of contentHeaderIntroHeaderAccent.
     */
    val compContentHeaderIntroColorHeaderAccent: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnMbm: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val compModalRatecardBoostButtonColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup1_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnboardingColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of primaryButtonBackground.
     */
    val compButtonPrimaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityCommentColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val compTabFillTextColorForegroundSelected: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Neither toast token has a short alias.
     */
    val compToastColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundSecondary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists for this lockup token.
     */
    val compLockupPostInfoColorHeader: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorAlert: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup2_Normal: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists for this tile group-name token.
     */
    val compTileFixedSmallColorGroupName: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorPrimaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of rowActivityBadge. The short form drops Unread as well as the prefix.
     */
    val compRowActivityUnreadColorBadge: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Like every member, its default is ColorToken.Default. The name alone gives it no special
     * value unless an implementation overrides it.
     */
    val semanticColorTransparent: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3_Darker: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostSecondaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost4: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of onBackgroundQuinaryOpaque.
     */
    val modeColorOnBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3_Normal: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of successTint.
     */
    val modeColorSuccessTint: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of controlPrimaryBorderSelected.
     */
    val compControlPrimaryColorBorderSelected: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of popupBackground.
     */
    val compPopupColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeNotificationSmallColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    val compRowHeaderGroupColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnboardingColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorBoostTintOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val compCardProfileFillSmallColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost3: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundQuinary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of buttonSubs2OnDarkBackgroundDefault, which appears near the end rather than
     * among the other short names.
     */
    val compButtonSubs2OnDarkColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost5: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityCommentLikeColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of tabBarBackground. The FillText words are dropped in the short form.
     */
    val compTabBarFillTextColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorSubs2TintOverlay: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists. Only the primary on-dark-background token has one.
     */
    val modeColorOnDarkBackgroundTertiary: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityCommentLikeColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnOnDarkBackground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnOnboardingBackgroundSecondary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists. The plain tile border pairs with tileBorder.
     */
    val compTileOnboardingColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundTertiary: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityFollowUpCommentColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryColorBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityPostLikeColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnSecondary: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of selectBackground, the last member of the interface.
     */
    val compSelectColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryOnDarkColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonSecondaryOnboardingColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of modalRatecardSubs3ButtonForeground. The short form drops the underscore as
     * well as the prefix.
     */
    val compModalRatecardSubs3_ButtonColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnPrimaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of buttonSocialGroupForegroundDefault near the end.
     */
    val compButtonSocialGroupColorForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost2: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonOutlinedColorForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorSecondary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists for this semantic light background token.
     */
    val semanticColorBackgroundLight: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnboardingBackground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorLikeAlcTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup2_Darker: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostSecondaryColorBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val compSheetSocialIntroColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonPrimaryOnDarkColorForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of dividerColor. Here the short form keeps Color, because the long name ends
     * with it.
     */
    val compDividerColor: ColorToken
        @Composable get() = ColorToken.Default

    val compTopBarColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists for this semantic dark surface token.
     */
    val semanticColorSurfaceDark: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorSubs2Gradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of action.
     */
    val modeColorAction: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup6_OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup1_Normal: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBoost: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeActivityCommentColorBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of tabBottomBorderSelected.
     */
    val compTabFillTextColorBottomBorderSelected: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * No short alias exists for this semantic token.
     */
    val semanticColorOnBackgroundPrimaryDark: ColorToken
        @Composable get() = ColorToken.Default

    val compBadgeNotificationLargeColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnOnboardingBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val compToastColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of challengeGradient.
     */
    val modeColorChallengeGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of commentBackground. Likewise, commentForeground and commentBorder mirror the
     * comment badge foreground and border tokens.
     */
    val compBadgeActivityCommentColorBackground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnLikeAlc: ColorToken
        @Composable get() = ColorToken.Default

    val compSheetSocialIntroColorForeground: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorSecondaryDark: ColorToken
        @Composable get() = ColorToken.Default

    val compButtonGhostPrimaryColorForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of likeAlcVerticalGradient.
     */
    val modeColorLikeAlcVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialTextPost1: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorPrimaryOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val modeColorOnBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * From here on, most members are short aliases of the long names above, each with its own
     * default getter. A value set on a long name is not seen through its alias.
     */
    val action: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of modeColorAlert.
     */
    val alert: ColorToken
        @Composable get() = ColorToken.Default

    val avatarProfileBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of modeColorBackground.
     */
    val background: ColorToken
        @Composable get() = ColorToken.Default

    val badgeNotificationLargeBorder: ColorToken
        @Composable get() = ColorToken.Default

    val badgeNotificationLargeForeground: ColorToken
        @Composable get() = ColorToken.Default

    val badgeNotificationSmallBorder: ColorToken
        @Composable get() = ColorToken.Default

    val badgeNotificationXsmallBorder: ColorToken
        @Composable get() = ColorToken.Default

    val boostTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val boostTintOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val boostVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnDarkBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnDarkBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnDarkForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnDarkForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnDarkForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnMediaBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnboardingBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnboardingBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnboardingForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    val buttonSecondaryOnboardingForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val cardProfileFillSmallBorder: ColorToken
        @Composable get() = ColorToken.Default

    val cardProfileFillSmallForeground: ColorToken
        @Composable get() = ColorToken.Default

    val cardProfileFillSmallImgOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val challengeGradient: ColorToken
        @Composable get() = ColorToken.Default

    val commentBackground: ColorToken
        @Composable get() = ColorToken.Default

    val commentBorder: ColorToken
        @Composable get() = ColorToken.Default

    val commentForeground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compBadgeActivityCommentLikeColorBackground. The badge and activity words are
     * dropped.
     */
    val commentLikeBackground: ColorToken
        @Composable get() = ColorToken.Default

    val commentLikeBorder: ColorToken
        @Composable get() = ColorToken.Default

    val commentLikeForeground: ColorToken
        @Composable get() = ColorToken.Default

    val commentTime: ColorToken
        @Composable get() = ColorToken.Default

    val contentHeaderIntroHeaderAccent: ColorToken
        @Composable get() = ColorToken.Default

    val controlPrimaryBackgroundSelected: ColorToken
        @Composable get() = ColorToken.Default

    val controlPrimaryBackgroundUnselected: ColorToken
        @Composable get() = ColorToken.Default

    val controlPrimaryBorderSelected: ColorToken
        @Composable get() = ColorToken.Default

    val controlPrimaryBorderUnselected: ColorToken
        @Composable get() = ColorToken.Default

    val dividerColor: ColorToken
        @Composable get() = ColorToken.Default

    val footerOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val foreground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of semanticColorLegacyGray100.
     */
    val gray100: ColorToken
        @Composable get() = ColorToken.Default

    val likeAlcTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val likeAlcVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    val mbmTintLightest: ColorToken
        @Composable get() = ColorToken.Default

    val mbmVerticalGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compModalRatecardSubs3_ButtonColorForeground.
     */
    val modalRatecardSubs3ButtonForeground: ColorToken
        @Composable get() = ColorToken.Default

    val onAlert: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundQuaternary: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundQuaternaryOpaque: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundQuinary: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundQuinaryOpaque: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundSecondary: ColorToken
        @Composable get() = ColorToken.Default

    val onBackgroundTertiary: ColorToken
        @Composable get() = ColorToken.Default

    val onBoost: ColorToken
        @Composable get() = ColorToken.Default

    val onDarkBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val onLikeAlc: ColorToken
        @Composable get() = ColorToken.Default

    val onMbm: ColorToken
        @Composable get() = ColorToken.Default

    val onOnBackground: ColorToken
        @Composable get() = ColorToken.Default

    val onOnDarkBackground: ColorToken
        @Composable get() = ColorToken.Default

    val onOnboardingBackgroundPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val onOnboardingBackgroundSecondary: ColorToken
        @Composable get() = ColorToken.Default

    val onPrimary: ColorToken
        @Composable get() = ColorToken.Default

    val onPrimaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    val onSecondary: ColorToken
        @Composable get() = ColorToken.Default

    val onSecondaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    val onSubs2: ColorToken
        @Composable get() = ColorToken.Default

    val onTertiary: ColorToken
        @Composable get() = ColorToken.Default

    val onboardingBackground: ColorToken
        @Composable get() = ColorToken.Default

    val onboardingFooterOverlay: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compButtonOutlinedColorBackgroundDefault.
     */
    val outlinedButtonBackground: ColorToken
        @Composable get() = ColorToken.Default

    val outlinedButtonBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val outlinedButtonForeground: ColorToken
        @Composable get() = ColorToken.Default

    val outlinedButtonForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val outlinedButtonForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val popupBackground: ColorToken
        @Composable get() = ColorToken.Default

    val popupForeground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of modeColorPrimary. An implementation that keeps the two in step must override
     * both getters.
     */
    val primary: ColorToken
        @Composable get() = ColorToken.Default

    val primaryButtonBackground: ColorToken
        @Composable get() = ColorToken.Default

    val primaryButtonBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val primaryButtonForeground: ColorToken
        @Composable get() = ColorToken.Default

    val primaryButtonForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val primaryButtonForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val primaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    val primaryDark: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOnDarkButtonBackground: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOnDarkButtonBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOnDarkButtonForeground: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOnDarkButtonForegroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOnDarkButtonForegroundPressed: ColorToken
        @Composable get() = ColorToken.Default

    val primaryOverlay: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compRowActivityUnreadColorBadge.
     */
    val rowActivityBadge: ColorToken
        @Composable get() = ColorToken.Default

    val secondary: ColorToken
        @Composable get() = ColorToken.Default

    val secondaryButtonBackground: ColorToken
        @Composable get() = ColorToken.Default

    val secondaryButtonBackgroundDisabled: ColorToken
        @Composable get() = ColorToken.Default

    val secondaryContainer: ColorToken
        @Composable get() = ColorToken.Default

    val selected: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of semanticColorSocialGroup1_Darker. The six groups each have Darker, Normal and
     * OverlayGradient tokens in both spellings, giving thirty-six members in all.
     */
    val semanticColorSocialGroup1Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup1Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup1OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup2Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup2Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup2OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup3OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup4OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup5OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of semanticColorSocialGroup6_Darker, the pair mentioned at the top.
     */
    val semanticColorSocialGroup6Darker: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup6Normal: ColorToken
        @Composable get() = ColorToken.Default

    val semanticColorSocialGroup6OverlayGradient: ColorToken
        @Composable get() = ColorToken.Default

    val sheetSocialIntroBackground: ColorToken
        @Composable get() = ColorToken.Default

    val sheetSocialIntroForeground: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of modeColorSubs2Gradient.
     */
    val subs2Gradient: ColorToken
        @Composable get() = ColorToken.Default

    val subs2TintOverlay: ColorToken
        @Composable get() = ColorToken.Default

    val successTint: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compTabBarFillTextColorBackground.
     */
    val tabBarBackground: ColorToken
        @Composable get() = ColorToken.Default

    val tabBottomBorderSelected: ColorToken
        @Composable get() = ColorToken.Default

    val tertiary: ColorToken
        @Composable get() = ColorToken.Default

    val tileBorder: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compTopBarColorBackground.
     */
    val topBarBackground: ColorToken
        @Composable get() = ColorToken.Default

    val topBarForeground: ColorToken
        @Composable get() = ColorToken.Default

    val topBarForegroundUnselected: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compButtonSocialGroupColorForegroundDefault.
     */
    val buttonSocialGroupForegroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compButtonSubs2OnDarkColorBackgroundDefault.
     */
    val buttonSubs2OnDarkBackgroundDefault: ColorToken
        @Composable get() = ColorToken.Default

    /**
     * Counterpart of compSelectColorBackground. Like every member above, it returns
     * ColorToken.Default unless overridden, and it can be read only from composable code.
     */
    val selectBackground: ColorToken
        @Composable get() = ColorToken.Default
}
