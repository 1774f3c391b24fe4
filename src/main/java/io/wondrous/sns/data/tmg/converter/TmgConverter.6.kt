package io.wondrous.sns.data.tmg.converter

import com.google.gson.Gson
import io.wondrous.sns.api.tmg.announcement.model.TmgAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgContestAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgShowAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.exception.TmgGuidelineViolationException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgAccountLockedException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInsufficientBalanceException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgInvalidGiftException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgLimitExceededException
import io.wondrous.sns.api.tmg.exception.giftorders.TmgServiceUnavailableException
import io.wondrous.sns.api.tmg.exception.giftorders.battles.TmgBattleRoundExpiredException
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.inventory.model.TmgInventoryResponseItem
import io.wondrous.sns.api.tmg.profile.model.TmgCounters
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallData
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallGiftResponse
import io.wondrous.sns.api.tmg.videocall.response.TmgVideoCallSettingsResponse
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.GiftsConfig
import io.wondrous.sns.data.config.IncentivizedVideoConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.VerificationConfig
import io.wondrous.sns.data.config.internal.TmgGiftsConfig
import io.wondrous.sns.data.config.internal.TmgIncentivizedVideoConfig
import io.wondrous.sns.data.config.internal.TmgSocialsConfig
import io.wondrous.sns.data.config.internal.TmgVerificationConfig
import io.wondrous.sns.data.exception.GuidelineViolationException
import io.wondrous.sns.data.exception.InsufficientBalanceException
import io.wondrous.sns.data.exception.LimitExceededException
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import io.wondrous.sns.data.exception.giftorders.AccountLockedException
import io.wondrous.sns.data.exception.giftorders.BattleRoundExpiredException
import io.wondrous.sns.data.exception.giftorders.GiftInvalidException
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgVideoCallDataMessage
import io.wondrous.sns.data.messages.TmgVideoCallGiftMessage
import io.wondrous.sns.data.messages.TmgVideoCallRealtimeMessage
import io.wondrous.sns.data.model.Shoutout
import io.wondrous.sns.data.model.ShoutoutConfig
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsCounters
import io.wondrous.sns.data.model.SnsVerificationBadge
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.UserInventoryData
import io.wondrous.sns.data.model.announcement.Announcement
import io.wondrous.sns.data.model.announcement.FeedbackAnnouncement
import io.wondrous.sns.data.model.announcement.ShowAnnouncement
import io.wondrous.sns.data.model.broadcast.guest.GuestSettings
import io.wondrous.sns.data.model.broadcast.guest.GuestSettingsChangedMessage
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalAction
import io.wondrous.sns.data.model.goals.GoalUpdateMessage
import io.wondrous.sns.data.model.offers.SpecialOffer
import io.wondrous.sns.data.model.offers.SpecialOfferCallout
import io.wondrous.sns.data.model.videocall.EncryptedSharedSecret
import io.wondrous.sns.data.model.videocall.GiftValue
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallCancelMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallEndMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallGiftResponse
import io.wondrous.sns.data.model.videocall.VideoCallLeaveMessage
import io.wondrous.sns.data.model.videocall.VideoCallRejectMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.model.videocall.VideoCallTimeoutMessage
import io.wondrous.sns.data.offers.TmgSpecialOffer
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation
import io.wondrous.sns.logger.SnsLogger
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.funktionale.option.Option

