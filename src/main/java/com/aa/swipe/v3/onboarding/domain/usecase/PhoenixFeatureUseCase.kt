/*
 * Thin wrapper that forwards the enabled check straight to the injected feature provider.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import app.featureflags.PhoenixFeatureProvider

class PhoenixFeatureUseCase(
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) {
    fun isPhoenixEnabled(): Boolean {
        return phoenixFeatureProvider.isEnabled()
    }
}
