/*
 * Refreshes feature status on the compute scope and fans the result out. The boost, super-like and
 * subscription stores each receive their part, and then the balance manager receives a mapped
 * MemberInfo.
 */
package com.aa.swipe.v3.featurestatus.domain.usecases

import featuresource.FeatureStatusSource
import javax.inject.Provider
import boost.BoostHandler
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.v3.featurestatus.data.repo.toMemberInfo
import coroutine.dispatch.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import subscription.SubscriptionSummaryStore
import superlike.repo.SuperLikesRepo

class RefreshFeatureStatusUseCase(
    private val memberManagerProvider: Provider<MemberBalanceManager>,
    private val featuresStatusRepo: FeatureStatusSource,
    private val boostRepo: BoostHandler,
    private val galteRexRepo: SuperLikesRepo,
    private val subscriptionSummaryRepo: SubscriptionSummaryStore,
    private val scope: DispatcherProvider,
) : FeatureStatusUseCase {
    override fun invoke(): Job {
        return scope.computeScope.launch {
            // Joining makes the fetch start only after the refresh job has completed.
            featuresStatusRepo.refresh().join()
            // A null status ends the job without updating any store or the manager.
            val features = featuresStatusRepo.fetchAndCacheStatus() ?: return@launch
            boostRepo.handleBoost(features.boost)
            galteRexRepo.recordSuperLike(features.galteRex)
            subscriptionSummaryRepo.submitSummary(features.subscriptionSummary)
            memberManagerProvider.get().apply {
                // toMemberInfo reads this same manager's current balances, so the update builds on
                // its latest value.
                updateMemberInfo(features.toMemberInfo(this))
            }
        }
    }
}
