package com.aa.swipe.evvetra.feature.presentation.home.usecases

/**
 * Represents a single post-viewed event to be processed by the post view tracking debounce logic.
 */
internal data class PostViewedEvent(
    val postId: Long,
    val feedName: String,
)
