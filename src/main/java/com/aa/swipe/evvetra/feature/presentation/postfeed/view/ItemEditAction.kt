/*
 * Opens the report flow for one post, sending its id and the author name, or an empty string when
 * that is null.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import dispatch.ActionDispatcher
import app.match.PostFeedItem
import app.report.model.ReportAction

internal class ItemEditAction(
    private val dispatcher: ActionDispatcher,
    private val item: PostFeedItem,
) : Function0<Unit> {
    override fun invoke() {
        dispatcher.dispatch(
            ReportAction.ShowReportPost(item.postId, item.postAuthorName.orEmpty())
        )
    }
}
