package com.aa.swipe.evvetra.feature.presentation.postfeed.usecases

import app.match.PostFeedItem
import app.match.PostFeedState
import app.result.ApiResult
import clientconfigmodel.ClientConfigKey
import clientconfig.ClientConfigRepository
import tracking.TrackingRepository
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.domain.Condition
import com.e2p.features.clientconfig.domain.models.CommunitiesClientConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared base for paged post feed loaders.
 * Subclasses load a single page via [loadPage].
 */
abstract class PostFeedPagingUseCase(
    private val trackingRepository: TrackingRepository,
    private val clientConfigRepository: ClientConfigRepository,
    private val likeFeatureRepository: Flag,
    private val writingAvailabilityRepository: Condition,
    private val writeBlockedNotifier: Trigger,
) {
    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }

    abstract val trackingName: String
    abstract val feedName: String

    /**
     * Loads a single page of [pageSize] items.
     * Called while holding [fetchMutex] from [fetchPostFeed] and [reloadFeed].
     */
    abstract suspend fun loadPage(pageSize: Int)

    private val _internalState = MutableStateFlow(PostFeedState())
    private var cachedPageSize: Int? = null

    var pageIndex: Int = 0
    var isLastPage: Boolean = false
    private val fetchMutex = Mutex()

    suspend fun loadPosts(): StateFlow<PostFeedState> = _internalState

    open suspend fun refreshFeed2() {
        val enabled = likeFeatureRepository.isSet()
        _internalState.update { it.copy(likeEnabled = enabled) }
    }

    /**
     * isLastPage is checked before taking the lock. The index moves ahead before the load, so the
     * first call after fetchPostFeed asks for page 1; a failed load (shown as the error) moves it
     * back, so the next call asks for the same page again.
     */
    open suspend fun reloadFeed() {
        if (isLastPage) return
        fetchMutex.withLock {
            pageIndex += 1
            val pageSize = resolvePageSize()
            loadPage(pageSize)
            if (_internalState.value.errorVisible) pageIndex -= 1
        }
    }

    /**
     * Loading shows before the lock, so this can run while a reloadFeed load is still in progress;
     * the index resets inside the lock.
     */
    suspend fun fetchPostFeed(isRefresh: Boolean) {
        if (isRefresh) {
            trackingRepository.track(feedName, emptyMap())
        }
        showLoading()

        // Page loads are serialized with [reloadFeed].
        fetchMutex.withLock {
            pageIndex = 0
            val pageSize = resolvePageSize()
            loadPage(pageSize)
        }
    }

    /**
     * This fires the write-blocked notifier on every call where writing is not allowed.
     */
    fun hasMorePages(): Boolean {
        return writingAvailabilityRepository.isMet().also { isAllowed ->
            if (!isAllowed) writeBlockedNotifier.fire()
        }
    }

    fun isRefreshing(): Boolean {
        return writingAvailabilityRepository.isMet().also { isAllowed ->
            if (!isAllowed) writeBlockedNotifier.fire()
        }
    }

    fun showLoading() {
        updateState(loadingVisible = true)
    }

    /**
     * Every flag not passed resets to false and items reset to empty, so each call replaces the
     * whole view state. Only the like flag keeps its current value by default.
     */
    fun updateState(
        loadingVisible: Boolean = false,
        errorVisible: Boolean = false,
        emptyVisible: Boolean = false,
        feedVisible: Boolean = false,
        createPostFabVisible: Boolean = false,
        scrollToTop: Boolean = false,
        feedItems: List<PostFeedItem> = emptyList(),
        likeEnabled: Boolean = _internalState.value.likeEnabled,
    ) {
        _internalState.update {
            it.copy(
                loadingVisible = loadingVisible,
                errorVisible = errorVisible,
                emptyVisible = emptyVisible,
                feedVisible = feedVisible,
                createPostFabVisible = createPostFabVisible,
                scrollToTop = scrollToTop,
                feedItems = feedItems.toMutableList(),
                likeEnabled = likeEnabled
            )
        }
    }

    /**
     * Items clear too, since updateState defaults them to empty.
     */
    fun showError() {
        trackingRepository.track(trackingName, emptyMap())
        updateState(errorVisible = true)
    }

    /**
     * An empty list shows the empty view; the create-post button shows either way.
     */
    fun handleSuccessState(
        feedItems: List<PostFeedItem>,
        scrollToTop: Boolean = false
    ) {
        updateState(
            emptyVisible = feedItems.isEmpty(),
            feedVisible = feedItems.isNotEmpty(),
            createPostFabVisible = true,
            scrollToTop = scrollToTop,
            feedItems = feedItems
        )
    }

    /**
     * The page size comes from the Communities client config and is cached after the first fetch.
     * A failed or missing config caches null, so the next call fetches again and this call falls
     * back to DEFAULT_PAGE_SIZE (20).
     */
    private suspend fun resolvePageSize(): Int {
        val cached = cachedPageSize
        if (cached != null) return cached
        val result = clientConfigRepository.fetchConfigs(
            requiredFeatures = listOf(ClientConfigKey.Communities)
        )
        val pageSize = when (val success = result as? ApiResult.Success) {
            null -> null
            else -> {
                // Config entries are looked up by the lowercased key; anything other than a
                // CommunitiesClientConfig counts as no page size.
                success.body?.get(ClientConfigKey.Communities.key.lowercase())
                    ?.let { it as? CommunitiesClientConfig }
                    ?.feedPageSize
            }
        }
        cachedPageSize = pageSize
        return pageSize ?: DEFAULT_PAGE_SIZE
    }

}
