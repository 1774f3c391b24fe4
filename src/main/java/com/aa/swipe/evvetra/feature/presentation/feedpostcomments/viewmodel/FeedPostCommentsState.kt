/*
 * Declares a sealed comments state, usable as an AccountStatus, with a closed case.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel

import app.gate.AccountStatus

sealed class FeedPostCommentsState : AccountStatus {
    data object FeedPostCommentsClosed : FeedPostCommentsState()
}
