package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderRadiusToken

// Every component radius resolves to the same shared default radius.
interface BorderRadiusTokens {
  val compAvatarThumbnailBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compBlockPostBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compButtonBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compTileFillMediumBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compCardProfileFillSmallBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compContentTextOnlyBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compPopupBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compMediaFillSquareBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compSelectBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compSheetBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compTileFixedSmallBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()

  val compToastBorderRadius: BorderRadiusToken
    @Composable
    get() = BorderRadiusToken.defaultRadius()
}
