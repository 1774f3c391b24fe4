/*
 * Shown post plus loading flag; starts loading with no post.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import app.match.PostFeedItem

data class PostState(
    val loadingVisible: Boolean = true,
    val postFeedItem: PostFeedItem? = null
)
