package ui.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.ColorToken
import app.tokens.applyBorderToken
import app.tokens.applyColorToken
import app.ui.text.Text
import design.tokens.BadgeNotificationLargeTokens
import design.tokens.BadgeNotificationLargeTokens.BadgeNotificationLargeColorTokens
import design.tokens.BadgeNotificationLargeTokens.BadgeNotificationLargeSpacingTokens
import design.tokens.BadgeNotificationSmallTokens
import design.tokens.BadgeNotificationSmallTokens.BadgeNotificationSmallColorTokens
import design.tokens.BadgeNotificationXsmallTokens
import design.tokens.BadgeNotificationXsmallTokens.BadgeNotificationXsmallColorTokens
import design.tokens.NotificationBadgeColor
import shape.ShapeDefaults
import ui.badge.BadgeDefaults.BadgeDefaultsScope
import androidx.compose.ui.draw.clip

/**
 * Renders a large notification badge with text content. The badge uses large sizing tokens.
 * The appearance is configured through design tokens.
 *
 * The background color can be customized, but defaults to the standard notification badge
 * background color.
 *
 * @param text Text to display in the badge.
 * @param background Background color for the badge. Defaults to NotificationBadgeColor.background.
 */
@Composable
fun BadgeDefaultsScope.largeBadge(text: String, background: ColorToken =
    NotificationBadgeColor.instance.background) {
  // No fixed size here: the badge grows with the text plus the padding tokens. Clipping comes
  // before the background, so the color fills only the shape. Padding comes last, so it sits
  // inside the background and border.
  Text(text = text,
      modifier = Modifier.clip(ShapeDefaults.defaultShape).applyColorToken(background)
          .applyBorderToken(
              BorderToken(BadgeNotificationLargeColorTokens.instance.border,
                  BadgeNotificationLargeTokens.instance.borderWidth, BorderStyle.SOLID),
              shape = ShapeDefaults.defaultShape).padding(
          BadgeNotificationLargeSpacingTokens.instance.padding.paddingValues),
      style = BadgeNotificationLargeTokens.instance.typography,
      color = BadgeNotificationLargeColorTokens.instance.foreground)
}

/**
 * Renders a small notification badge with no content. The badge uses small sizing tokens and
 * shows just the colored badge shape. The background color can be customized, but defaults to
 * the standard notification badge background color.
 *
 * @param background Background color for the badge. Defaults to NotificationBadgeColor.background.
 */
@Composable
fun BadgeDefaultsScope.smallBadge(background: ColorToken =
    NotificationBadgeColor.instance.background) {
  // A fixed-size, content-free dot. The size is applied first so the clip, background and border
  // all use the token dimensions. Background and border share defaultShape, so the border follows
  // the clipped outline.
  Box(
      modifier = Modifier.size(BadgeNotificationSmallTokens.instance.size.size)
          .clip(ShapeDefaults.defaultShape).applyColorToken(
              background).applyBorderToken(
              borderToken = BorderToken(BadgeNotificationSmallColorTokens.instance.border,
                  width = BadgeNotificationSmallTokens.instance.borderWidth, style = BorderStyle.SOLID),
              shape = ShapeDefaults.defaultShape, ))
}

/**
 * Renders an extra small notification badge with no content. The badge uses extra small sizing
 * tokens and shows just the colored badge shape. The background color can be customized, but
 * defaults to the standard notification badge background color.
 *
 * @param background Background color for the badge. Defaults to NotificationBadgeColor.background.
 */
@Composable
fun BadgeDefaultsScope.xSmallBadge(background: ColorToken =
    NotificationBadgeColor.instance.background) {
  // Same modifier order as smallBadge: size, clip, background, border. Only the size and border
  // color come from the extra small tokens.
  Box(modifier = Modifier.size(
      BadgeNotificationXsmallTokens.instance.size.size).clip(ShapeDefaults.defaultShape).applyColorToken(
      background).applyBorderToken(
      BorderToken(BadgeNotificationXsmallColorTokens.instance.border,
          width = BadgeNotificationSmallTokens.instance.borderWidth,
          style = BorderStyle.SOLID),
      shape = ShapeDefaults.defaultShape))
}
