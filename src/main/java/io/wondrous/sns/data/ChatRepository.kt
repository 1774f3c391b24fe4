/*
 * Declares group chat operations: creating a chat, looking one up by name, paging participants,
 * sending text and loading messages. One-shot calls return Single, and live message, participant
 * and gift updates return a Flowable of ChatEvent. Chats are addressed by groupName in some
 * methods and by chatName in others.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.reactivex.Flowable
import io.reactivex.Single

interface ChatRepository {

    @CheckResult
    fun createChat(
        groupName: String,
        otherUserIds: List<String?>
    ): Single<SnsChat>

    @CheckResult
    fun getChatByName(chatName: String): Single<SnsChat?>

    @CheckResult
    fun getParticipants(
        groupName: String,
        score: String,
        pageSize: Int
    ): Single<Page<SnsChatParticipant>>

    @CheckResult
    fun sendText(
        groupName: String,
        message: CharSequence
    ): Single<SnsChatMessage>

    @CheckResult
    fun getChatMessages(chatName: String): Single<List<SnsChatMessage>>

    fun getParticipant(
        objectId: String,
        chatName: String
    ): Single<SnsChatParticipant?>

    @CheckResult
    fun messageEvents(chatName: String): Flowable<ChatEvent<SnsChatMessage>>

    @CheckResult
    fun participantEvents(chatName: String): Flowable<ChatEvent<SnsChatParticipant?>>

    @CheckResult
    fun giftEvents(chatName: String): Flowable<ChatEvent<SnsGiftMessage>>
}
