package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBackgroundVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBattleFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsContestsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsFaceMaskVideoFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGoalsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsMultiGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextDateFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsPollsFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsUnknownFeature
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTopPickSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.data.api.converter.CommonConverter
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UnlockableProductData
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.SnsBattlesFeature
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.broadcast.guest.SnsGuestFeature
import io.wondrous.sns.data.model.goals.SnsGoalsFeature
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.UserLevelProfile
import io.wondrous.sns.data.model.metadata.SnsBroadcastFeature
import io.wondrous.sns.data.model.metadata.SnsUnknownFeature
import io.wondrous.sns.data.model.multiguest.metadata.SnsMultiGuestFeature
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.polls.SnsPollsFeature
import io.wondrous.sns.data.model.sharedchat.GiftSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.ImageLikeSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.PhotoSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage
import io.wondrous.sns.data.model.sharedchat.StickerSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.TopPickSharedChatMessage
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage
import io.wondrous.sns.data.model.videofeatures.SnsVideoFeature
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import io.wondrous.sns.data.sharedchat.store.TmgDbSharedChatMessage
import java.text.NumberFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no mutable state of its own, so a single shared instance serves all callers.
 */
@Singleton
internal class TmgConverter @Inject constructor(
    private val dpiResolver: TmgDpiResolver,
    private val numberFormat: NumberFormat
) {

    @Deprecated("""
        All the API responses must be merged inside repositories and not used directly.
        For more details please see how [TmgSnsContestsBroadcastFeature] is implemented.
        """)
    /**
     * meanDeltaInSeconds is only used by the battle branch.
     */
    fun convertFeature(feature: TmgSnsBroadcastFeature, tag: SnsTag? = null, meanDeltaInSeconds: Long): SnsBroadcastFeature {
        // One action is parsed up front and shared by every branch, so all features report the
        // same incompatible action.
        val action = UnsupportedFeatureAction.from(feature.incompatibleAction)
        return when(feature) {
            is TmgSnsBattleFeature -> {
                // With no tag supplied, the battle's own tag is used as both values of the SnsTag.
                val tagToUse = tag ?: SnsTag(feature.battle.tag, feature.battle.tag)
                val battle = convertBattle(feature.battle, tagToUse, meanDeltaInSeconds)
                SnsBattlesFeature(battle, "battles", action)
            }
            is TmgSnsNextDateFeature -> SnsNextDateFeature(toNextDateGameData(feature.payload.gameData),
                    toDateNightEventStatus(feature.payload.dateNightStatus), toSnsNextDateContestantData(feature.payload.contestantData),
                    feature.payload.participantCount, "nextDate", action)
            is TmgSnsNextGuestFeature -> {
                toNextGuestFeature(feature)
            }
            is TmgSnsPollsFeature -> SnsPollsFeature(toPoll(feature.polls), "polls", action)
            is TmgSnsFaceMaskVideoFeature -> SnsVideoFeature("facemask", action, feature.incompatibleActionByNetwork.mapValues { UnsupportedFeatureAction.from(it.value) })
            is TmgSnsBackgroundVideoFeature -> SnsVideoFeature("background", action, feature.incompatibleActionByNetwork.mapValues { UnsupportedFeatureAction.from(it.value) })
            is TmgSnsGuestFeature -> SnsGuestFeature(feature.type, action, toGuestSettings(feature.settings))
            is TmgSnsUnknownFeature -> SnsUnknownFeature(feature.type, action)
            is TmgSnsContestsBroadcastFeature -> SnsUnknownFeature(feature.type, action)
            is TmgSnsGoalsFeature -> {
                SnsGoalsFeature(goal = convertGoal(feature.goal), "goals", action = action)
            }
            is TmgSnsMultiGuestFeature -> SnsMultiGuestFeature("multiGuest", action = action)
            else -> error("Unable to convert feature type ${feature.incompatibleAction}")
        }
    }

    fun toSharedChatMessage(
        msg: TmgSharedChatMessage,
        conversationId: String
    ): SharedChatMessage {
        // Seconds are widened to milliseconds in Long arithmetic, so 90 becomes 90000. This must
        // match the conversion in toDbSharedChatMessage so live and stored copies of a message
        // carry the same time.
        val timeStamp = Date(msg.timeStampInSeconds * 1000L)
        return parseSharedChatBody(msg.type, msg.body).let { body ->
            when(body) {
                is TmgTextSharedChatBody -> {
                    TextSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.text)
                }
                is TmgPhotoSharedChatBody -> {
                    PhotoSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.photoUrl)
                }
                is TmgImageLikeSharedChatBody -> {
                    ImageLikeSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.url, body.text)
                }
                is TmgGiftSharedChatBody -> {
                    GiftSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.giftId)
                }
                is TmgTopPickSharedChatBody -> {
                    TopPickSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.imageUrl, body.answerText)
                }
                is TmgStickerSharedChatBody -> {
                    StickerSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.stickerUrl)
                }
                is TmgUnknownSharedChatBody -> {
                    UnsupportedSharedChatMessage(msg.id, msg.senderId, conversationId, timeStamp, body.toString())
                }
            }
        }
    }

    /**
     * The streamer and viewer levels are each resolved against the matching half of the catalog.
     */
    fun toUserLevelProfile(profileLevelResponse: TmgUserLevelProfileResponse, levelCatalog: LevelCatalog) =
            UserLevelProfile(toUserLevel(profileLevelResponse.streamer, levelCatalog.streamer),
                    toUserLevel(profileLevelResponse.viewer, levelCatalog.viewer))

    /**
     * allowRepeats is parsed from its raw API value. Unmapped values are handled by
     * NextGuestAllowRepeats.fromApiValue.
     */
    fun toNextGuestGameData(message: TmgNextGuestUpdatedMessage) = NextGuestGameData(
        id = message.gameId,
        allowRepeats = NextGuestAllowRepeats.fromApiValue(message.allowRepeats)
    )

    /**
     * Gender parsing is delegated to CommonConverter so both directions share one mapping with
     * toApiGender.
     */
    fun toGender(apiValue: String?): Gender? = CommonConverter.genderFromApi(apiValue)

    /**
     * Mirrors toSharedChatMessage branch for branch. A new body type has to be added to both
     * mappings.
     */
    fun toSharedChatMessageFromDb(msg: TmgDbSharedChatMessage): SharedChatMessage =
        parseSharedChatBody(msg.type, msg.body).let { body ->
            when (body) {
                is TmgTextSharedChatBody -> {
                    TextSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.text)
                }
                is TmgPhotoSharedChatBody -> {
                    PhotoSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.photoUrl)
                }
                is TmgImageLikeSharedChatBody -> {
                    ImageLikeSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.url, body.text)
                }
                is TmgGiftSharedChatBody -> {
                    GiftSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.giftId)
                }
                is TmgTopPickSharedChatBody -> {
                    TopPickSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.imageUrl, body.answerText)
                }
                is TmgStickerSharedChatBody -> {
                    StickerSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, body.stickerUrl)
                }
                is TmgUnknownSharedChatBody -> {
                    // Unlike the live path, this keeps the stored raw body text rather than the
                    // parsed body's string form.
                    UnsupportedSharedChatMessage(msg.messageId, msg.senderId, msg.conversationId, msg.timeStamp, msg.body.toString())
                }
                else -> throw IllegalArgumentException("Unable to convert shared message type: ${TmgDbSharedChatMessage::class.java.simpleName}")
            }
        }

    /**
     * Both the response and the catalog are needed. If either is null, the result is null.
     */
    fun toUserLevelProfileOrNull(response: TmgUserLevelProfileResponse?, catalog: LevelCatalog?): UserLevelProfile? {
        return if (response != null && catalog != null) {
            toUserLevelProfile(response, catalog)
        } else {
            null
        }
    }

    /**
     * A missing photo becomes ProfilePhoto.EMPTY rather than null, so callers never get a null
     * photo from here.
     */
    fun toProfilePhotoOrEmpty(photo: TmgProfilePhoto?): ProfilePhoto {
        return if (photo == null) {
            ProfilePhoto.EMPTY
        } else {
            toProfilePhoto(photo)
        }
    }

    fun toApiGender(gender: Gender?): String? = CommonConverter.genderToApi(gender)

    fun toDbSharedChatMessage(msg: TmgSharedChatMessage, conversationId: String) =
        TmgDbSharedChatMessage(
            messageId = msg.id,
            conversationId = conversationId,
            senderId = msg.senderId,
            type = msg.type,
            timeStamp = Date(TimeUnit.SECONDS.toMillis(msg.timeStampInSeconds)),
            body = msg.body
        )

    fun toSnsUserWarning(message: TmgUserWarningMessage) = SnsUserWarning(
        message.userWarning.id,
        message.userWarning.title,
        message.userWarning.message,
        message.userWarning.reason,
        message.userWarning.actionText,
        message.userWarning.type
    )



    /**
     * The purchase cost is converted once and reused both as the product's cost and as the source
     * of the formatted amount from the injected NumberFormat.
     */
    private fun toUnlockableProduct(item: UnlockablesResponseItem, userInventory: UserInventory, workingDir: String): UnlockableProduct {
        val purchase = convertProductCost(item.purchase)
        return UnlockableProductData(
            item.productId,
            purchase,
            convertProductCost(item.exchange),
            item.details.gesture,
            item.productSku,
            item.details.displayName,
            item.details.imageUrl,
            item.details.title,
            item.details.startDate,
            item.details.endDate,
            item.details.tags.toSet(),
            item.requiresAny.toSet(),
            convertUnlockableHint(item.details),
            item.sortWeight,
            item.isPurchasable,
            toUnlockableProductState(item, userInventory),
            findLocalFile(workingDir, item.details.imageUrl),
            numberFormat.format(purchase.amount)
        )
    }

    /**
     * Items for which toGestureProduct returns null are skipped, and the rest keep their input
     * order. An empty input gives an empty list.
     */
    fun toGestureProducts(items: List<UnlockablesResponseItem>,
                          userInventory: UserInventory,
                          workingDir: String): List<GestureProduct> {
        return ArrayList<GestureProduct>().apply {
            items.forEach {
                toGestureProduct(it, userInventory, workingDir)?.let { add(it) }
            }
        }
    }

}