@Singleton
class TmgConverter @Inject constructor(
    val logger: SnsLogger,
    val serverDelayManager: ServerDelayManager,
    val dpiResolver: TmgDpiResolver,
    val gson: Gson
) {

    val numberFormat = NumberFormat.getIntegerInstance()

    val digest = MessageDigest.getInstance("MD5")

    fun toSharedChatConversation(
        realtimeMessage: TmgRealtimeSharedChatMessage,
        messageCount: Int,
        isRead: Boolean
    ): TmgSharedChatConversation {

        val conversation = TmgSharedChatConversation(
            id = realtimeMessage.conversationId,
            name = realtimeMessage.sharedChatData.name,
            lastMessageId = realtimeMessage.message.lastMessageId,
            lastMessageTimestamp = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.message.timestampSeconds)),
            isRequesting = realtimeMessage.sharedChatData.isRequest,
            isRead = isRead,
            topPickDate = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.topPickTime ?: 0)),
            matchDate = Date(TimeUnit.SECONDS.toMillis(realtimeMessage.sharedChatData.matchedTime ?: 0)),
            messageCount = messageCount
        )
        return conversation
    }

    fun getBadgeName(badge: TmgVerificationBadge) = when (badge.type) {
        "face_age" -> "age"
        "face_catphishing" -> "catphishing"
        "face_voluntary" -> "voluntary"
        "face_liveness" -> "liveness"
        "photo_id_age" -> "photo_id"
        else -> "unknown"
    }

    fun List<Announcement>.addFeedbackAnnouncement(destination: String) =
            toMutableList().apply {
                add(FeedbackAnnouncement(destination))
            }.toList()

    fun toGiftsConfig(config: ConfigContainer): GiftsConfig = TmgGiftsConfig(config)

    fun toShoutout(response: ShoutoutSendResponse) = Shoutout(response.shoutoutId)

    fun toVerificationBadges(verificationBadges: List<TmgVerificationBadge>?): List<SnsVerificationBadge> {
        return verificationBadges?.map {
            SnsVerificationBadge(getBadgeName(it), it.grantDate)
        } ?: listOf()
    }

    fun toGoalUpdateMessage(response: TmgGoalUpdateMessage): GoalUpdateMessage {
        val goal = Goal(
            id = response.id,
            title = response.title,
            target = toGoalTarget(response.goal),
            amountReached = response.amountReached,
            action = when (response.type) {
                MessageType.GOAL_CANCELED -> GoalAction.CANCEL
                MessageType.GOAL_CREATED -> GoalAction.CREATE
                MessageType.GOAL_SUCCESSFUL -> GoalAction.SUCCESSFUL
                MessageType.GOAL_UPDATED -> GoalAction.UPDATE
                else -> GoalAction.NONE
            }
        )

        return GoalUpdateMessage(response.type, goal)
    }

    fun toShoutoutConfig(config: ShoutoutConfigResponse): ShoutoutConfig {
        return ShoutoutConfig(
            minDiamonds = config.purchase.price,
            productId = config.productId
        )
    }

    fun toVerificationConfig(config: ConfigContainer): VerificationConfig = TmgVerificationConfig(config)

    fun joinUrl(baseUrl: String?, path: String?): String? {
        return if (baseUrl.isNullOrBlank() || path.isNullOrBlank()) {
            null
        } else {
            baseUrl.trimEnd(*charArrayOf()) + "/" + path.trimStart(*charArrayOf())
        }
    }

    fun toGuestSettings(settings: TmgGuestSettings?) =
            GuestSettings(Companion.parseLayout(settings?.display))

    fun toShowAnnouncement(announcement: TmgShowAnnouncement): ShowAnnouncement? {
        TmgUserId.parse(announcement.details.userId)?.let {
            return ShowAnnouncement(
                    id = announcement.id,
                    banner = announcement.details.bannerUrl(dpiResolver.getResolvedDpi().toString()),
                    timestamp = announcement.details.startTimeMillis,
                    endTimestamp = announcement.details.endTimeMillis,
                    broadcaster = it,
                    url = announcement.details.webPageUrl
            )
        }
        return null
    }

    fun toVideoCallGiftResponse(message: TmgVideoCallGiftResponse) = VideoCallGiftResponse(
        id = message.id,
        giftValue = GiftValue(message.exchange.type, message.exchange.price)
    )

    fun toAnnouncement(announcement: TmgAnnouncement): Announcement? {
        return when (announcement) {
            is TmgWebLinkAnnouncement -> convertWebLinkAnnouncement(announcement)
            is TmgShowAnnouncement -> toShowAnnouncement(announcement)
            is TmgUserAnnouncement -> convertUserAnnouncement(announcement)
            is TmgContestAnnouncement -> convertContestAnnouncement(announcement)
            else -> null
        }
    }

    fun toGuestSettingsChangedMessage(message: TmgGuestSettingsChangedMessage) =
            GuestSettingsChangedMessage(toGuestSettings(message.settings))

    fun toSnsCounters(counters: TmgCounters?, battleWins: Int): SnsCounters {
        return if (counters != null) {
            SnsCounters(
                counters.lifeTimeDiamonds,
                counters.weekDiamonds,
                counters.totalFollowers,
                battleWins
            )
        } else {
            SnsCounters(0, 0, 0, battleWins)
        }
    }

    fun toVideoCallRealtimeMessage(message: TmgVideoCallRealtimeMessage): RealtimeMessage = when (message.type) {
        MessageType.VIDEO_CALL_ACCEPT_CALL -> VideoCallAcceptCallMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_CALL -> VideoCallCallMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_TIMEOUT -> VideoCallTimeoutMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_REJECT -> VideoCallRejectMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_LEAVE -> VideoCallLeaveMessage()
        MessageType.VIDEO_CALL_CANCEL -> VideoCallCancelMessage(toVideoCallData((message as TmgVideoCallDataMessage).payload))
        MessageType.VIDEO_CALL_GIFT -> VideoCallGiftRealtimeMessage(toVideoCallGiftResponse((message as TmgVideoCallGiftMessage).payload))
        MessageType.VIDEO_CALL_END -> VideoCallEndMessage()
        else -> {
            val exception = SnsException("Video Call Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
            logger.trackException(exception)
            message
        }
    }

    fun toAnnouncements(
        announcements: List<TmgAnnouncement>,
        feedbackOption: Option<String>
    ): List<Announcement> {
        val result = arrayListOf<Announcement>()
        announcements.forEach { announcement -> toAnnouncement(announcement)?.let { result.add(it) } }

        return if (feedbackOption.isDefined()) {
            result.addFeedbackAnnouncement(feedbackOption.get())
        } else {
            result
        }
    }

    fun toSocialsConfig(config: ConfigContainer): SocialsConfig = TmgSocialsConfig(config)

    fun toIncentivizedVideoConfig(config: ConfigContainer): IncentivizedVideoConfig = TmgIncentivizedVideoConfig(config)

    fun toVideoCallData(message: TmgVideoCallData) = VideoCallData(
        channelName = message.channelName,
        callerId = message.callerId,
        calleeId = message.calleeId,
        state = when (message.state) {
            "accepted" -> VideoCallState.ACCEPTED
            "rejected" -> VideoCallState.REJECTED
            "canceled" -> VideoCallState.CANCELLED
            "dialing" -> VideoCallState.DIALING
            else -> VideoCallState.NONE
        },
        broadcasterId = message.streamClientId.userId,
        streamId = message.streamClientId.streamId,
        publicKey = message.publicKey,
        encryptedSharedSecret = message.encryptedSharedSecret?.let { EncryptedSharedSecret(it) }
    )

    fun toSnsException(error: Throwable, giftRecipient: String): SnsException = when (error) {
        is TmgInvalidGiftException -> GiftInvalidException()
        is TmgInsufficientBalanceException -> InsufficientBalanceException()
        is TmgBattleRoundExpiredException -> BattleRoundExpiredException()
        is TmgAccountLockedException -> AccountLockedException(isBroadcaster = error.userId == giftRecipient)
        is TmgLimitExceededException -> LimitExceededException()
        is TmgServiceUnavailableException -> TemporarilyUnavailableException()
        is TmgGuidelineViolationException -> GuidelineViolationException()
        else -> SnsException("Unknown Exception")
    }

    fun toUserInventory(items: List<TmgInventoryResponseItem>): UserInventory {
        val inventoryItems =  items.map { it.productSku to it.quantity }.toMap()
        val badges = items.mapNotNull { badgeTierForKey(it.productSku) }
        return UserInventoryData(inventoryItems, badges)
    }

    fun toSpecialOffer(tmgSpecialOffer: TmgSpecialOffer): SpecialOffer {
        return SpecialOffer(
            calloutGift = SpecialOfferCallout(
                title = tmgSpecialOffer.calloutGift.title,
                description = tmgSpecialOffer.calloutGift.text
            ),
            calloutBuy = SpecialOfferCallout(
                title = tmgSpecialOffer.calloutBuy.title,
                description = tmgSpecialOffer.calloutBuy.text
            )
        )
    }

    fun toVideoCallSettingsResponse(message: TmgVideoCallSettingsResponse) =
            VideoCallSettingsResponse(message.acceptVideoCalls)

    fun toBadgeTier(tier: Int) = when (tier) {
        1 -> SnsBadgeTier.TIER_1
        2 -> SnsBadgeTier.TIER_2
        3 -> SnsBadgeTier.TIER_3
        4 -> SnsBadgeTier.TIER_4
        else -> SnsBadgeTier.TIER_NONE
    }
}
