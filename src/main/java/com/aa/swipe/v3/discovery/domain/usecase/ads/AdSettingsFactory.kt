/*
 * Builds the ad-removal rate card from the global app-behavior config's subheading style and that
 * style's source event, reading the config again on each call.
 */
package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.v3.discovery.domain.model.AdRemovalRateCard

/**
 * Builds the active [AdRemovalRateCard] from [AppBehaviorAccessor].
 */
class AdSettingsFactory() {

    fun createAdSettings(): AdRemovalRateCard {
        val appBehavior = AppBehaviorAccessor.appBehavior.subheadingStyle
        return AdRemovalRateCard(
            rateCardType = appBehavior,
            sourceEvent = appBehavior.adRateCardSourceEvent,
        )
    }
}
