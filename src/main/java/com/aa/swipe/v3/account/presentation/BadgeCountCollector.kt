/*
 * Turns each emitted premium flag into refreshed premium features, ad card, more-sites label and
 * badge count, and writes them into the view model's state with one copy and one setState call.
 */
package com.aa.swipe.v3.account.presentation

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Recomputes the premium features for the premium flag and resets the pager position
 * when the number of features changes.
 */
class BadgeCountCollector(private val viewModel: AccountViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(isPremium: Boolean) {
        coroutineContext.ensureActive()
        val current = viewModel.state.value.subscriptionFeatures
        val updated = viewModel.computePremiumFeatures(current, isPremium)
        // Item counts are compared with null-safe calls, so a null list on both sides counts as
        // unchanged, while three items becoming null counts as a change.
        val structureChanged = updated?.items?.size != current?.items?.size
        val state = viewModel.state.value
        val adCard = viewModel.buildAdCard(updated)
        val moreSitesLabel = viewModel.getMoreSitesLabel(isPremium)
        val badgeCount = viewModel.countPremiumFeatures(updated)
        viewModel.setState(
            state.copy(
                subscriptionFeatures = updated,
                adCard = adCard,
                currentPagerPosition = if (structureChanged) 0 else viewModel.state.value.currentPagerPosition,
                moreSitesLabel = moreSitesLabel,
                badgeCount = badgeCount,
            )
        )
    }
}
