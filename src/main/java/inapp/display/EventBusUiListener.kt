/*
 * Forwards UI events to the event pipeline as raw analytics events. Each keeps its type, and its
 * data map gains message and transmitter identifiers when they are present. Null events are
 * dropped.
 */
package inapp.display

import app.dto.EventDto
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.DomainMessageTransmitter
import java.util.UUID

class EventBusUiListener(private val eventBus: EventPipeline) : UiEventListener {
    override fun publish(
        domainMessageTransmitter: DomainMessageTransmitter?,
        messageId: UUID?,
        event: EventDto?,
    ) {
        if (event == null) return

        eventBus.publish(
            AnalyticsEvent.Raw(
                type = event.type,
                data = buildEventData(domainMessageTransmitter, messageId, event.data),
            ),
        )
    }

    private fun buildEventData(
        transmitter: DomainMessageTransmitter?,
        messageId: UUID?,
        uiData: Map<String, String>,
    ): Map<String, String> =
        uiData + buildMap {
            messageId?.let { put("message_id", it.toString()) }
            transmitter?.let {
                put("campaign_id", it.campaignId.toString())
                put("variant_id", it.variantId.toString())
                put("target_route", it.targetRoute)
                // Optional transmitter fields are added only when non-null, so the key is left out
                // rather than holding "null".
                it.targetBrandIdentifier?.let { id -> put("promoted_brand_id", id.toString()) }
                it.transferType?.let { transferType -> put("transfer_type", transferType.toString()) }
            }
        }
}
