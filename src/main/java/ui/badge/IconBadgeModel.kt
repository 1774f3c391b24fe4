package ui.badge

import app.tokens.BorderToken
import app.tokens.ColorToken
import app.tokens.SizingToken
import app.tokens.SpacingToken

/**
 * Data model for an icon badge that combines all necessary visual properties.
 *
 * This model defines all the visual properties of an icon badge, including
 * the icon itself, border, colors, sizing, and spacing. It serves as a
 * data structure for the iconBadge composable.
 *
 * @param icon Resource ID for the icon to display.
 * @param contentDescription Accessibility description for the icon.
 * @param border Border token defining the badge border style and size.
 * @param foreground Color token for the icon.
 * @param background Color token for the badge background.
 * @param sizing Size token defining width and height for the icon.
 * @param spacing Spacing token defining padding around the icon.
 */
data class IconBadgeModel(val icon: Int,
    val contentDescription: String,
    val border: BorderToken,
    val foreground: ColorToken,
    val background: ColorToken,
    val sizing: SizingToken,
    val spacing: SpacingToken)
