/*
 * Declares the overlay operations a card view holder exposes, plus its overlay container.
 */
package app.member.connection

import androidx.constraintlayout.widget.ConstraintLayout

interface OverlayController {
    fun showYesOverlay()

    fun showNoOverlay()

    fun hideOverlays()

    fun showOverlayContainer()

    val overlayContainer: ConstraintLayout
}
