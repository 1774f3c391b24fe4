package com.aa.swipe.settings.domain

import com.aa.swipe.R
import subscription.SubscriptionType

/**
 * Each state fixes the string resources for the account-deletion dialog. A null negativeResId
 * means no negative button resource, as in SubStillActive.
 */
sealed class DeletionDialogState(
    val messageResId: Int,
    val positiveResId: Int,
    val negativeResId: Int?
) {
    data object DeletionAllowed : DeletionDialogState(
        messageResId = R.string.delete_account_dialog_mesage,
        positiveResId = R.string.delete_account_dialog_positive,
        negativeResId = R.string.delete_account_dialog_negative
    )

    /**
     * Unknown uses the same message and buttons as SubHasAutoRenewal.
     */
    data object Unknown : DeletionDialogState(
        messageResId = R.string.delete_account_dialog_with_sub_message,
        positiveResId = 2131952381,
        negativeResId = 2131952380
    )

    data object SubHasAutoRenewal : DeletionDialogState(
        messageResId = R.string.delete_account_dialog_with_sub_message,
        positiveResId = 2131952381,
        negativeResId = 2131952380
    )

    /**
     * A data class rather than an object because it carries the subscription type, which may be
     * null and takes part in equality.
     */
    data class SubHasAutoRenewalForNonBilling(val subscriptionType: SubscriptionType?) : DeletionDialogState(
        messageResId = R.string.delete_account_dialog_with_sub_not_google_message,
        positiveResId = 2131952381,
        negativeResId = 2131952380
    )

    data object SubStillActive : DeletionDialogState(
        messageResId = R.string.delete_account_dialog_with_active_sub_message,
        positiveResId = 2131952817,
        negativeResId = null
    )
}
