/*
 * UI state for the manage-billing screen. Default disables the cancel button and leaves every
 * other field null or false. Loaded requires every field to be passed explicitly.
 */
package com.aa.swipe.billing.manage.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.Subscription
import subscription.SubscriptionType

/**
 * The private constructor means only the subclasses declared in this class can extend it.
 */
sealed class ManageBillingState private constructor(
    val cancelCtaEnabled: Boolean,
    val type: SubscriptionType? = null,
    val subscription: Subscription? = null,
    val paymentMethod: PaymentMethod? = null,
    val showConfirmDialog: Boolean = false,
    val cancelSubscriptionDialogResult: Boolean? = null,
) : MviState() {
    data object Default : ManageBillingState(cancelCtaEnabled = false)

    class Loaded(
        cancelCtaEnabled: Boolean,
        type: SubscriptionType?,
        subscription: Subscription?,
        paymentMethod: PaymentMethod?,
        showConfirmDialog: Boolean,
        cancelSubscriptionDialogResult: Boolean?,
    ) : ManageBillingState(
            cancelCtaEnabled = cancelCtaEnabled,
            type = type,
            subscription = subscription,
            paymentMethod = paymentMethod,
            showConfirmDialog = showConfirmDialog,
            cancelSubscriptionDialogResult = cancelSubscriptionDialogResult,
        )
}
