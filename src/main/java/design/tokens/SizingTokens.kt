/*
 * Declares the size tokens as composable getters that have default bodies. A token set can
 * implement the interface and compile without overriding anything. A size added here leaves every
 * existing set compiling unchanged. Each getter runs during composition on every read, so a size
 * can only be read from composable code.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SizingToken

/**
 * The size tokens the components read. Every token falls back to SizingToken.Unspecified, so a token set
 * overrides only the ones it defines.
 */
interface SizingTokens {

    val avatarProfileMediumSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    val avatarProfileSmallSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    val badgeNotificationSmallSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    val badgeNotificationXsmallSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    /**
     * buttonIconIcon and buttonIconMain are separate tokens. A set that defines only
     * buttonIconMain still reads SizingToken.Unspecified for buttonIconIcon.
     */
    val buttonIconIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val buttonIconMain: SizingToken
        @Composable get() = SizingToken.Unspecified

    val cardProfileFillSmallHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val checkboxSizeMain: SizingToken
        @Composable get() = SizingToken.Unspecified

    val commentIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val compBadgeActivitySizeIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val compTileFixedSmallSizeHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    /**
     * The fixed small tile's height and width are read independently. A set that overrides only
     * compTileFixedSmallSizeHeight returns Unspecified for the width.
     */
    val compTileFixedSmallSizeWidth: SizingToken
        @Composable get() = SizingToken.Unspecified

    val dividerHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val headerGroupHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val height: SizingToken
        @Composable get() = SizingToken.Unspecified

    val icon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val largeHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val largeIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val main: SizingToken
        @Composable get() = SizingToken.Unspecified

    val mediumHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val mediumIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val sheetGrabberHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val sheetGrabberWidth: SizingToken
        @Composable get() = SizingToken.Unspecified

    val smallHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val smallIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val thumbnailMediumSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    val thumbnailSmallSize: SizingToken
        @Composable get() = SizingToken.Unspecified

    val topBarSelectedTabIndicatorWidth: SizingToken
        @Composable get() = SizingToken.Unspecified

    val topBarTabMinWidth: SizingToken
        @Composable get() = SizingToken.Unspecified

    /**
     * This is a getter rather than a stored value. The default returns SizingToken.Unspecified on
     * each read, and an override may compute a different token each time from composition state.
     */
    val touchTarget: SizingToken
        @Composable get() = SizingToken.Unspecified

    val xlargeIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    val width: SizingToken
        @Composable get() = SizingToken.Unspecified

    val rowStandardHeight: SizingToken
        @Composable get() = SizingToken.Unspecified

    val selectArrowIcon: SizingToken
        @Composable get() = SizingToken.Unspecified

    /**
     * A new size can be appended with a default body like this one without editing existing token
     * sets. Removing or renaming a member breaks every set that overrides it.
     */
    val selectMainIcon: SizingToken
        @Composable get() = SizingToken.Unspecified
}
