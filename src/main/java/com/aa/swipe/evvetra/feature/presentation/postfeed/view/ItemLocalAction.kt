/*
 * Reports a tap on a post's comment control, with the post id and the local flag, through the
 * dispatcher.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemLocalAction(
    private val dispatcher: ActionDispatcher,
    private val local: Boolean,
    private val item: PostFeedItem
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.PostCommentTapped(
                local = local,
                postId = item.postId
            )
        )
    }
}
