/*
 * Declares showing impression targets with a display location that may be null.
 */
package app.session

import app.model.ImpressionTarget

interface TargetsNotifier {
    fun showTargets(targets: List<ImpressionTarget>, displayLocation: String?)
}
