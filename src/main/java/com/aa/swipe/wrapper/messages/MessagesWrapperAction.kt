/*
 * Enumerates the MviAction events the messages wrapper receives: screen start, notification
 * permission flow, push banner, rate card purchase, read receipts, drafts and toast.
 */
package com.aa.swipe.wrapper.messages

import android.content.Context
import com.aa.swipe.mvi.vm.MviAction

sealed class MessagesWrapperAction : MviAction() {
    data class ScreenStarted(val context: Context) : MessagesWrapperAction()
    data class EnableNotificationsClicked(val context: Context) : MessagesWrapperAction()
    /**
     * granted carries the permission outcome, so one action covers both allow and deny.
     */
    data class NotificationPermissionResult(val context: Context, val granted: Boolean) :
        MessagesWrapperAction()
    data object PushBannerDismissed : MessagesWrapperAction()
    data object RateCardPurchaseSucceeded : MessagesWrapperAction()
    /**
     * lastMessageId is nullable, so a conversation without a last message can still be reported.
     */
    data class LastMessageChanged(
        val lastMessageId: String?,
        val isLastMessageFromMe: Boolean,
    ) : MessagesWrapperAction()
    data object ReadReceiptIconTapped : MessagesWrapperAction()
    data object ReadReceiptBannerTapped : MessagesWrapperAction()
    data object ReadReceiptBannerDismissed : MessagesWrapperAction()
    data object MessageDraftStarted : MessagesWrapperAction()
    data object SuccessToastShown : MessagesWrapperAction()
}
