/*
 * Loads activity feed pages from a PagedUpdatesSource, maps them to ActivityFeedUpdate items,
 * keeps them in one growing list and publishes screen state through a single StateFlow. initialize
 * and refresh reset the page index to 0 and show loading, while fetchMoreUpdates advances the
 * index unless the last page was reported. All three end in fetchPage, which clears the list on
 * page 0, loads, caches, tracks and sets the state. The tracking and state helpers read the shared
 * pageIndex, isLastPage and cachedUpdates fields, so they depend on fetchPage having set them
 * first.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.usecases

import app.activityfeed.ActivityFeedUpdate
import app.activity.PagedUpdatesSource
import com.e2p.network._openapigen.evvetra._api.UpdateActivity
import com.e2p.network._openapigen.evvetra._enum.ReactionType
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import tracking.TrackingRepository

class FetchActivityFeedUpdatesUseCaseImpl
    constructor(
        private val repo: PagedUpdatesSource,
        private val trackingRepository: TrackingRepository,
        private val timeSinceUtil: util.TimeSinceUtil,
    ) : FetchActivityFeedUpdatesUseCase {
        // Serializes the bodies of fetchPage calls; a second call suspends at lock until the
        // running one unlocks in its finally block.
        private val fetchMutex = Mutex()
        private val _internalState = MutableStateFlow(FetchActivityFeedUpdatesState())
        // Accumulates mapped updates across pages; it is cleared only when a fetch starts at
        // pageIndex 0 and is handed to every content or error state.
        private var cachedUpdates = mutableListOf<ActivityFeedUpdate>()
        // Page that fetchPage requests next: reset to 0 by initialize and refresh, raised by
        // fetchMoreUpdates and lowered again after a failed later page.
        private var pageIndex = 0
        // Changed only in onPageLoaded, from the flag in each successful response.
        private var isLastPage = false

        override suspend fun getState(): StateFlow<FetchActivityFeedUpdatesState> = _internalState

        override suspend fun initialize(pageSize: Int) {
            pageIndex = 0
            showLoading()
            fetchPage(pageSize)
        }

        override suspend fun fetchMoreUpdates(pageSize: Int) {
            // Once the server has reported the last page, further load-more requests return
            // without a network call.
            if (isLastPage) return
            pageIndex++
            fetchPage(pageSize)
        }

        override suspend fun refresh(
            refreshType: Int,
            pageSize: Int,
        ) {
            pageIndex = 0
            trackRefresh(refreshType)
            showLoading()
            fetchPage(pageSize)
        }

        // region helpers

        private fun List<UpdateActivity>.toCachedUpdates(): List<ActivityFeedUpdate> =
            map {
                // A missing verb is treated as Like, and a null actor leaves the actor id, name
                // and image URL null.
                ActivityFeedUpdate(
                    postId = it.postId,
                    commentId = it.commentId,
                    actorId = it.actor?.userId,
                    actorName = it.actor?.name,
                    actorImageUrl = it.actor?.photoUrl,
                    activityType = (it.verb ?: ReactionType.Like).value,
                    activityDate = timeSinceUtil.format(it.createdAt),
                    isNew = it.isNew,
                )
            }

        private fun cacheUpdates(list: List<UpdateActivity>) {
            cachedUpdates.addAll(list.toCachedUpdates())
        }

        private fun clearCacheIfFirstPage() {
            if (pageIndex == 0) {
                cachedUpdates.clear()
            }
        }

        private suspend fun fetchPage(pageSize: Int) {
            fetchMutex.lock()
            try {
                // Runs before the load so page 0 replaces the list instead of appending to it; a
                // refresh after three pages of 20 ends with only the new first page.
                clearCacheIfFirstPage()

                val response = repo.loadPage(pageIndex, pageSize)
                val updates = response.body()
                // A failure status and a successful response with no body are both handled as
                // errors.
                if (response.isSuccessful && updates != null) {
                    val items = updates.items
                    if (!items.isNullOrEmpty()) {
                        cacheUpdates(items)
                        // Runs after caching so the isNew check sees the page just loaded.
                        trackViewedUpdates()
                    } else {
                        trackNoData()
                    }
                    // The page index from the body, or 0 when absent, is used only to decide
                    // emptiness; the local pageIndex keeps the requested value.
                    onPageLoaded(updates.pageIndex ?: 0, updates.isLastPage)
                } else {
                    // A failed later page is requested again on the next fetchMoreUpdates call.
                    if (pageIndex > 0) pageIndex--
                    showError()
                }
            } finally {
                fetchMutex.unlock()
            }
        }

        private fun onPageLoaded(
            pageIndex: Int,
            isLastPage: Boolean,
        ) {
            this.isLastPage = isLastPage
            // An empty later page is not shown as empty: after pages 0 and 1, an empty page 2
            // keeps content visible with the earlier items.
            val isEmpty = pageIndex == 0 && cachedUpdates.isEmpty()
            updateState(
                emptyVisible = isEmpty,
                contentVisible = !isEmpty,
                updates = cachedUpdates,
            )
        }

        // endregion

        // region tracking

        private fun trackViewedUpdates() {
            // Only the first page records view events, so loading later pages tracks nothing.
            if (pageIndex == 0) {
                // On page 0 the cache was cleared first, so this checks only the freshly loaded
                // items.
                if (cachedUpdates.any { it.isNew }) {
                    trackingRepository.track("evvetra.homefeed.activitybell.notificationcleared", emptyMap())
                }
                trackingRepository.trackScreen("evvetra.activityupdates.data.viewed")
            }
        }

        private fun trackNoData() {
            if (pageIndex == 0) {
                trackingRepository.trackScreen("evvetra.activityupdates.nodata.viewed")
            }
        }

        private fun trackRefresh(refreshType: Int) {
            // A refresh type other than pull or tap records no event.
            when (refreshType) {
                FetchActivityFeedUpdatesUseCase.REFRESH_TYPE_PULL ->
                    trackingRepository.track("evvetra.activityupdates.pulltorefresh", emptyMap())

                FetchActivityFeedUpdatesUseCase.REFRESH_TYPE_TAP ->
                    trackingRepository.track("evvetra.activityupdates.nodatarefresh.tapped", emptyMap())
            }
        }

        // endregion

        // region state

        private fun showError() {
            // After a refresh fails, the cache was already cleared, so only the error shows; a
            // failed later page keeps the earlier pages visible beside it.
            updateState(
                errorVisible = true,
                contentVisible = cachedUpdates.isNotEmpty(),
                updates = cachedUpdates,
            )
        }

        private fun showLoading() {
            updateState(loadingVisible = true)
        }

        // Every call writes all five fields, so flags not passed become false and the list becomes
        // empty; showLoading therefore also clears the shown updates, while showError keeps cached ones.
        private fun updateState(
            loadingVisible: Boolean = false,
            errorVisible: Boolean = false,
            emptyVisible: Boolean = false,
            contentVisible: Boolean = false,
            updates: List<ActivityFeedUpdate> = emptyList(),
        ) {
            // The previous value that getAndUpdate returns is ignored, since every field is
            // replaced anyway.
            _internalState.getAndUpdate {
                it.copy(
                    loadingVisible = loadingVisible,
                    errorVisible = errorVisible,
                    emptyVisible = emptyVisible,
                    contentVisible = contentVisible,
                    updates = updates.toImmutableList(),
                )
            }
        }

        // endregion
    }
