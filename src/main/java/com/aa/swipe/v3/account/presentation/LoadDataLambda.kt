/*
 * Adapts fetchMoreSitesFeatures to a scope-taking suspend block and returns its nullable premium
 * feature model, ignoring the scope.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.CoroutineScope
import account.model.PremiumFeatureModel

class LoadDataLambda(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> PremiumFeatureModel? {
    override suspend fun invoke(scope: CoroutineScope): PremiumFeatureModel? =
        viewModel.fetchMoreSitesFeatures()
}
