/*
 * Contract for observing showcase user IDs, prefetching them, and resetting them.
 */
package com.aa.swipe.piertopier.domain

import kotlinx.coroutines.flow.Flow

interface DeferredShowcaseSource {

    fun observeUserIds(): Flow<List<String>>

    suspend fun prefetchShowcase()

    fun resetShowcase()
}
