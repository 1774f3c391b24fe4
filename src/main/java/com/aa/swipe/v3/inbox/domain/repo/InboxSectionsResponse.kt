/*
 * Holds the mapped sections from one fetch, in reply order, with unknown types removed.
 */
package com.aa.swipe.v3.inbox.domain.repo

data class InboxSectionsResponse(
    val sections: List<InboxSectionResult>,
)
