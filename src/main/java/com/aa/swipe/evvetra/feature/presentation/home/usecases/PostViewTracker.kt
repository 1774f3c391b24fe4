package com.aa.swipe.evvetra.feature.presentation.home.usecases

import clientconfig.ClientConfigRepository
import clientconfigmodel.ClientConfigKey
import tracking.TrackingRepository
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions
import com.e2p.features.clientconfig.domain.models.CommunitiesClientConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

/**
 * Implementation of [PostViewTrackingUseCase] for tracking individual post views.
 *
 * Uses a debounced flow to accumulate post-viewed events and processes them only after
 * the configured threshold of stability. Deduplicates by maintaining a map of viewed post IDs
 * and a flag indicating whether each post has already been sent to the repository.
 *
 * Emits analytics events and notifies [PostActions] repository only for new unviewed posts.
 *
 * @property scope [CoroutineScope] for launching async operations
 * @property trackingRepository Repository for publishing post view events to analytics
 * @property postRepository Repository for marking posts as viewed
 * @property clientConfigRepository Repository providing the view threshold
 */
internal class PostViewTracker(
    private val scope: CoroutineScope,
    private val trackingRepository: TrackingRepository,
    private val postRepository: PostActions,
    private val clientConfigRepository: ClientConfigRepository,
) : PostViewTrackingUseCase {

    companion object {
        /**
         * Milliseconds; used when the config fetch fails or has no communities entry.
         */
        private const val POST_VIEWED_DEFAULT_THRESHOLD = 2000L
        private const val ANALYTIC_META_DATA_CURRENT_TAB = "CurrentTab"
        private const val ANALYTIC_META_DATA_POST_ID = "PostId"
        /**
         * Sentinel ID whose events are ignored; a real post with ID -1 would never be counted.
         */
        private const val INVALID_POST_ID = -1L
    }

    private var job: Job? = null
    /**
     * Absent means never seen; false means analytics sent but not yet counted; true means marked
     * viewed. stop never clears it.
     */
    private val viewedPosts = mutableMapOf<Long, Boolean>()
    /**
     * No replay or buffer: emits made while nothing collects, including before start's config
     * fetch completes, are dropped.
     */
    private val postViewedEvents = MutableSharedFlow<PostViewedEvent>()

    /**
     * Tracks that a post has been viewed by the current user.
     *
     * Routes the post view event through the debounce flow so it is only counted
     * once the threshold has passed.
     *
     * @param postId The unique identifier of the post being viewed
     * @param feedName The feed context the post was viewed in
     */
    override suspend fun trackPostViewed(postId: Long, feedName: String) {
        // First view: track it and mark it as not yet counted
        if (postId !in viewedPosts) {
            trackingRepository.track(
                id = "evvetra.postViewed",
                metadata = mapOf(
                    ANALYTIC_META_DATA_CURRENT_TAB to feedName,
                    ANALYTIC_META_DATA_POST_ID to postId.toString(),
                ))
            viewedPosts[postId] = false
            // Emit event for debounce processing
            postViewedEvents.emit(
                PostViewedEvent(postId = postId, feedName = feedName),
            )
        } else {
            // Every re-view emits, restarting the debounce window; the sentinel case still
            // supersedes a pending event for another post, so that post is not counted.
            if (viewedPosts[postId] == false) {
                // emit again (was not counted before, threshold was not met, and previous emit was debounced away)
                // keep false, since it is set to true once the threshold is met
                postViewedEvents.emit(PostViewedEvent(postId = postId, feedName = feedName))
            } else {
                // In case that user already met the threshold on this post, just emit default object
                postViewedEvents.emit(PostViewedEvent(postId = INVALID_POST_ID, feedName = ""))
            }
        }
    }

    private suspend fun processPostViewedEvent(event: PostViewedEvent) {
        when (event.postId) {
            // The sentinel only exists to reset the debounce window.
            INVALID_POST_ID -> Unit
            else -> {
                // The flag is set before the suspending repository call and its result is not
                // checked, so each post is marked at most once.
                if (viewedPosts[event.postId] == false) {
                    // call repository
                    viewedPosts[event.postId] = true
                    postRepository.markPostViewed(event.postId)
                    trackingRepository.track(
                        id = "evvetra.postViewed.threshold",
                        metadata = mapOf(
                            ANALYTIC_META_DATA_CURRENT_TAB to event.feedName,
                            ANALYTIC_META_DATA_POST_ID to event.postId.toString(),
                        ))
                }
            }
        }
    }

    /**
     * Starts the post view tracking with debounced processing.
     *
     * Loads the threshold from the communities client config, falling back to
     * [POST_VIEWED_DEFAULT_THRESHOLD], and processes post view events once they
     * have been stable for that long.
     * Must be called before [trackPostViewed] to enable interaction processing.
     */
    override fun start() {
        // Cancelling first keeps a single collector on the flow; the config is fetched again on
        // each start.
        job?.cancel()
        job = scope.launch {
            val configResult = clientConfigRepository
                .fetchConfigs(listOf(ClientConfigKey.Communities))
            val communitiesConfig = (configResult as? ApiResult.Success)
                ?.body
                ?.get(ClientConfigKey.Communities.key.lowercase()) as? CommunitiesClientConfig
            // Config seconds become milliseconds, e.g. 3 gives 3000. debounce rejects a negative
            // value; 0 passes every event straight through.
            val threshold = communitiesConfig?.let { (it.postViewedThresholdSeconds * 1000L) } ?: POST_VIEWED_DEFAULT_THRESHOLD
            // Only the latest event survives a full threshold with no newer emit, so a post counts
            // only if it stayed the last one viewed that long.
            postViewedEvents
                .debounce(threshold)
                .collect { event ->
                    processPostViewedEvent(event)
                }
        }
    }

    /**
     * Stops the post view tracking and cancels any pending operations.
     */
    override fun stop() {
        // Nulling the job makes repeated stop calls harmless. Posts flagged true stay counted
        // after a restart, and those left false can still be counted.
        job?.cancel()
        job = null
    }
}
