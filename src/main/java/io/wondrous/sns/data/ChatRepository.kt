package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import nj.c_2
import nj.h_2

/**
 * Chats are addressed by group or chat name, not by an object id.
 */
interface ChatRepository {

    @CheckResult
    fun createChat(
        groupName: String,
        otherUserIds: List<String?>
    ): h_2<SnsChat>

    @CheckResult
    fun getChatByName(chatName: String): h_2<SnsChat?>

    @CheckResult
    fun getParticipants(
        groupName: String,
        score: String,
        pageSize: Int
    ): h_2<Page<SnsChatParticipant>>

    @CheckResult
    fun sendText(
        groupName: String,
        message: CharSequence
    ): h_2<SnsChatMessage>

    @CheckResult
    fun getChatMessages(chatName: String): h_2<List<SnsChatMessage>>

    fun getParticipant(
        objectId: String,
        chatName: String
    ): h_2<SnsChatParticipant?>

    @CheckResult
    fun messageEvents(chatName: String): c_2<ChatEvent<SnsChatMessage>>

    /**
     * Participant events may carry a null participant.
     */
    @CheckResult
    fun participantEvents(chatName: String): c_2<ChatEvent<SnsChatParticipant?>>

    @CheckResult
    fun giftEvents(chatName: String): c_2<ChatEvent<SnsGiftMessage>>
}
