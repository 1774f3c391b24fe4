/*
 * Declares composable border tokens for an implementing theme to override. Every property's
 * default getter returns BorderToken.Unspecified, so an implementation only overrides the borders
 * it actually defines.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderToken

public interface BorderTokens {
  @get:Composable()
  public val compTileNewBorder: BorderToken
    get() = BorderToken.Unspecified

  @get:Composable()
  public val compContentImageBorderMedia: BorderToken
    get() = BorderToken.Unspecified

  @get:Composable()
  public val compBlockPostBorder: BorderToken
    get() = BorderToken.Unspecified

  @get:Composable()
  public val compContentTextOnlyBorder: BorderToken
    get() = BorderToken.Unspecified

  @get:Composable()
  public val compInputBarBorderTop: BorderToken
    get() = BorderToken.Unspecified

    val border: BorderToken
        @Composable get() = BorderToken.Unspecified

    val inputBarTop: BorderToken
        @Composable get() = BorderToken.Unspecified
}
