/*
 * Declares composable border-width properties for an implementing theme to override. Every default
 * getter returns BorderWidthToken.Unspecified, so callers get that marker for any width the
 * implementation leaves alone. Each getter is composable, so the values can only be read inside
 * composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken

public interface BorderWidthTokens {
  /**
   * Interface properties cannot have backing fields, so this default getter runs on every read
   * instead of caching a value.
   */
  @get:Composable()
  public val compBadgeNotificationSmallBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compCardProfileFillSmallBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compBadgeActivityBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compTileFillMediumBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compControlCheckboxBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compAvatarProfileBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

  @get:Composable()
  public val compBadgeNotificationLargeBorderWidth: BorderWidthToken
    get() = BorderWidthToken.Unspecified

    /**
     * These properties are separate from the comp-prefixed ones above, even where the names match.
     * Overriding one group leaves the other at Unspecified.
     */
    val avatarProfileBorderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified

    val badgeNotificationLargeBorderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified

    val badgeNotificationSmallBorderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified

    val borderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified

    val cardProfileFillSmallBorderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified

    val checkboxBorderWidth: BorderWidthToken
        @Composable get() = BorderWidthToken.Unspecified
}
