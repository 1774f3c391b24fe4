/*
 * Sends a header call-to-action tap for a post's author.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedItem

internal class ItemToastAction(
    private val dispatcher: ActionDispatcher,
    private val local: Boolean,
    private val item: PostFeedItem,
    private val toastText: String?,
) : Function0<Unit> {
    /**
     * Carries the author id, the precomputed toast text, the match status and the
     * mutual-interaction flag as they are, so the handler needs nothing else from the item.
     */
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.HeaderCTATapped(
                local = local,
                userId = item.postAuthorId,
                toastText = toastText,
                matchStatus = item.matchStatus,
                willInteractionCauseMutual = item.willInteractionCauseMutual
            )
        )
    }
}
