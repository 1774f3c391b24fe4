package com.aa.swipe.evvetra.home.domain

import com.aa.swipe.evvetra.feature.domain.Flag
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider

/**
 * Set only while neither the Phoenix nor the Drameren feature is enabled.
 */
class HomeAvailabilityPolicy(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
) : Flag {

    /**
     * Read fresh on every call, with nothing cached, so a provider change shows up at the next
     * check.
     */
    override fun isSet(): Boolean {
        return !phoenixFeatureProvider.isEnabled() && !dramerenFeatureProvider.isAnyDramerenEnabled()
    }
}
