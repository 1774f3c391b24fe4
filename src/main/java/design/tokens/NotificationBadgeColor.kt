/*
 * Gives only the notification badge's background color, read from the color tokens in
 * TokenAccessors within composition.
 */
package design.tokens

import androidx.compose.runtime.Composable
import app.tokens.ColorToken

object NotificationBadgeColor {

  public val background: ColorToken
    @Composable
    get() = TokenAccessors.colorTokens.compBadgeNotificationColorBackground
}
