/*
 * Turns per-section paging requests into one service call and maps the reply back to typed section
 * results. Request keys become the string form of each type's id, and each value becomes a cursor
 * and page size DTO. A successful reply with a body goes through toSectionResult, while anything
 * else is logged and returned as a failure carrying the response message.
 */
package com.aa.swipe.v3.inbox.domain.repo

import com.aa.swipe.network.domains.interactions.dto.MatchSectionDto
import com.aa.swipe.network.domains.interactions.dto.MatchSectionPaginationDto
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import inbox.InboxSectionType
import logging.Logger

class InboxRepositoryImpl(
    private val affinityInteractionsService: MatchesInteractionsService
): InboxRepository {

    companion object {
        private const val TAG = "InboxRepository"
    }

    override suspend fun fetchSections(sections: Map<InboxSectionType, SectionPaginationRequest>): Result<InboxSectionsResponse> {
        val requestData = sections.mapKeys { (type, _) -> type.id.toString() }
            .mapValues { (_, value) ->  MatchSectionPaginationDto(value.cursor, value.pageSize) }

        val response = affinityInteractionsService.fetchMatchesByCategory(requestData)
        val body = response.data

        // A successful status with a null body still counts as a failure.
        return if (response.isSuccessful && body != null) {
            val sections = body.sections.mapNotNull { it.toSectionResult(sections.keys) }

            Result.success(InboxSectionsResponse(sections))
        } else {
            Logger.error(TAG, "Failed to get inbox sections: ${response.message}")

            return Result.failure(Exception(response.message))
        }
    }

    fun MatchSectionDto.toSectionResult(requestedTypes: Set<InboxSectionType>): InboxSectionResult? {
        // Skip unknown section types instead of crashing
        val inboxType = InboxSectionType.entries.firstOrNull { it.id == type } ?: return null
        // A section returned without being requested keeps its count, title and subtext but gets
        // no matches, no cursor and hasMoreResults false, so asking for one type yields empty
        // lists for the others.
        val wasRequested = requestedTypes.contains(inboxType)
        return InboxSectionResult(
            type = inboxType,
            sectionCount = sectionCount,
            title = title,
            matches = if (wasRequested) matches else emptyList(),
            nextCursor = if (wasRequested) nextCursor else null,
            hasMoreResults = if (wasRequested) hasMoreResults else false,
            subtext = subtext,
        )
    }
}
