/*
 * Implements ChatRepository over a Parse chat API, passing each API result or live event through
 * the shared converter into app models. One-shot calls return Singles. Gift, message and
 * participant events are Flowables of ChatEvent, each pairing a converted object with its
 * converted event. getParticipant does not call the API and instead reads the participant through
 * a Parse object reference.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.api.parse.ParseChatApi
import io.wondrous.sns.api.parse.model.ParseSnsChatParticipant
import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatMessage
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftMessage
import io.reactivex.Flowable
import io.reactivex.Single

internal class ParseChatRepository(
        private val converter: ParseConverter,
        private val api: ParseChatApi
) : ChatRepository {

    override fun createChat(groupName: String, otherUserIds: List<String?>): Single<SnsChat> {
        // Null ids are dropped before the request, so a list holding only nulls sends an empty
        // list.
        return api.createChat(groupName, otherUserIds.filterNotNull())
                .map { converter.convert(it) }
    }

    override fun getChatByName(chatName: String): Single<SnsChat?> {
        return api.getChatByName(chatName)
                .map { converter.convert(it) }
    }

    override fun getChatMessages(chatName: String): Single<List<SnsChatMessage>> {
        return api.getMessages(chatName)
                .map { it.map { converter.convert(it) } }
    }

    /**
     * createWithoutData gives a reference by id alone. If its data is already available, it is
     * converted at once. Otherwise fromCallable defers the blocking fetch until subscription and
     * runs it on the subscribing thread.
     */
    override fun getParticipant(objectId: String, chatName: String): Single<SnsChatParticipant?> =
            ParseObject.createWithoutData(ParseSnsChatParticipant::class.java, objectId).let {
                when {
                    it.isDataAvailable -> Single.just(converter.convert(it))
                    else -> Single.fromCallable { (it.fetch() as ParseSnsChatParticipant).let(converter::convert) }
                }
            }

    override fun getParticipants(groupName: String, score: String, pageSize: Int): Single<Page<SnsChatParticipant>> {
        return api.getParticipants(groupName, score, pageSize)
                .map {
                    // Reads the items from the response's "participants" field and keeps the
                    // collection's score beside the converted list in the Page.
                    ParseCollection<ParseSnsChatParticipant>(it, "participants").let {
                        Page(it.itemList.map { converter.convert(it) }, it.score)
                    }
                }
    }

    override fun giftEvents(chatName: String): Flowable<ChatEvent<SnsGiftMessage>> {
        return api.giftMessageEvents(chatName).map {
            // Each live event becomes a ChatEvent holding the converted object and the converted
            // event.
            ChatEvent(converter.convert(it.parseObject), converter.convert(it.event))
        }
    }

    override fun messageEvents(chatName: String): Flowable<ChatEvent<SnsChatMessage>> {
        return api.chatMessageEvents(chatName).map {
            ChatEvent(converter.convert(it.parseObject), converter.convert(it.event))
        }
    }

    override fun participantEvents(chatName: String): Flowable<ChatEvent<SnsChatParticipant?>> {
        return api.participantEvents(chatName).map {
            ChatEvent(converter.convert(it.parseObject), converter.convert(it.event))
        }
    }

    override fun sendText(groupName: String, message: CharSequence): Single<SnsChatMessage> {
        return api.sendText(groupName, message)
                .map { converter.convert(it) }
    }
}
