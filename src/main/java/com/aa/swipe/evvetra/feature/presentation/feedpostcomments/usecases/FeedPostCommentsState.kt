/*
 * UI state for a comments screen; it starts with loading shown, no comments and likes disabled.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases

import app.feed.PostCommentItem

data class FeedPostCommentsState(
    val loadingVisible: Boolean = true,
    val emptyVisible: Boolean = false,
    val contentVisible: Boolean = false,
    val commentItems: List<PostCommentItem> = emptyList(),
    val likeEnabled: Boolean = false,
)
