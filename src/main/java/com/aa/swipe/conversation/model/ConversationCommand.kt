/*
 * Defines the commands, all subtypes of MviCommand, for the conversation code: adding or loading
 * messages, navigation, dialogs, a rate card launch, scrolling and a permission request.
 * Payload-free commands are singletons. Data objects and data classes compare by value, while the
 * plain classes compare by identity.
 */
package com.aa.swipe.conversation.model

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.Message

sealed class ConversationCommand : MviCommand() {
    class AddMessages(
        val messages: List<Message>,
    ) : ConversationCommand()

    /**
     * Unlike AddMessages, this carries a single message rather than a list.
     */
    class AddMessageToList(
        val sentMessage: Message,
    ) : ConversationCommand()

    data object ShowMessageFailedToSend : ConversationCommand()
    data object CloseConversation : ConversationCommand()
    class ShowConnectionOptionsDialog(
        val connection: Connection,
    ) : ConversationCommand()

    class GoToUser(
        val userId: String,
        val mutualIntent: Int?,
    ) : ConversationCommand()

    /**
     * Being a data class, two instances with equal sourceOrigin are equal.
     */
    data class LaunchTierThreeRateCard(
        val sourceOrigin: SourceOrigin,
    ) : ConversationCommand()

    data object UpdateLatestMessageToIncludeReadReceiptIcon : ConversationCommand()
    data object RequestNotificationPermission : ConversationCommand()
    data object ScrollMessageToTop : ConversationCommand()
    class LoadMessages(
        val messages: List<Message>,
    ) : ConversationCommand()
}
