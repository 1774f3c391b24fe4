/*
 * Invoking it runs the view model's runObserveProfileVisibility, suspending until that call
 * returns.
 */
package com.aa.swipe.v3.swly.presentation

import kotlinx.coroutines.CoroutineScope

class SwlyLoadLambda(private val viewModel: SeeWhoLikedYouViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.runObserveProfileVisibility()
    }
}
