/*
 * Sends a profile tap for the post's author; the author id is passed through even when it is null.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemLinkAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem
) :
    Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.UserProfileTapped(item.postAuthorId)
        )
    }
}
