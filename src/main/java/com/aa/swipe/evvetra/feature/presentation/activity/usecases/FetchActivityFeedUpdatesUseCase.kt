/*
 * Loads the activity feed page by page and exposes the result as observable state; refresh types
 * choose a tracking event, and page size defaults to 20.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.usecases

import kotlinx.coroutines.flow.StateFlow

interface FetchActivityFeedUpdatesUseCase {
    suspend fun getState(): StateFlow<FetchActivityFeedUpdatesState>

    suspend fun initialize(pageSize: Int = DEFAULT_PAGE_SIZE)

    suspend fun fetchMoreUpdates(pageSize: Int = DEFAULT_PAGE_SIZE)

    suspend fun refresh(
        refreshType: Int,
        pageSize: Int = DEFAULT_PAGE_SIZE,
    )

    companion object {
        const val REFRESH_TYPE_PULL = 1
        const val REFRESH_TYPE_TAP = 2
        const val DEFAULT_PAGE_SIZE = 20
    }
}
