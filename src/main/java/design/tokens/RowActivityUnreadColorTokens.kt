/*
 * Supplies the badge color for unread activity rows, read from TokenAccessors during composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

public object RowActivityUnreadColorTokens {

  public val badge: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.rowActivityBadge

}
