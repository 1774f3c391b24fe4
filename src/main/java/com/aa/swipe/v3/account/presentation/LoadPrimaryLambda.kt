/*
 * Adapts awaitRateCardsSettled to a scope-taking suspend block, returning its Boolean and ignoring
 * the scope.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope

class LoadPrimaryLambda(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = viewModel.awaitRateCardsSettled()
}
