/*
 * Contract for types that supply an IconBadgeModel through a getter that runs during composition.
 */
package ui.badge

import androidx.compose.runtime.Composable

interface IconBadgeModelProvider {
  @get:Composable
  val model: IconBadgeModel
}
