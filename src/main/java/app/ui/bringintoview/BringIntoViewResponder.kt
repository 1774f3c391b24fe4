package app.ui.bringintoview

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.geometry.Rect

/**
 * Node that brings a child into view, given the child's coordinates and a provider of the
 * bounds to show.
 */
interface BringIntoViewResponder : DelegatableNode {
  /**
   * The provider's result is nullable, so implementations must handle a provider that returns
   * null.
   */
  suspend fun performBringIntoView(
    childCoordinates: LayoutCoordinates,
    boundsProvider: () -> Rect?,
  )
}
