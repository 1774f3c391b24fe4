package com.aa.swipe.advancedfilters.domain

import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import app.subscription.SubscriptionFeature
import app.featureflags.FeatureFlags
import app.featureflags.PhoenixFeatureProvider
import app.filter.model.AdvancedFilterModel
import subscription.SubscriptionSummaryStore

/**
 * Centralized logic for checking access to advanced filters.
 *
 * This class encapsulates the decision logic for whether a user can access
 * a specific advanced filter based on their subscription status and the
 * ComposeNavigationEnabled feature flag.
 */
class AdvancedFilterAccessChecker(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val subscriptionSummaryRepo: SubscriptionSummaryStore,
    private val memberManager: MemberBalanceManager,
) {

    /**
     * Checks if the user has access to the given filter.
     *
     * @param filter The advanced filter to check access for
     * @return true if user has access, false otherwise
     */
    suspend fun checkFilterAccess(filter: AdvancedFilterModel): Boolean {
        val requiredFeature = filter.requiredFeatureName

        // If no required feature, everyone has access
        requiredFeature ?: return true

        return if (!FeatureFlags.ComposeNavigationEnabled.isEnabled()) {
            // Legacy: Use MemberBalanceManager (old behavior)
            val memberFeature = when (requiredFeature) {
                "AdvancedFiltering" -> MemberFeature.AdvancedFilters
                "AdvancedSeekCriteria" -> MemberFeature.AdvancedSeekFilters
                else -> MemberFeature.AdvancedFilters // Default fallback
            }
            memberManager.isFeatureEnabled(memberFeature)
        } else {
            // With flag: use the subscription summary
            val subscriptionFeature = when (requiredFeature) {
                "AdvancedFiltering" -> SubscriptionFeature.AdvancedFilters
                "AdvancedSeekCriteria" -> SubscriptionFeature.AdvancedSeekFilters
                else -> SubscriptionFeature.AdvancedFilters // Default fallback
            }
            val summary = subscriptionSummaryRepo.getSummary()
            summary?.featuresEntitled?.contains(subscriptionFeature) ?: false
        }
    }
}
