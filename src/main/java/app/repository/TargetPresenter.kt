/*
 * Declares a suspending presentation of impression targets at an optional display location.
 */
package app.repository

import app.model.ImpressionTarget

interface TargetPresenter {
    suspend fun presentTargets(
        targets: List<ImpressionTarget>,
        displayLocation: String?,
    ): Any
}
