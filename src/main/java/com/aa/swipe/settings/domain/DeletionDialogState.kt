package com.aa.swipe.settings.domain

import billing.types.SubscriptionTypeCode

/**
 * What the account-deletion dialog shows, as [DeletionStateResolver] works it out: deletion
 * allowed, blocked by a subscription that is still active or renews (through the store, or billed
 * elsewhere, with its type), or unknown when the eligibility check failed.
 */
sealed class DeletionDialogState {
    object Unknown : DeletionDialogState()

    object DeletionAllowed : DeletionDialogState()

    object SubStillActive : DeletionDialogState()

    object SubHasAutoRenewal : DeletionDialogState()

    data class SubHasAutoRenewalForNonBilling(val subscriptionType: SubscriptionTypeCode) : DeletionDialogState()
}
