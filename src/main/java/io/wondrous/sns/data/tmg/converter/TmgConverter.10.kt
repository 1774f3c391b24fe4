package io.wondrous.sns.data.tmg.converter

import com.meetme.util.android.Locales
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.levels.model.TmgUserBoost
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateGameData
import io.wondrous.sns.api.tmg.nextdate.response.TmgSkipLine
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettings
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.config.BattlesConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.NextGuestConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.internal.TmgBattlesConfig
import io.wondrous.sns.data.config.internal.TmgNextGuestConfig
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextDateEndedMessage
import io.wondrous.sns.data.messages.TmgNextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextDateQueueUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantStartMessage
import io.wondrous.sns.data.messages.TmgNextGuestEndedMessage
import io.wondrous.sns.data.messages.TmgNextGuestFavoritesUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdateMessage
import io.wondrous.sns.data.messages.TmgNextGuestQueueUpdatePersonalMessage
import io.wondrous.sns.data.messages.TmgNextGuestRealtimeMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.messages.TmgNextGuestUpdatedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.ProfilePrivacySettings
import io.wondrous.sns.data.model.ProfilePrivateInfo
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.SnsBattleTopFansListMessage
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.levels.Boost
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextdate.SnsSkipLine
import io.wondrous.sns.data.model.nextdate.realtime.NextDateEndedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateLoveMeterUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateStartedMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateUpdatedMessage
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantStartMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestFavoriteUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedPersonalMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestUpdatedMessage
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

