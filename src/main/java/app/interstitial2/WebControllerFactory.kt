/*
 * Chooses how to build a WebBridge for a DomainTransferModal. With a decision, the bridge is built
 * from that transmitter and the surface is passed along. Without one, it is built from the message
 * and template ids and the surface is not used. Either way, onClose is forwarded as onDismissed.
 */
package app.interstitial2

import app.model.DisplaySurface
import app.model.DomainTransferModal
import inapp.display.WebBridge
import inapp.display.WebBridgeFactory

internal class WebControllerFactory(
    private val webViewControllerFactory: WebBridgeFactory,
) : ControllerFactory {
    override fun createController(
        message: DomainTransferModal,
        displayLocation: String?,
        surface: DisplaySurface,
        onClose: () -> Unit,
    ): WebBridge {
        val decision = message.decision
        return if (decision != null) {
            webViewControllerFactory.createBridgeForTransmitter(
                transmitter = decision,
                displayLocation = displayLocation,
                surface = surface,
                onDismissed = onClose,
            )
        } else {
            webViewControllerFactory.createBridgeForMessage(
                messageId = message.id,
                templateId = message.templateId,
                displayLocation = displayLocation,
                onDismissed = onClose,
            )
        }
    }
}
