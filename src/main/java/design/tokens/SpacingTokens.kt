/*
 * Declares the spacing tokens as composable getters with default bodies, so adding one here leaves
 * every existing token set compiling. A token set implements the interface and overrides the
 * getters it has values for. Spacing reads two of these tokens through
 * TokenAccessors.spacingTokens: compContentSpacingHorizontalPadding for
 * Spacing.Screen.contentPadding, and inputCanvasTextAreaPadding for Spacing.textFieldPadding.
 * Whichever set that accessor returns therefore decides those two insets. Because each getter is
 * @Composable, tokens can be read only during composition, and an override must be @Composable
 * too.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.SpacingToken

/**
 * The spacing tokens the components read. Every token falls back to SpacingToken.Unspecified, so a token set
 * overrides only the ones it defines.
 */
interface SpacingTokens {

    /**
     * With default bodies throughout, an object that declares only ": SpacingTokens" is a valid
     * set. It returns SpacingToken.Unspecified for every member.
     */
    val avatarTextButtonGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val badgeNotificationLargePadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val bottomPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val buttonBarGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * buttonBarGap, buttonBarPadding and buttonBarPostActionsPadding are independent members.
     * Overriding the padding leaves the gap at Unspecified unless the gap is defined as well.
     */
    val buttonBarPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val buttonBarPostActionsPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val cardProfileFillSmallImgOverlayPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val cardProfileFillSmallItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val commentIconTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val commentItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val commentNameCommentGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val commentNameTimeGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * commentPadding and the three comment gaps above it are separate tokens. A set that gives
     * only commentPadding still returns Unspecified for commentItemGap.
     */
    val commentPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val compBadgeActivitySpacingPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * Spacing.Screen.contentPadding reads this member. If the set that
     * TokenAccessors.spacingTokens returns leaves it at the default, the screen inset comes back
     * as SpacingToken.Unspecified.
     */
    val compContentSpacingHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val compContentTextOnlySpacingTextAreaPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val compTileFixedSmallSpacingHeaderSubheadGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val compToastSpacingMargin: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val compToastSpacingPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * compactSpacing, smallSpacing and standardSpacing are unrelated members. Nothing in this
     * interface derives one from another, so each one needs its own override.
     */
    val compactSpacing: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val emptyBlockHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val gap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val gridGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val groupTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerImageOverlayHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerInfoAreaPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerIntroGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * Header paddings exist per size (medium, large, xlarge) and per side. A set that defines
     * headerLargeTopPadding alone leaves headerLargeBottomPadding at Unspecified.
     */
    val headerLargeBottomPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerLargeTopPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerMediumTopPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerSubheadGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerXlargeBottomPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerXlargeGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val headerXlargeTopPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val inputBarPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val inputBarTextAreaButtonGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val inputBarTextAreaPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * Spacing.textFieldPadding reads this member. Overriding it in the set that
     * TokenAccessors.spacingTokens returns changes the text field inset. The similar
     * inputBarTextAreaPadding is a separate token and is not affected.
     */
    val inputCanvasTextAreaPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val itemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val largeIconTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val largePadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * leftPadding, rightPadding, topPadding and bottomPadding are four independent tokens. Nothing
     * here combines them, so a caller that needs all four sides reads each one.
     */
    val leftPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val listTileHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val listTileSmallGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val listTileVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val margin: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val mediumIconTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val mediumPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * padding, gap, margin and the other unprefixed names are single members of a set. Overriding
     * one changes the value for every reader of that name on the set.
     */
    val padding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val popupHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val popupItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val popupVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rightPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowActivityItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowActivityLeftPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowActivityTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowActivityVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetDescriptionHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetDescriptionVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetGrabberVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * The sheet grabber, header and description paddings are separate. Overriding
     * sheetHeaderVerticalPadding leaves sheetGrabberVerticalPadding at Unspecified.
     */
    val sheetHeaderVerticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetSocialIntroItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetSocialIntroTextAreaHorizontalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val sheetSocialIntroTopPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val smallIconTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val smallSpacing: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val standardSpacing: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val textAreaGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val textAreaPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val textAvatarGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val titleBodyGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val topBarButtonTitleGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val topBarPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * Each default body runs on every read and returns the same SpacingToken.Unspecified. An
     * override may instead compute its value from composition state each time it is read.
     */
    val topBarPagePadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val topBarTabTextIndicatorGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val topBarTabsGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val topPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val unreadBadgePadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val verticalPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val xlargeIconTextGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val xlargePadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * buttonPadding is distinct from buttonBarPadding. A set that overrides only the bar padding
     * gets Unspecified here.
     */
    val buttonPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val buttonBarOnboardingGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val buttonBarOnboardingPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowItemGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * rowLeftPadding and rowRightPadding are distinct from rowActivityLeftPadding and from the
     * unprefixed leftPadding and rightPadding. Each needs its own override.
     */
    val rowLeftPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val rowRightPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    val selectGap: SpacingToken
        @Composable get() = SpacingToken.Unspecified

    /**
     * Removing or renaming a member breaks every token set that overrides it and every reader.
     * Spacing, for example, reads two of these members.
     */
    val selectPadding: SpacingToken
        @Composable get() = SpacingToken.Unspecified
}
