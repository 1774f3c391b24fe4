/*
 * Empty namespace object whose nested scope object is the receiver type for the notification badge
 * composables.
 */
package ui.badge

object BadgeDefaults {

  object BadgeDefaultsScope
}
