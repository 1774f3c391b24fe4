package com.aa.swipe.billing.manage.vm

import androidx.lifecycle.ViewModel
import billing.types.SubscriptionTypeCode
import com.aa.swipe.billing.repository.BillingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The member's subscription as the manage screens read it: the plan type they show, and whether the member's
 * subscription renews on its own (the first subscription the billing service lists).
 */
class ManageBillingViewModel(private val billingRepository: BillingRepository) : ViewModel() {
    var subscriptionType: SubscriptionTypeCode = SubscriptionTypeCode.None
        private set

    fun setSubscriptionType(type: SubscriptionTypeCode) {
        subscriptionType = type
    }

    fun getSubscriptionState(): Flow<Boolean> = flow {
        emit(billingRepository.getSubscriptions().data?.items?.firstOrNull()?.isAutoRenewActive == true)
    }
}
