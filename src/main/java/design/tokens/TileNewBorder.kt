/*
 * Returns the new tile's border from the border tokens in TokenAccessors on each composable read.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderToken

object TileNewBorder {

  public val border: BorderToken
    @Composable
    get() = TokenAccessors.borderTokens.compTileNewBorder
}
