/*
 * Adapts received card data into a profile source keyed by its interaction context's media id, not
 * by a user id.
 */
package app.discovery.sections

import app.chat.received.ReceivedCardData

data class GenericInteractionContextItem(
    val receivedCardData: ReceivedCardData,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val position: Int get() = elementTypeIndex
    override val key: String = "${receivedCardData.interactionContext.mediaId}-interaction-context"
    /**
     * No element type is taken from the card data.
     */
    override val elementType: String = ""

    override fun toString(): String =
        "GenericInteractionContextItem(receivedCardData=$receivedCardData, elementTypeIndex=$elementTypeIndex)"
}
