/*
 * Holds the fixed list of interaction types, Message and Note, that callers read back as the
 * message filter.
 */
package app.affinity.filter

import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType

object AffinityMessageFilter {
    private val filteredMessageTypes =
        listOf(
            AffinityInteractionType.Message,
            AffinityInteractionType.Note,
        )

    fun getFilteredMessageTypes(): List<AffinityInteractionType> = filteredMessageTypes
}
