package com.aa.swipe.ratecard.domain

import app.featureflags.PhoenixFeatureProvider

/**
 * Whether rate cards use the modernized (Phoenix) pages. No flag of its own exists in the tree, so
 * the modernized cards follow the Phoenix redesign's phase 1. No file held it; written from its
 * callers (RateCardStateProvider and its Dagger factory).
 */
class IsRateCardModernizationEnabledUseCase(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) {
    operator fun invoke(): Boolean = phoenixFeatureProvider.isPhase1Enabled()
}
