package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import gm.SnsLayouts
import hm.NetworkUserIds
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.model.TmgCurrencyBalance
import io.wondrous.sns.api.tmg.economy.model.UnlockablesDetails
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.profile.model.TmgRelations
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShow
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestions
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.CrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.SafetyConfig
import io.wondrous.sns.data.config.UnlockablesConfig
import io.wondrous.sns.data.config.internal.TmgCrossNetworkCompatibilityConfig
import io.wondrous.sns.data.config.internal.TmgSafetyConfig
import io.wondrous.sns.data.config.internal.TmgUnlockablesConfig
import io.wondrous.sns.data.economy.CurrencyBalance
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeCancelledMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessageWithTag
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessageResponse
import io.wondrous.sns.data.messages.TmgErrorMessage
import io.wondrous.sns.data.messages.TmgFeatureMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgSpecialOfferMessage
import io.wondrous.sns.data.messages.TmgUnknownMessage
import io.wondrous.sns.data.messages.TmgVideoCallRealtimeMessage
import io.wondrous.sns.data.model.ErrorMessage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsRelations
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UnlockableHint
import io.wondrous.sns.data.model.UnlockableProduct
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.customizable.CustomizableGiftMessage
import io.wondrous.sns.data.model.customizable.CustomizableMetadata
import io.wondrous.sns.data.model.customizable.GiftCustomizationInfo
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.scheduledshows.Category
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.data.model.sharedchat.SharedChatRealtimeMessage
import io.wondrous.sns.data.model.toppicks.TopPicksQuestions
import io.wondrous.sns.data.model.videofeatures.VideoFeatureMessage
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.extensions.orFalse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import qh.StringUtils

/**
 * There is a single shared instance, so no per-call state is kept in fields.
 */
