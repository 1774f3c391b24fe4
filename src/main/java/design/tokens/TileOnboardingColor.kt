/*
 * Gives the onboarding tile's border color, read from TokenAccessors whenever composition accesses
 * it.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object TileOnboardingColor {

  public val border: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compTileOnboardingColorBorder
}
