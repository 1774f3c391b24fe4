package app.ui.bringintoview

import e1.r_2
import g1.j_2
import M0.h_2

/**
 * Node that brings a child into view, given the child's coordinates and a provider of the
 * bounds to show.
 */
interface BringIntoViewResponder : j_2 {
  /**
   * The provider's result is nullable, so implementations must handle a provider that returns
   * null.
   */
  suspend fun performBringIntoView(
    childCoordinates: r_2,
    boundsProvider: () -> h_2?,
  )
}
