/*
 * Sends a delete request for one post when invoked, carrying the post id and the flag for which
 * feed the post is in.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemDeleteAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem,
    private val local: Boolean
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.DeletePostTapped(
                postId = item.postId,
                local = local,
            )
        )
    }
}
