/*
 * Defines the closed set of actions the conversation code can dispatch, each a subtype of
 * MviAction. Events with no payload are singleton data objects, while those that need input carry
 * it as constructor fields. Because the class is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.aa.swipe.conversation.model

import com.aa.swipe.mvi.vm.MviAction
import kotlin.jvm.JvmStatic

sealed class ConversationAction : MviAction() {
    class UpdateMessage(val message: String) : ConversationAction() {
        companion object {
            /**
             * JvmStatic lets Java callers write UpdateMessage.updateMessage(text) without going
             * through Companion.
             */
            @JvmStatic
            fun updateMessage(text: CharSequence): UpdateMessage {
                return UpdateMessage(text.toString())
            }
        }
    }

    class RetrieveMessages(
        val markAsRead: Boolean,
    ) : ConversationAction()

    data object RealTimeMessageReceived : ConversationAction()
    data object SendMessage : ConversationAction()
    data object BackTapped : ConversationAction()
    data object UserTapped : ConversationAction()
    data object SendMessageTapped : ConversationAction()
    data object ShowConnectionOptionsTapped : ConversationAction()

    data object ReadReceiptBannerDismissed : ConversationAction()
    data object ReadReceiptBannerTapped : ConversationAction()
    data object ReadReceiptMessageIconTapped : ConversationAction()

    data object PushNotificationOptInBannerDismissed : ConversationAction()
    data object PushNotificationOptInBannerEnableTapped : ConversationAction()
    class CheckNotificationPermissionAndUpdateBanner(
        val notificationsEnabled: Boolean,
    ) : ConversationAction()
}
