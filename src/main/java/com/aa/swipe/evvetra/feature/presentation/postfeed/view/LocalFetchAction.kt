/*
 * Asks the dispatcher for the next page of posts for the feed picked by the local flag.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.FeedAction

internal class LocalFetchAction(
    private val dispatcher: ActionDispatcher,
    private val local: Boolean
) :
    Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            FeedAction.FetchMoreAction(local)
        )
    }
}
