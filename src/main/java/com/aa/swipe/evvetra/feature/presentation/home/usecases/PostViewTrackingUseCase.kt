package com.aa.swipe.evvetra.feature.presentation.home.usecases

/**
 * Contract for tracking post view interactions.
 *
 * Implementations manage the debounced tracking of user views on social posts,
 * recording view events and notifying domain repositories when a threshold duration is met.
 */
interface PostViewTrackingUseCase {
    /**
     * Tracks that a post has been viewed by the current user.
     *
     * Sends a post viewed event to analytics the first time a post is seen.
     * Once the post stays visible for the threshold duration, it is marked as viewed
     * in the repository.
     *
     * @param postId The unique identifier of the post being viewed
     * @param feedName The feed context the post was viewed in
     */
    suspend fun trackPostViewed(postId: Long, feedName: String)

    /**
     * Starts the post view tracking with debounced processing.
     *
     * Must be called before [trackPostViewed] so that emitted events are processed.
     */
    fun start()

    /**
     * Stops the post view tracking and cancels any pending operations.
     */
    fun stop()
}
