/*
 * Creates a WebBridge for one of three display sources: a transmitter on a given surface, a
 * message identified by id and display id, or a list of impression targets. Each takes an optional
 * display location and an onClose callback.
 */
package inapp.display

import app.model.DisplaySurface
import app.model.DomainMessageTransmitter
import app.model.ImpressionTarget
import java.util.UUID

interface WebBridgeFactory {
    fun createBridgeForTransmitter(
        domainMessageTransmitter: DomainMessageTransmitter,
        displayLocation: String?,
        surface: DisplaySurface,
        onClose: () -> Unit,
    ): WebBridge

    fun createBridgeForMessage(
        messageId: UUID,
        displayId: String,
        displayLocation: String?,
        onClose: () -> Unit,
    ): WebBridge

    fun createBridgeForTargets(
        targets: List<ImpressionTarget>,
        displayLocation: String?,
        onClose: () -> Unit,
    ): WebBridge
}
