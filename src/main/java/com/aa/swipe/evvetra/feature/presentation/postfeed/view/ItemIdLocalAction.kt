/*
 * Reports a tap on a whole post by sending the post id and the local flag to the dispatcher.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemIdLocalAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem,
    private val local: Boolean
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.PostTapped(
                postId = item.postId,
                local = local
            )
        )
    }
}
