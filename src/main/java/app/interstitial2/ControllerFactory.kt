/*
 * Contract for building a WebBridge that displays a DomainTransferModal on a given surface and
 * display location, with a close callback.
 */
package app.interstitial2

import app.model.DisplaySurface
import app.model.DomainTransferModal
import inapp.display.WebBridge

interface ControllerFactory {
    fun createController(
        message: DomainTransferModal,
        displayLocation: String?,
        surface: DisplaySurface,
        onClose: () -> Unit,
    ): WebBridge
}
