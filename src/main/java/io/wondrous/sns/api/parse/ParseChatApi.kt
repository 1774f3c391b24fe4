/*
 * Gives access to named group chats in two ways. The first is one-shot "sns-chat" cloud functions,
 * sent through ParseRequest and the injected ParseClient, which read messages, fetch or create a
 * chat, send text and page through participants. The second is three live event streams, for
 * participants, chat messages and gift messages, all served by one shared RxLiveQuery. Each stream
 * queries its Parse class filtered by the "chatName" column and also passes the chat name as the
 * first argument to events.
 */
package io.wondrous.sns.api.parse

import android.content.Context
import com.parse.ParseQuery
import io.wondrous.sns.api.parse.model.ParseSnsChat
import io.wondrous.sns.api.parse.model.ParseSnsChatMessage
import io.wondrous.sns.api.parse.model.ParseSnsChatParticipant
import io.wondrous.sns.api.parse.model.ParseSnsGiftMessage
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Inject
import javax.inject.Singleton
import livequery.LiveQueryEvent
import io.reactivex.Flowable
import io.reactivex.Single
import rxlivequery.RxLiveQuery

@Singleton
class ParseChatApi @Inject constructor(
    private val parseClient: ParseClient,
    context: Context,
    logger: SnsLogger,
) {

    /**
     * Built once from the context and logger and shared by all three event streams for the life of
     * this singleton.
     */
    private val rxLiveQuery = RxLiveQuery(context, logger)

    /**
     * The chat name is sent under the key "groupName", as in every cloud call in this class.
     */
    fun getMessages(chatName: String): Single<List<ParseSnsChatMessage>> =
            ParseRequest.function("sns-chat:getMessages")
                    .param("groupName", chatName)
                    .single(parseClient)

    fun getChatByName(chatName: String): Single<ParseSnsChat> =
            ParseRequest.function("sns-chat:getChatByName")
                    .param("groupName", chatName)
                    .single(parseClient)

    /**
     * The other participants' ids go as one list parameter next to the group name.
     */
    fun createChat(groupName: String, otherUserIds: List<String>): Single<ParseSnsChat> =
            ParseRequest.function("sns-chat:createChat")
                    .param("groupName", groupName)
                    .param("otherUserIds", otherUserIds)
                    .single(parseClient)

    fun sendText(groupName: String, message: CharSequence): Single<ParseSnsChatMessage> =
            ParseRequest.function("sns-chat:sendText")
                    .param("groupName", groupName)
                    .param("message", message)
                    .single(parseClient)

    /**
     * Here score is required and has no "0" fallback as in the bouncer listing. The page of
     * participants comes back as an untyped map.
     */
    fun getParticipants(groupName: String, score: String, pageSize: Int): Single<Map<String, Any>> =
            ParseRequest.function("sns-chat:getParticipantsByName")
                    .param("groupName", groupName)
                    .param("score", score)
                    .param("pageSize", pageSize)
                    .single(parseClient)

    /**
     * Only participant rows whose "chatName" equals the given name match the query. The same name
     * is also the first argument to events.
     */
    fun participantEvents(
        chatName: String
    ): Flowable<LiveQueryEvent<ParseSnsChatParticipant>> =
            rxLiveQuery
                    .events(
                            chatName,
                            ParseQuery.getQuery(ParseSnsChatParticipant::class.java)
                                    .whereEqualTo("chatName", chatName)
                    )

    /**
     * Follows the participant stream pattern, filtering ParseSnsChatMessage rows by "chatName".
     */
    fun chatMessageEvents(
        chatName: String
    ): Flowable<LiveQueryEvent<ParseSnsChatMessage>> =
        rxLiveQuery.events(
            chatName,
            ParseQuery.getQuery(ParseSnsChatMessage::class.java)
                .whereEqualTo("chatName", chatName)
        )

    /**
     * Follows the same pattern for ParseSnsGiftMessage rows in the named chat.
     */
    fun giftMessageEvents(
        chatName: String
    ): Flowable<LiveQueryEvent<ParseSnsGiftMessage>> =
        rxLiveQuery.events(
            chatName,
            ParseQuery.getQuery(ParseSnsGiftMessage::class.java)
                .whereEqualTo("chatName", chatName)
        )
}
