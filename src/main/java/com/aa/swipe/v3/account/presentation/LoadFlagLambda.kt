package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope

class LoadFlagLambda(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Boolean {
    /**
     * Lets evaluateDramerenStatus run where a scope-taking block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = viewModel.evaluateDramerenStatus()
}
