/*
 * Holds the identifiers that describe a display event, where only the surface is required and
 * every other field defaults to null. The two factories in the companion build it from a message
 * envelope or from a transmitter. fromMessage turns the envelope's string ids into UUIDs through
 * parseUuidOrNull. fromTransmitter copies values that are already typed, placing the transmitter's
 * decisionId in messageId.
 */
package app.model

import app.ui2.parseUuidOrNull
import java.util.UUID

/**
 * Context of a display event.
 */
data class DomainDisplayContext(
    val surface: DisplaySurface,
    val messageId: UUID? = null,
    val displayId: String? = null,
    val campaignId: UUID? = null,
    val campaignDescription: String? = null,
    val variantId: UUID? = null,
    val clientTemplateId: String? = null,
    val promotedBrandId: UUID? = null,
    val targetBrand: String? = null,
    val targetRoute: String? = null,
    val transferType: String? = null,
    val offerId: String? = null,
    val offerType: String? = null,
    val presentationType: String? = null,
    /**
     * Content type of the displayed content, if known.
     */
    val displayContentType: String? = null,
    val consentId: String? = null,
    val showcasePromotionUserId: String? = null,
) {
    /**
     * In fromMessage, displayId is taken from the first non-null of three sources, in this order:
     * the displayId argument, the id of the first entry in message.displays, then
     * message.offer.displayId. For example, if the argument is null and displays is empty, the
     * offer's displayId is used. fromMessage never sets clientTemplateId, promotedBrandId,
     * targetBrand, targetRoute, transferType or displayContentType, so they stay null. Neither
     * factory sets showcasePromotionUserId.
     */
    companion object {
        /** Factory for when you have a parsed [DomainMercuryMessage] envelope. */
        fun fromMessage(
            message: DomainMercuryMessage,
            surface: DisplaySurface,
            displayId: String?,
        ): DomainDisplayContext =
            DomainDisplayContext(
                surface = surface,
                messageId = message.messageId.parseUuidOrNull(),
                displayId = displayId ?: message.displays.firstOrNull()?.displayId ?: message.offer.displayId,
                campaignId = message.campaign?.campaignId?.parseUuidOrNull(),
                campaignDescription = message.campaign?.campaignName,
                variantId = message.campaign?.variantId?.parseUuidOrNull(),
                offerId = message.offer.offerId,
                offerType = message.offer.offerType.value,
                presentationType = message.presentationType?.label,
                consentId = message.offer.consentId,
            )

        /** Factory for when you have a parsed [DomainMessageTransmitter]. */
        fun fromTransmitter(
            transmitter: DomainMessageTransmitter,
            surface: DisplaySurface,
        ): DomainDisplayContext =
            DomainDisplayContext(
                surface = surface,
                messageId = transmitter.decisionId,
                displayId = transmitter.displayId,
                campaignId = transmitter.campaignId,
                campaignDescription = transmitter.campaignDescription,
                variantId = transmitter.variantId,
                clientTemplateId = transmitter.clientTemplateId,
                promotedBrandId = transmitter.targetBrandIdentifier,
                targetBrand = transmitter.targetBrandName,
                targetRoute = transmitter.targetRoute,
                transferType = transmitter.transferType?.toString(),
                offerId = transmitter.offerId,
                offerType = transmitter.offerType?.value,
                presentationType = transmitter.presentationType?.label,
                displayContentType = transmitter.contentType.name,
                consentId = transmitter.consentId,
            )
    }
}
