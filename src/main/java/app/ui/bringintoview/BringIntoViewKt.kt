/*
 * Finds the nearest ancestor node that is a BringIntoViewResponder and asks it to bring this node
 * into view. The search moves up one layout node at a time, scanning each node chain and
 * descending into delegating nodes whose kind bits match the mask. When no responder is found,
 * nothing happens. The responder receives this node's layout coordinates and a lambda that yields
 * the caller's bounds or, failing that, the node's own local rectangle.
 */
package app.ui.bringintoview

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.toRect

suspend fun DelegatableNode.bringChildIntoView(boundsProvider: (() -> Rect?)? = null) {
  if (!b().O2()) return
  val mask = NodeKind.a(524288)
  if (!b().O2()) {
    androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException("visitAncestors called on an unattached node")
  }
  // Walk up the ancestors to the nearest BringIntoViewResponder.
  var nearestParent: BringIntoViewResponder? = null
  var node: Modifier.Node? = b().L2()
  var layoutNode: LayoutNode? = DelegatableNodeKt.requireLayoutNode(this)
  // The label lets the innermost loop leave all three loops as soon as a responder matches.
  search@ while (layoutNode != null) {
    if ((layoutNode.t0().k().E2() and mask) != 0) {
      while (node != null) {
        if ((node.J2() and mask) != 0) {
          var current: Modifier.Node? = node
          var stack: MutableVector<Modifier.Node>? = null
          while (current != null) {
            if (current is BringIntoViewResponder) {
              nearestParent = current
              break@search
            }
            // For an DelegatingNode node, its matching children are searched. A single match is followed
            // directly. With more matches, all of them go onto a stack that holds 16 at first.
            if ((current.J2() and mask) != 0 && current is DelegatingNode) {
              var child: Modifier.Node? = current.j3()
              var count = 0
              while (child != null) {
                if ((child.J2() and mask) != 0) {
                  count++
                  if (count == 1) {
                    current = child
                  } else {
                    if (stack == null) {
                      stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                    }
                    // On the second match, the first match still held in current is pushed, so
                    // that both are visited from the stack.
                    if (current != null) {
                      stack.e(current)
                      current = null
                    }
                    stack.e(child)
                  }
                }
                child = child.F2()
              }
              // With exactly one match, the loop continues on that child without touching the
              // stack.
              if (count == 1) continue
            }
            current = DelegatableNodeKt.b(stack)
          }
        }
        node = node.L2()
      }
    }
    layoutNode = layoutNode.A0()
    node = layoutNode?.t0()?.o()
  }
  // With no responder in any ancestor, the function returns without making a request.
  val responder = nearestParent ?: return // return from bringChildIntoView
  val localCoordinates = this.requireLayoutCoordinates()
  // Without bounds from the provider, fall back to the node's own bounds while it is attached.
  val boundsProviderOrNull: () -> Rect? = {
    boundsProvider?.invoke() ?: if (localCoordinates.b()) {
      // Size.toRect places the rectangle at the local origin, so it covers the node's whole size
      // in its own coordinates.
      localCoordinates.a().toSize().toRect()
    } else null
  }

  // The responder evaluates the bounds lambda, so bounds are read when it asks, not here.
  responder.performBringIntoView(localCoordinates, boundsProviderOrNull)
}
