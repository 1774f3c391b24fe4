/*
 * Contract for a sink of UI events, each passed with an optional transmitter and message id.
 */
package inapp.display

import app.dto.EventDto
import app.model.DomainMessageTransmitter
import java.util.UUID

interface UiEventListener {
    fun publish(
        domainMessageTransmitter: DomainMessageTransmitter?,
        messageId: UUID?,
        event: EventDto?,
    )
}
