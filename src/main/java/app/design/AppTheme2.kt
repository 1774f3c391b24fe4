/*
 * Exposes the design tokens as getters that read LocalDesignTokensHolder.current on every access,
 * so callers get whatever value is current at that point in the composition.
 */
package app.design

import button.ButtonStyles
import androidx.compose.runtime.Composable

object AppTheme2 {

  /**
   * The annotation targets the getter, so these properties can only be read from composable code.
   */
  @get:Composable
  val colors: ColorTokens
    get() = LocalDesignTokensHolder.current.colors

  @get:Composable
  val spacing: Spacing
    get() = LocalDesignTokensHolder.current.spacing

  @get:Composable
  val cornerRadii: CornerRadii
    get() = LocalDesignTokensHolder.current.cornerRadii

  @get:Composable
  val borders: BorderTokens
    get() = LocalDesignTokensHolder.current.borders

  @get:Composable
  val typography: Typography
    get() = LocalDesignTokensHolder.current.typography

  @get:Composable
  val buttons: ButtonStyles
    get() = LocalDesignTokensHolder.current.buttons

  @get:Composable
  val state: StateValues
    get() = LocalDesignTokensHolder.current.state
}
