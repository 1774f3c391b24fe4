/*
 * Supplies billing objects to Hilt in the activity-retained component: a BillingManager built from
 * the application context, ApiClient and EventTrackingManager, and a PackagePurchaser that is the
 * consumable purchaser around that manager.
 */
package com.aa.swipe.billing.di

import android.content.Context
import com.aa.swipe.billing.BillingManager
import com.aa.swipe.billing.domain.purchasers.BillingConsumablePurchaser
import com.aa.swipe.billing.domain.purchasers.PackagePurchaser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import network.ApiClient
import com.aa.swipe.analytics.domain.EventTrackingManager

@ExperimentalCoroutinesApi
@FlowPreview
@InstallIn(ActivityRetainedComponent::class)
@Module
class BillingModule {
    @Provides
    fun provideBillingManager(
        @ApplicationContext context: Context,
        dataProviderManager: ApiClient,
        eventTrackingManager: EventTrackingManager,
    ) = BillingManager(context, dataProviderManager, eventTrackingManager)

    /**
     * This method has no scope annotation, so each request builds a new purchaser; null is passed
     * as the base class's optional PackagePurchaser argument.
     */
    @Provides
    fun providePackagePurchaser(
        billingManager: BillingManager,
        eventTrackingManager: EventTrackingManager,
    ): PackagePurchaser =
        BillingConsumablePurchaser(billingManager, eventTrackingManager, null)
}
