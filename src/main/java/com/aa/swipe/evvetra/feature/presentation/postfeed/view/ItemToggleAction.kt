/*
 * Flips a post's like state by asking for the opposite of the current value.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemToggleAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem,
    private val local: Boolean
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.PostLikeTapped(item.postId, !item.hasCurrentUserLikedPost, local)
        )
    }
}
