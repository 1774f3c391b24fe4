/*
 * Turns a broadcast's metadata stream into gift chat messages. The broadcastMetadata stream is
 * chained with the CustomizableGiftMessage class. A metadata item is paired with the participant
 * looked up by its participantId in the same broadcast. The pair is then wrapped in an anonymous
 * SnsGiftMessage. The broadcast id serves as both chat name and message name, and the gift id
 * serves as the message text. The customizable text comes from the metadata's customization info.
 */
package io.wondrous.sns.customizable

import io.wondrous.sns.data.ChatRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.customizable.CustomizableGiftDataSource
import io.wondrous.sns.data.model.SnsChat
import io.wondrous.sns.data.model.SnsChatParticipant
import io.wondrous.sns.data.model.SnsGiftAward
import io.wondrous.sns.data.model.SnsGiftMessage
import io.wondrous.sns.data.model.customizable.CustomizableGiftMessage
import io.wondrous.sns.data.model.customizable.GiftCustomizationInfo

import java.util.Date

import javax.inject.Inject

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class CustomizableGiftDataSourceImpl @Inject constructor(
    private val metadataRepository: MetadataRepository,
    private val chatRepository: ChatRepository
) : CustomizableGiftDataSource {

    override fun getMetaDataConvertedObserver(broadcastId: String): Flowable<SnsGiftMessage> =
        metadataRepository.broadcastMetadata(broadcastId)
            .r0(CustomizableGiftMessage::class.java)
            .T { metadata ->
                chatRepository.getParticipant(metadata.participantId, broadcastId).d0().V1(BackpressureStrategy.LATEST)
                    .k0 { participant -> Pair(metadata, participant) }
            }.k0 { (metadata, participant) ->
                object : SnsGiftMessage {

                    // A fixed type string marks these messages as customizable gifts.
                    override fun getType(): String = "customizable-gift"

                    // A new chat object is built on each call. It is named after the broadcast and
                    // reported as not private.
                    override fun getChat(): SnsChat {
                        return object : SnsChat {
                            override fun getName(): String = broadcastId
                            override fun isPrivate(): Boolean = false
                        }
                    }

                    override fun getName(): String = broadcastId

                    override fun getCreatedAt(): Date = metadata.createdAt

                    override fun getParticipant(): SnsChatParticipant = participant

                    // The message text holds the gift id, not user text. The user's text is
                    // exposed separately by getCustomizableText.
                    override fun getText(): String = metadata.giftId

                    override fun getDestinationUserId(): String = metadata.recipientUser

                    override fun getSenderNetworkUserId(): String = metadata.senderUserId

                    // No award or source group is derived from the metadata, so both are null.
                    override fun getGiftAward(): SnsGiftAward? = null

                    override fun getSourceGroupName(): String? = null
                    override fun getCustomizableText(): String? {
                        // With no customization info, the customizable text is null.
                        val info: GiftCustomizationInfo? = metadata.metadata.customizationInfo
                        return info?.text
                    }
                }
            }
}
