/*
 * Reports a tap on the group a post belongs to, sending the item's community id.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemUserAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(FeedAction.GroupTapped(item.communityId))
    }
}
