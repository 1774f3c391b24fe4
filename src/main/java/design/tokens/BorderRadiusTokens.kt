/*
 * Declares component radius tokens as an interface whose getters all default to
 * BorderRadiusToken.Unspecified. An implementation overrides only the radii it defines, and any
 * radius it does not override stays Unspecified. Every getter is @Composable, so values can be
 * read only during composition, which lets an implementation resolve them from composition state.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken

// Every component radius resolves to the same shared default radius.
interface BorderRadiusTokens {
  /**
   * Radii in this group carry a comp prefix, and each returns Unspecified until an implementing
   * type overrides it.
   */
  val compAvatarThumbnailBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compBlockPostBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compButtonBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compTileFillMediumBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compCardProfileFillSmallBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compContentTextOnlyBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compPopupBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compMediaFillSquareBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compSelectBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compSheetBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compTileFixedSmallBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

  val compToastBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.Unspecified

    /**
     * This group has unprefixed names, several sharing a component word with a comp-prefixed
     * getter above. They are separate members, so overriding one leaves its counterpart
     * Unspecified.
     */
    val avatarThumbnailBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val cardProfileFillSmallBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val popupBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    /**
     * A general radius with no component in its name, which also defaults to Unspecified.
     */
    val radius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val sheetBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val tileBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val buttonBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified

    val selectBorderRadius: BorderRadiusToken
        @Composable get() = BorderRadiusToken.Unspecified
}
