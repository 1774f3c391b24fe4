/*
 * Exposes the inverse of the Phoenix feature provider as a Switch2, so it is on exactly when
 * Phoenix is not enabled.
 */
package com.aa.swipe.evvetra.domain

import com.aa.swipe.evvetra.feature.domain.Switch2
import app.featureflags.PhoenixFeatureProvider

class PhoenixNotEnabledGate(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : Switch2 {
    override fun isOn(): Boolean = !phoenixFeatureProvider.isPhoenixEnabled()
}
