/*
 * Adapts fetchProfileCompletion to a scope-taking suspend block and passes on its nullable profile
 * completion result, and the given scope is not used.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.v3.account.presentation.components.ProfileCompletionModel
import kotlinx.coroutines.CoroutineScope

class LoadComponentLambda(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> ProfileCompletionModel? {
    override suspend fun invoke(scope: CoroutineScope): ProfileCompletionModel? =
        viewModel.fetchProfileCompletion()
}
