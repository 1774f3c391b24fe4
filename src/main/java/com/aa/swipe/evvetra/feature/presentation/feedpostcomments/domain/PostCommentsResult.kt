/*
 * One page of comments plus whether no further pages follow.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain

import app.feed.PostCommentItem

data class PostCommentsResult(
    val commentItems: List<PostCommentItem>,
    val isLastPage: Boolean
)
