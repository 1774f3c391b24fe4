package com.aa.swipe.v3.subscriptionsummary.di

import util.OptionalDefaults
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository
import java.util.Optional
import subscription.SubscriptionSummaryFacade

interface SubscriptionSummaryFacadeModule {

    companion object {

        /**
         * Picks between an optional override facade and the default SubscriptionSummaryRepository.
         */
        fun resolve(
            override: Optional<SubscriptionSummaryFacade>,
            default: SubscriptionSummaryRepository,
        ): SubscriptionSummaryFacade = OptionalDefaults.resolve(override, default)
    }
}
