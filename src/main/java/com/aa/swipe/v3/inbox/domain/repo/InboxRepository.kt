/*
 * Fetches several inbox sections in one call, each with its own paging request.
 */
package com.aa.swipe.v3.inbox.domain.repo

import inbox.InboxSectionType

interface InboxRepository {
    suspend fun fetchSections(sections: Map<InboxSectionType, SectionPaginationRequest>): Result<InboxSectionsResponse>
}
