package ui.badge

import androidx.compose.runtime.Composable

/**
 * Renders an activity badge based on the provided BadgeType.
 *
 * This composable function delegates the rendering of the badge to the iconBadge function.
 * The type parameter determines which icon and styling are used for the badge.
 *
 * @param type The type of badge to render. Determines the icon and styling.
 */
@Composable
fun BadgeDefaults.activityBadge(type: BadgeType) {
  // The icon, colors, border, sizing and spacing all come from type.model. This function adds no
  // styling of its own.
  iconBadge(model = type.model)
}
