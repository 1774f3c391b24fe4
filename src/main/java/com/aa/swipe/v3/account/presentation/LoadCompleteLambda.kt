/*
 * Adapts awaitSelfieStatus to a scope-taking suspend block, and the scope argument is ignored.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope

class LoadCompleteLambda(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.awaitSelfieStatus()
    }
}
