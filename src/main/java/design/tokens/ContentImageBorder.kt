/*
 * Returns the media image border by reading the border tokens in TokenAccessors on every access
 * within composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.BorderToken

object ContentImageBorder {

  public val media: BorderToken
    @Composable
    get() = TokenAccessors.borderTokens.compContentImageBorderMedia
}
