/*
 * One inbox section after mapping; matches, cursor and hasMoreResults keep their defaults when the
 * section was not requested.
 */
package com.aa.swipe.v3.inbox.domain.repo

import com.aa.swipe.network.domains.interactions.model.Connection
import inbox.InboxSectionType

data class InboxSectionResult(
    val type: InboxSectionType,
    val sectionCount: Int,
    val title: String,
    val matches: List<Connection> = emptyList(),
    val nextCursor: String? = null,
    val hasMoreResults: Boolean = false,
    val subtext: String? = null,
)