@Singleton
internal class TmgConverter @Inject constructor(
    private val logger: SnsLogger,
    private val serverDelayManager: ServerDelayManager,
    private val dpiResolver: TmgDpiResolver,
) {

    companion object {

        /**
         * These strings are matched exactly against server talent names. TMG_TOP_GIFTER is also
         * matched against badge types.
         */
        private const val TMG_TOP_STREAMER = "topStreamer"
        private const val TMG_TOP_GIFTER = "topGifter"

        private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }

    /**
     * The server delay is computed fresh for each battle status, broadcast or start message, so
     * each one carries the average delta current at conversion time.
     */
    fun convertRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgUnknownMessage -> UnknownMessage(message.message)
            is TmgErrorMessage -> ErrorMessage(message.error, message.type)
            is TmgBattleCreatedMessage -> convertBattleCreatedMessage(message, SnsTag(message.tag))
            is TmgBattleCreatedMessageWithTag -> convertBattleCreatedMessage(message.originalMessage, message.convertedTag)
            is TmgBattleStatusMessage -> toBattleStatusMessage(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleBroadcastMessage -> convertBattleBroadcast(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleStartMessage -> toBattleStartMessage(message, serverDelayManager.calculateAverageDeltaInSeconds())
            is TmgBattleEndMessage -> convertBattleEndMessage(message)
            is TmgBattleTopFansListMessage -> toBattleTopFansListMessage(message)
            is TmgBattlesRematchMessage -> toBattleRematchMessage(message)
            is TmgBattleVoteMessage -> toBattleVoteMessage(message)
            is TmgBattleChallengeCancelledMessage -> message
            is TmgGuestSettingsChangedMessage -> toGuestSettingsChangedMessage(message)
            is TmgVideoCallRealtimeMessage -> toVideoCallRealtimeMessage(message)
            is SnsLayouts -> toNextDateRealtimeMessage(message)
            is TmgNextGuestRealtimeMessage -> toNextGuestRealtimeMessage(message)
            is TmgSpecialOfferMessage -> convertSpecialOfferMessage(message)
            is TmgPollUpdateMessage -> toPollUpdateMessage(message)
            is TmgFeatureMessage -> VideoFeatureMessage(
                message.application,
                message.type,
                message.incompatibleAction,
                message.actionsByNetwork
            )
            is TmgRealtimeSharedChatMessage -> SharedChatRealtimeMessage(
                conversationId = message.conversationId,
                conversationName = message.sharedChatData.conversationName,
                message = toSharedChatMessage(message.message, message.conversationId),
                senderProfile = toUserDetails(message.sharedChatData.senderProfile) as Profile,
                isRequest = message.sharedChatData.isRequest
            )
            is TmgCustomizableGiftMessageResponse -> {
                convertCustomizableGiftMessage(message.message)
            }
            else -> {
                // Unmapped types are reported but not dropped. The caller still receives the
                // original message.
                logger.trackException(
                    SnsException("Message was not explicitly converted: ${message.type}, ${message.javaClass.simpleName}")
                )
                message
            }
        }
    }

    /**
     * The questions keep the server's order. The answersMap is passed through as it is.
     */
    fun convertTopPicksQuestions(questions: TmgTopPicksQuestions): TopPicksQuestions {
        return TopPicksQuestions(
            minimumAnswers = questions.minimumAnswers,
            questions = questions.items.map(::convertTopPicksQuestion),
            answersMap = questions.answersMap
        )
    }

    fun TmgDateNightStatusResponse.convertDateNightStatus(): SnsDateNightEventStatus {
        return SnsDateNightEventStatus(
                isEventOpen = isActive,
                startDate = startDate,
                endDate = endDate
        )
    }

    /**
     * A null list gives null, and an empty list gives an empty list. Element order is preserved.
     */
    fun convertCurrencyBalances(balances: List<TmgCurrencyBalance>?): List<CurrencyBalance>? {
        return balances?.map(::convertCurrencyBalance)
    }

    /**
     * With no relations the result is null, not an object with default flags.
     */
    fun convertRelations(relations: TmgRelations?): SnsRelations? {
        return relations?.let {
            SnsRelations(
                following = it.following,
                blocked = it.blocked
            )
        }
    }

    /**
     * Returns null when either the pill text or the color is missing or empty.
     */
    fun convertUnlockableHint(details: UnlockablesDetails): UnlockableHint? {
        // A hint needs both a non-empty pill text and a non-empty color. That check is what makes
        // the `!!` on pillText hold. A non-empty color that Color.parseColor cannot read, such as
        // "red-ish", still throws IllegalArgumentException here.
        val unlockHintPillExists = !StringUtils.isEmpty(details.unlockHintPillText) && !StringUtils.isEmpty(details.unlockHintColor)

        return if (unlockHintPillExists) {
            UnlockableHint(
                color = Color.parseColor(details.unlockHintColor),
                pillText = details.unlockHintPillText!!,
                description = details.unlockHintDescription
            )
        } else {
            null
        }
    }

    /**
     * streamClientId goes through Long and then Int, which keeps only the low 32 bits. For
     * example, 4294967297 becomes 1. A missing loveMeterRating becomes 0f, and without images the
     * photo is built from null.
     */
    fun TmgNextDateContestantData.convertNextDateContestantData() =
        SnsNextDateContestantData(
                userId = userNetworkId,
                streamId = streamClientId.toLong().toInt(),
                durationSeconds = timeLeftSeconds,
                title = firstName,
                displayName = Profiles.fullName(firstName, lastName),
                profilePhoto = images?.firstOrNull().toProfilePhoto2(),
                dateMatch = dateMatch,
                loveMeterRating = loveMeterRating ?: 0f,
                availableVotes = availableVotes,
                votePercents = oneVoteInPercents,
                gameBadges = gameBadges
        )

    fun convertCurrencyBalance(value: TmgCurrencyBalance) = CurrencyBalance(
        currency = value.currencyCode,
        balance = value.balance.toLong()
    )

    fun convertScheduledShow(show: TmgScheduledShow): ScheduledShow {
        return ScheduledShow(
            id = show.id,
            title = show.title,
            description = show.description,
            startTimestamp = show.startTimestamp,
            userId = show.owner.userId,
            userFirstName = show.owner.firstName,
            userLastName = show.owner.lastName,
            userPhotoUrl = show.owner.profileImages?.firstOrNull()?.square,
            userNetworkId = NetworkUserIds.getNetworkUserId(show.owner.userId),
            userNetwork = show.owner.network,
            userTmgId = NetworkUserIds.getTmgUserId(show.owner.userId, show.owner.network),
            userActiveBroadcastId = show.owner.userBroadcastDetails?.mostRecentBroadcast?.broadcastId,
            userIsLive = show.isLive,
            isTopStreamer = show.owner.userBroadcastDetails?.talents?.contains(TMG_TOP_STREAMER) ?: false,
            isTopGifter = show.owner.userBroadcastDetails?.talents?.contains(TMG_TOP_GIFTER) ?: false,
            topGifterTier = convertBadges(show.owner.userBroadcastDetails?.talentDetails).firstOrNull { it.type == TMG_TOP_GIFTER }?.tier ?: SnsBadgeTier.TIER_NONE,
            userFollowedByDeprecatedViewer = show.owner.relations?.following ?: false,
            isSubscribedByDeprecatedViewer = show.isSubscribed,
            category = when (show.category) {
                "hosted" -> Category.HOSTED
                "attending" -> Category.ATTENDING
                else -> null
            }
        )
    }

    /**
     * A null blindDateMode becomes false, and null gameBadges become an empty list, so the result
     * never carries nulls for these fields.
     */
    fun TmgNextDateGameData.convertNextDateGameData() =
        SnsNextDateGameData(
                gameId = gameId,
                lat = lat,
                lon = lon,
                gender = toGender(targetGender),
                ageFrom = targetAgeFrom,
                ageTo = targetAgeTo,
                distanceInKm = maxDistanceInKm,
                blindDateMode = blindDateMode.orFalse(),
                gameBadges = gameBadges ?: emptyList()
        )

    /**
     * A null balance gives null instead of throwing.
     */
    fun convertCurrencyBalanceOrNull(value: TmgCurrencyBalance?): CurrencyBalance? = if (value != null) convertCurrencyBalance(value) else null

    fun createCrossNetworkCompatibilityConfig(config: ConfigContainer): CrossNetworkCompatibilityConfig {
        return TmgCrossNetworkCompatibilityConfig(config)
    }

    fun createSafetyConfig(config: ConfigContainer): SafetyConfig {
        return TmgSafetyConfig(config)
    }

    fun createUnlockablesConfig(config: ConfigContainer): UnlockablesConfig {
        return TmgUnlockablesConfig(config)
    }

    fun convertUnlockableProducts(
        items: List<UnlockablesResponseItem>,
        userInventory: UserInventory,
        workingDir: String,
    ): List<UnlockableProduct> {
        // One product is built per item, in input order. Every item shares the same inventory and
        // working directory.
        return items.map {
            it.toUnlockableProduct(
                userInventory,
                workingDir
            )
        }
    }

    /**
     * These are the same fields as convertNextDateGameData, so a field added to one mapping must
     * be added to the other. A null blindDateMode becomes false, and null badges become an empty
     * list.
     */
    fun TmgNextDateStartedMessage.convertNextDateStartedMessage() =
        SnsNextDateGameData(
            gameId = gameId,
            lat = lat,
            lon = lon,
            gender = toGender(targetGender),
            ageFrom = targetAgeFrom,
            ageTo = targetAgeTo,
            distanceInKm = maxDistanceInKm,
            blindDateMode = blindDateMode.orFalse(),
            gameBadges = gameBadges ?: emptyList()
        )

    /**
     * Falls back to the current date when the creation time can't be parsed.
     */
    public fun convertCustomizableGiftMessage(response: TmgCustomizableGiftMessage): CustomizableGiftMessage {
        return CustomizableGiftMessage(
            giftId = response.giftId,
            type = response.giftType,
            senderUserId = response.senderUserId,
            participantId = response.participantId,
            recipientUser = response.recipientUser,
            metadata = CustomizableMetadata(
                customization = GiftCustomizationInfo(
                    text = response.metadata.customization?.text ?: ""
                )
            ),
            createdAt = runCatching {
                // A new SimpleDateFormat is built on each call because the class is thread-unsafe
                // and this converter is a shared singleton. The quoted 'Z' is matched as a literal
                // character, not a zone, so the time is read in the device's default time zone. A
                // null or malformed createdAt makes parse throw, and runCatching turns that into
                // the fallback below.
                SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale.getDefault()).parse(response.createdAt)
            }.getOrElse { Date() }
        )
    }


}
