package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel

import app.gate.AccountStatus2

/**
 * Sealed, so a when over these states can be exhaustive.
 */
sealed class FeedPostCommentsState : AccountStatus2 {
    data object FeedPostCommentsClosed : FeedPostCommentsState()
}
