/*
 * Reports whether the member is entitled to the interest-received feature. When compose navigation
 * is off, it asks the member manager. Otherwise it reads the stored subscription summary, where a
 * missing summary or feature list counts as false.
 */
package com.aa.swipe.v3.inbox.domain.usecase

import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import app.subscription.SubscriptionFeature
import app.featureflags.FeatureFlags
import subscription.SubscriptionSummaryStore

class SubscriptionSummaryUseCase(
    private val subscriptionSummaryRepo: SubscriptionSummaryStore,
    private val memberManager: MemberBalanceManager
) {
    suspend fun isInterestReceived(): Boolean = if (!FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
        memberManager.isFeatureEnabled(MemberFeature.InterestReceived)
    } else {
        subscriptionSummaryRepo.getSummary()
            ?.featuresEntitled
            ?.contains(SubscriptionFeature.InterestReceived) ?: false
    }
}
