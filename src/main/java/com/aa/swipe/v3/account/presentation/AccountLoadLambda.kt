/*
 * Starts five account load steps concurrently in the caller's scope, then passes their results and
 * the current member info to the view model together.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AccountLoadLambda(private val viewModel: AccountViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // All loads start in parallel; the completion job is awaited before the other results are read.
        val flag = scope.async(block = LoadFlagLambda(viewModel))
        val data = scope.async(block = LoadDataLambda(viewModel))
        val component = scope.async(block = LoadComponentLambda(viewModel))
        val primary = scope.async(block = LoadPrimaryLambda(viewModel))
        val complete = scope.async(block = LoadCompleteLambda(viewModel))

        // The completion result is discarded; only its finishing matters here.
        complete.await()

        // The arguments are in a different order from the launches, and member info is read only
        // after every await returns.
        viewModel.applyLoadResult(
            flag.await(),
            data.await(),
            primary.await(),
            component.await(),
            viewModel.memberManager.memberInfoFlow().value
        )
    }
}
