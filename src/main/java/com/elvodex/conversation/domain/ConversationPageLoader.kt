/*
 * Fetches a conversation page from InteractionsRepository on the provider's compute context. It
 * hands back the same ApiResponse, changing at most one message in it.
 */
package com.elvodex.conversation.domain

import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.retrofit.ApiResponse
import kotlinx.coroutines.withContext
import app.affinity.filter.AffinityMessageFilter
import app.coroutine.scope.CoroutineScopeProvider

class ConversationPageLoader(
    private val interactionsRepo: InteractionsRepository,
    private val isReadReceiptVisibleFacade: ReadReceiptBannerPolicy,
    private val scope: CoroutineScopeProvider,
) {

    /**
     * Loads one page of a conversation and decides whether the read receipt icon is shown
     * on the first message of a filtered type, if that message was sent.
     */
    suspend fun loadConversation(userId: String, pageIndex: Int, count: Int): ApiResponse<Conversation> {
        return withContext(scope.computeContext) {
            val conversationResponse = interactionsRepo.getConversation(userId, pageIndex, count)
            // A response with null data is returned untouched.
            val conversation = conversationResponse.data ?: return@withContext conversationResponse
            // Only the first message whose type is in the filtered set counts. If that message was
            // received, the method returns even when a later filtered message was sent, so a page
            // of [received, sent] leaves both flags alone.
            val message = conversation.messages?.firstOrNull {
                AffinityMessageFilter.getFilteredMessageTypes().contains(it.type)
            } ?: return@withContext conversationResponse
            if (message.direction != MessageDirection.Sent) {
                return@withContext conversationResponse
            }

            val showIcon = isReadReceiptVisibleFacade.shouldShowIcon(conversation)
            // Sets the flag on the message object inside conversationResponse, so returning the
            // same response carries the change.
            message.showReadReceiptIcon = showIcon

            conversationResponse
        }
    }
}
