/*
 * Paging input for one section, defaulting to a null cursor and a page size of 3.
 */
package com.aa.swipe.v3.inbox.domain.repo

data class SectionPaginationRequest(
    val cursor: String? = null,
    val pageSize: Int = 3,
)
