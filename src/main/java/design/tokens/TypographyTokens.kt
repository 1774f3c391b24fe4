/*
 * Declares the text style tokens as composable getters with default bodies. A set implementing the
 * interface compiles with no overrides, and existing sets keep compiling when a member is added.
 * Any style a set skips comes back as TextStyleToken.Default, so distinct members such as body and
 * bodyMedium can both return that same default. Getters run during composition on each read, and
 * overrides must stay @Composable.
 */
package design.tokens

import androidx.compose.runtime.Composable
import tokens.TextStyleToken

/**
 * The typography tokens the components read. Every token falls back to TextStyleToken.Default, so a token set
 * overrides only the ones it defines.
 */
interface TypographyTokens {

    /**
     * The fallback here is TextStyleToken.Default, while the sizing and spacing sets fall back to
     * an Unspecified value. Code shared across the three token kinds cannot test for one common
     * fallback.
     */
    val badgeNotificationLargeTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bannerHeader: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bannerSubhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val body: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * bodyLarge and bodyLargeProminent are separate members. A set that overrides only bodyLarge
     * returns TextStyleToken.Default for the prominent one, not a style derived from bodyLarge.
     */
    val bodyLarge: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodyLargeProminent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodyMedium: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodyMediumProminent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodySmall: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodySmallProminent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val bodyXlargeProminent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * The fill button styles come in three sizes, with no fallback between them. A set that
     * defines only buttonFillMediumTypography gives Default for the small and large sizes.
     */
    val buttonFillLargeTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonFillMediumTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonFillSmallTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonHugComment: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonHugLarge: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonHugMedium: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val buttonHugXlarge: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val cardProfileFillSmallKicker: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val cardProfileFillSmallName: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * commentName, commentText and commentTime are three getters, and none of them reads another.
     * A set styling comments overrides each one it needs.
     */
    val commentName: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val commentText: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val commentTime: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * The xlarge content header and its subhead are independent tokens. They are also unrelated to
     * the plain header and subhead members declared further down.
     */
    val compContentHeaderXlargeTypographyHeader: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compContentHeaderXlargeTypographySubhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compContentTextOnlyTypographyLarge: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compContentTextOnlyTypographyMedium: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compContentTextOnlyTypographySmall: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compTileFixedSmallTypographyHeader: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val compToastTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val contentHeader: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val disclaimerTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val expandCTA: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val groupDescription: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val groupName: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val groupSubtitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val groupTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * header, headerAccent and headerIntroSubhead are separate from headerProminent and
     * headerRegular below. Overriding one does not change the others.
     */
    val header: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val headerAccent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val headerIntroSubhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val inputBarTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val inputCanvasTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val membersCount: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val paragraph: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val popupBody: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val popupTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val readMore: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * rowActivityHeaderHighlight is not computed from rowActivityHeader. A set that wants both
     * styles overrides both members.
     */
    val rowActivityHeader: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val rowActivityHeaderHighlight: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val rowActivityName: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val rowActivitySubhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val sheetDescription: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val sheetSocialIntroTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val sheetSocialIntroTitleAccent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val sheetTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val tileSubhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val topBarTab: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val topBarTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * typography is an unprefixed member. One override of it serves every reader of that name on
     * the set.
     */
    val typography: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val headerProminent: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val headerRegular: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * These bare size names are separate from bodyLarge and bodyMedium above. Overriding one group
     * leaves the other at Default.
     */
    val large: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val medium: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val standardBold: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val subhead: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val xlarge: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val xxsmall: TextStyleToken
        @Composable get() = TextStyleToken.Default

    val rowTitle: TextStyleToken
        @Composable get() = TextStyleToken.Default

    /**
     * A style added with a default body like this keeps every existing set compiling. Removing or
     * renaming a style breaks each override of it.
     */
    val selectTypography: TextStyleToken
        @Composable get() = TextStyleToken.Default
}
