/*
 * Supplies fixed border widths for badges, cards, tiles, the checkbox control and the profile
 * avatar, each read in composition through a getter that builds a new BorderWidthToken on every
 * access.
 */
package app.design.tokens3

import androidx.compose.runtime.Composable
import app.tokens.BorderWidthToken

object BorderWidthTokens : design.tokens.BorderWidthTokens {
  public override val compBadgeNotificationSmallBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)

  public override val compCardProfileFillSmallBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)

  public override val compBadgeActivityBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)

  public override val compTileFillMediumBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)

  /**
   * The checkbox is the one width of 1.5; every other entry here is 1.0.
   */
  public override val compControlCheckboxBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.5f)

  public override val compAvatarProfileBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)

  public override val compBadgeNotificationLargeBorderWidth: BorderWidthToken
    @Composable get() = BorderWidthToken(1.0f)
}
