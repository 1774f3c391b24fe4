/*
 * Turns a tap into a block-user request for the post's author, sending nothing when the author id
 * is null.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemCommentsAction(
    private val item: PostFeedItem,
    private val dispatcher: ActionDispatcher,
    private val local: Boolean
) : Function0<Unit> {
    override fun invoke() {
        item.postAuthorId?.let {
            dispatcher.dispatch(
                FeedAction.BlockUserTapped(
                    local = local,
                    userId = it,
                    userName = item.postAuthorName.orEmpty(),
                )
            )
        }
    }
}
