/*
 * Immutable value pairing a generation number with user IDs, defaulting empty.
 */
package com.aa.swipe.piertopier.domain

data class DeferredShowcase(
    val generation: Long = 0L,
    val userIds: List<String> = emptyList()
)