// Turns TMG API, realtime and profile data into app models (products, date and guest games,
// challenges, boosts, privacy and social media). Members used here and declared elsewhere in this class:
// fun TmgChallenge.toChallenge(baseUrl: String?): Challenge
// fun toSnsTopFan(topFan: TmgTopFan): SnsTopFan
// fun TmgNextDateAcceptedDateMessage.toNextDateAcceptedDateMessage(): NextDateAcceptedDateMessage
// fun TmgNextDateContestantEndMessage.toNextDateContestantEndMessage(): NextDateContestantEndMessage
// fun TmgNextDateContestantStartMessage.convertNextDateContestantStartMessage(): NextDateContestantStartMessage
// fun TmgDateNightStatusResponse.convertDateNightStatus(): SnsDateNightEventStatus
// fun TmgNextDateGameData.convertNextDateGameData(): SnsNextDateGameData
// fun TmgNextDateStartedMessage.convertNextDateStartedMessage(): SnsNextDateGameData
// fun TmgNextDateUpdatedMessage.toNextDateUpdatedGameData(): SnsNextDateGameData
// fun TmgNextGuestContestantData.toNextGuestContestantData(): NextGuestContestantData
// fun TmgNextGuestContestantEndMessage.toNextGuestContestantEndMessage(): NextGuestContestantEndMessage
// fun TmgNextGuestGameData.toNextGuestGameData(): NextGuestGameData
// fun TmgNextGuestStartedMessage.toNextGuestStartedGameData(): NextGuestGameData
// fun TmgNextGuestUpdatedMessage.toNextGuestUpdatedGameData(): NextGuestGameData
// fun convertSocialMediaInfo(platform: String, api: SocialMediaPlatform?, config: SocialsConfig): SocialMediaInfo
@Singleton
class TmgConverter @Inject constructor(
    val numberFormat: NumberFormat,
    val digest: MessageDigest
) {

    /**
     * Returns null when the member has no showLocation value, rather than private info with
     * unknown settings.
     */
    fun toMemberPrivateInfo(member: TmgMember): ProfilePrivateInfo? =
        member.showLocation
            ?.let(::ProfilePrivacySettings)
            ?.let(::ProfilePrivateInfo)

    /**
     * Message types not listed here become an UnknownMessage carrying the original type,
     * application and incompatibleAction instead of failing. A new NextDate message type needs its
     * own branch, or it is reported as unexpected.
     */
    fun toNextDateRealtimeMessage(message: TmgRealtimeMessage): RealtimeMessage = when (message) {
        is TmgNextDateStartedMessage -> NextDateStartedMessage(
            gameData = message.convertNextDateStartedMessage(),
            dateNightStatus = message.dateNight?.convertDateNightStatus(),
            incompatibleAction = message.incompatibleAction
        )
        is TmgNextDateUpdatedMessage -> NextDateUpdatedMessage(message.toNextDateUpdatedGameData())
        is TmgNextDateEndedMessage -> NextDateEndedMessage(message.gameId)
        is TmgNextDateQueueUpdatedMessage -> NextDateQueueUpdatedMessage(message.gameId, message.queueCount)
        is TmgNextDateQueueUpdatePersonalMessage -> NextDateQueueUpdatedPersonalMessage(
            message.numberInQueue,
            toSkipLine(message.skipLine)
        )
        is TmgNextDateContestantStartMessage -> message.convertNextDateContestantStartMessage()
        is TmgNextDateContestantEndMessage -> message.toNextDateContestantEndMessage()
        is TmgNextDateAcceptedDateMessage -> message.toNextDateAcceptedDateMessage()
        is TmgNextDateLoveMeterUpdatedMessage -> NextDateLoveMeterUpdatedMessage(
            gameId = message.gameId,
            contestantId = message.participantId,
            oneVotePercentage = message.oneVoteInPercents,
            rating = message.loveOmeterRating
        )
        else -> UnknownMessage(
            "Unexpected NextDate message: ${message.type}",
            message.application,
            message.type,
            message.incompatibleAction
        )
    }

    fun getSocialMediaInfos(
        apiResponse: SocialMediaResponse,
        socialMediaConfig: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ): List<SocialMediaInfo> {
        val platforms = socialMediaConfig.platforms
        // Output order and membership follow the configured platforms, not the response. A
        // platform absent from the response, or with a null or empty user name, is kept only when
        // includeEmptyPlatforms is true and is then converted with a null api entry.
        return platforms
            .filter { key -> apiResponse.platforms[key]?.userName.let { includeEmptyPlatforms || !it.isNullOrEmpty() } }
            .map { platform -> convertSocialMediaInfo(platform, apiResponse.platforms[platform], socialMediaConfig) }
    }


    fun toNextDateGameData(gameData: TmgNextDateGameData): SnsNextDateGameData = gameData.convertNextDateGameData()

    /**
     * Unlisted NextGuest message types fall through to UnknownMessage with their type and
     * incompatibleAction kept. Only the gameId is copied for ended, queue and favorite messages.
     */
    fun toNextGuestRealtimeMessage(message: TmgNextGuestRealtimeMessage): RealtimeMessage = when (message) {
        is TmgNextGuestStartedMessage ->
            NextGuestStartedMessage(
                gameId = message.gameId,
                gameData = message.toNextGuestStartedGameData(),
                incompatibleAction = message.incompatibleAction
            )
        is TmgNextGuestEndedMessage -> NextGuestEndedMessage(message.gameId)
        is TmgNextGuestUpdatedMessage ->
            NextGuestUpdatedMessage(message.gameId, message.toNextGuestUpdatedGameData())
        is TmgNextGuestContestantStartMessage ->
            NextGuestContestantStartMessage(message.gameId, message.data.toNextGuestContestantData())
        is TmgNextGuestContestantEndMessage -> message.toNextGuestContestantEndMessage()
        is TmgNextGuestQueueUpdateMessage -> NextGuestQueueUpdatedMessage(message.gameId, message.queueCount)
        is TmgNextGuestQueueUpdatePersonalMessage ->
            NextGuestQueueUpdatedPersonalMessage(message.gameId, message.numberInQueue)
        is TmgNextGuestFavoritesUpdatePersonalMessage ->
            NextGuestFavoriteUpdatedPersonalMessage(message.gameId, message.isFavorite)
        else -> UnknownMessage(
            "Unexpected NextGuest message: ${message.type}",
            message.application,
            message.type,
            message.incompatibleAction
        )
    }

    /**
     * Null privacy settings in the response give null, not private info with default settings.
     */
    fun toProfilePrivateInfo(response: ProfileResponse): ProfilePrivateInfo? =
        response.privacySettings
            ?.let(::toProfilePrivacySettings)
            ?.let(::ProfilePrivateInfo)

    fun toProfilePrivacySettings(privacySettings: TmgPrivacySettings?): ProfilePrivacySettings? =
        privacySettings?.let { ProfilePrivacySettings(it.showLocation) }

    /**
     * Never returns null. A missing skip line, or a missing position or price, becomes 0, so
     * callers cannot tell "no skip offer" from a zero-valued one.
     */
    fun toSkipLine(tmgSkipLine: TmgSkipLine?): SnsSkipLine = SnsSkipLine(
        futurePositionInQueue = tmgSkipLine?.futurePositionInQueue ?: 0,
        requiredPurchaseAmount = tmgSkipLine?.price ?: 0
    )

    fun getAvailableProducts(
        products: List<ConsumablesProduct>,
        inventory: UserInventory
    ): List<ConsumablesProduct> {
        // Quantity is how many whole units the balance in the product's currency buys, using
        // integer division after truncating the amount to an Int. With a balance of 250 and an
        // amount of 100 the quantity is 2, and products the balance cannot buy once end at 0 and
        // are dropped.
        return products
            .map { product ->
                product.copy(quantity = inventory.getQuantity(product.purchaseValue.currencyCode) / product.purchaseValue.amount.toInt())
            }
            .filter { it.quantity > 0 }
    }

    /**
     * Returns null when the response has no game preference, even if it carries participant info
     * or a queue count. Contestant data stays optional.
     */
    fun toNextGuestFeatureStatus(featureData: TmgNextGuestFeatureStatusResponse): SnsNextGuestFeature? =
        featureData.gamePreference?.let() {
            SnsNextGuestFeature(
                gameData = it.toNextGuestGameData(),
                contestantData = featureData.participantInfo?.toNextGuestContestantData(),
                queueCount = featureData.queueCount,
                feature = "nextGuest",
                incompatibleAction = UnsupportedFeatureAction.from(featureData.incompatibleAction)
            )
        }

    /**
     * Uses the same "nextGuest" feature tag as toNextGuestFeatureStatus, so both paths yield
     * comparable SnsNextGuestFeature values.
     */
    fun toNextGuestFeature(feature: TmgSnsNextGuestFeature) = SnsNextGuestFeature(
        gameData = feature.payload.gameData.toNextGuestGameData(),
        contestantData = feature.payload.contestantData?.toNextGuestContestantData(),
        queueCount = feature.payload.queueCount,
        feature = "nextGuest",
        incompatibleAction = UnsupportedFeatureAction.from(feature.incompatibleAction)
    )

    /**
     * A null list yields an empty list, so callers never receive null.
     */
    fun toBoosts(tmgBoosts: List<TmgUserBoost>?) = tmgBoosts
            ?.map {
                // The boost start comes from the server timestamp, not from any client clock.
                Boost(
                    productSku = it.productSku,
                    multiplier = it.multiplier,
                    startDate = it.serverTimestamp,
                    endDate = it.endDate
                )
            }
            ?: emptyList()

    /**
     * A null baseUrl is passed through unchanged to each challenge conversion.
     */
    fun toChallenges(catalog: List<TmgChallenge>, baseUrl: String?): List<Challenge> {
        return catalog.map { challenge ->
            challenge.toChallenge(baseUrl)
        }
    }

    fun toBattleTopFansListMessage(topFansList: TmgBattleTopFansListMessage): SnsBattleTopFansListMessage {
        // The broadcast id is what fills creatorId.
        return SnsBattleTopFansListMessage(
            battleId = topFansList.battleId,
            creatorId = topFansList.broadcastId,
            topFansList = topFansList.topFans.map { toSnsTopFan(it) }
        )
    }

    /**
     * Maps language tags to locales, or returns null when no languages are given.
     */
    fun toLocales(languages: List<String>?): List<Locale>? {
        // Only null yields null. An empty list maps to an empty list, so callers can tell "not
        // given" from "none".
        if (languages == null) {
            return null
        }
        return languages.map(Locales::forLanguageTagCompat)
    }

    /**
     * Each call builds a new wrapper around the given container and caches nothing here.
     */
    fun toNextGuestConfig(config: ConfigContainer): NextGuestConfig {
        return TmgNextGuestConfig(config)
    }

    fun toBattlesConfig(config: ConfigContainer): BattlesConfig {
        return TmgBattlesConfig(config)
    }

    companion object {

        /**
         * Matching is case-sensitive, so values such as "Large" or null fall back to SMALL.
         */
        fun parseLayout(layout: String?): GuestDisplay {
            return when(layout) {
                "medium" -> GuestDisplay.MEDIUM
                "large"  -> GuestDisplay.LARGE
                // Unknown or missing layouts fall back to small.
                else -> GuestDisplay.SMALL
            }
        }

        /**
         * Matching is exact and case-sensitive. Any other value gives null, which callers must
         * handle as an unknown gesture.
         */
        fun parseGestureType(value: String): GestureType? {
            return when (value) {
                "closed" -> GestureType.CLOSED
                "meow" ->   GestureType.MEOW
                "palm" ->   GestureType.PALM
                "hang" ->   GestureType.HANG
                "pray" ->   GestureType.PRAY
                "thumbs" ->     GestureType.THUMBS
                "point" ->      GestureType.POINT
                "heart" ->      GestureType.HEART

                // Unknown gesture values map to null.
                else -> null
            }
        }
    }
}
