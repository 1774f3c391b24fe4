/*
 * Chooses the SubscriptionSummaryStore binding. It passes an optional override and a
 * SubscriptionSummaryRepository default to OptionalDefaults.resolve, then returns the result typed
 * as the store interface.
 */
package com.aa.swipe.v3.subscriptionsummary.di

import app.util.OptionalDefaults
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository
import java.util.Optional
import subscription.SubscriptionSummaryStore

interface SubscriptionSummaryFacadeModule {

    companion object {

        fun resolve(
            override: Optional<SubscriptionSummaryStore>,
            default: SubscriptionSummaryRepository,
        ): SubscriptionSummaryStore = OptionalDefaults.resolve(override, default)
    }
}
