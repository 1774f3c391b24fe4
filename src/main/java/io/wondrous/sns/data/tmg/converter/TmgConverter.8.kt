package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.levels.model.TmgLevelListResponse
import io.wondrous.sns.api.tmg.levels.model.TmgLevelRewardResponse
import io.wondrous.sns.api.tmg.polls.model.TmgOption
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.web.TmgWebApi
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.data.common.TmgMemberExtPartial
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.LevelsConfig
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.internal.TmgLevelsConfig
import io.wondrous.sns.data.config.internal.TmgLiveConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.GestureType
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.battles.BattleRematchMessage
import io.wondrous.sns.data.model.battles.BattleRematchStatus
import io.wondrous.sns.data.model.battles.BattleSkipResponse
import io.wondrous.sns.data.model.battles.BattleStartMessage
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.levels.realtime.LevelsBoostActivatedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerLevelChangedMessage
import io.wondrous.sns.data.model.levels.realtime.LevelsViewerPointsChangedMessage
import io.wondrous.sns.data.model.polls.Option
import io.wondrous.sns.data.model.polls.PollVoteProduct
import io.wondrous.sns.data.realtime.RealtimeMessage
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import javax.inject.Singleton
import tags.TagResolver

@Singleton
internal class TmgConverter(
    private val dpiResolver: TmgDpiResolver,
    private val numberFormat: NumberFormat,
    private val digest: MessageDigest
) {

    /*
        Levels
     */

    fun convertLevels(levelListResponse: TmgLevelListResponse, baseUrl: String): List<Level> {
        val groups = levelListResponse.groups.associateBy { it.id }
        val dpi = dpiResolver.getResolvedDpi().toString()
        return levelListResponse.levels.map { levelResponse ->
            Level(
                levelResponse.id,
                levelResponse.localizedName,
                levelResponse.shortName,
                levelResponse.milestoneText,
                if (groups.containsKey(levelResponse.groupId)) {
                    convertLevelGroup(groups.getValue(levelResponse.groupId))
                } else {
                    LevelGroup.noneLazy
                },
                levelResponse.pointsRequired,
                levelResponse.getImageUrl(baseUrl, dpi),
                levelResponse.getLevelUpAnimationUrl(baseUrl, dpi),
                levelResponse.getBadgePlacementUrl(baseUrl, dpi),
                buildRewards(levelResponse.lockedRewards, baseUrl, dpi, true),
                buildRewards(levelResponse.unlockedRewards, baseUrl, dpi, false)
            )
        }
    }

    private fun buildRewards(
        levelRewards: List<TmgLevelRewardResponse>,
        baseUrl: String,
        dpi: String,
        isLocked: Boolean
    ) = levelRewards.map { it.toLevelRewardItem(isLocked, baseUrl, dpi) }

    fun String.toDpiUrl(baseUrl: String, densityDpi: Int): String {
        val path = trimStart(*charArrayOf())
        // Smallest density bucket that covers the device density, falling back to the largest one
        val dpiClass = intArrayOf(160, 240, 320, 480, 640).firstOrNull { densityDpi <= it }
        val resolvedPath = path.replace("{DPI_CLASS}", (dpiClass ?: 640).toString())
        return baseUrl.trimEnd(*charArrayOf()) + "/" + resolvedPath
    }

    internal fun md5Hex(url: String): String {
        val messageDigest = digest.digest(url.toByteArray(Charsets.UTF_8))
        val bigInt = BigInteger(1, messageDigest)
        return bigInt.toString(16).padStart(32, '0')
    }

    fun toBattleStartMessage(
        message: TmgBattleStartMessage,
        meanDeltaInSeconds: Long
    ) = BattleStartMessage(message.roundEndTime + meanDeltaInSeconds)

    fun toPollOptions(response: List<TmgOption>): List<Option> =
        response.map { Option(it.id, it.name, it.score) }

    fun toBattleSkipResponse(response: TmgBattleSkipResponse): BattleSkipResponse {
        val reason = when (response.unlimitedSkipsReason) {
            null -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
            "topStreamer" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_STREAMER
            "topGifter" -> BattleSkipResponse.UnlimitedSkipsReason.TOP_GIFTER
            else -> BattleSkipResponse.UnlimitedSkipsReason.UNDEFINED
        }
        return BattleSkipResponse(response.numSkips, response.maxSkips, response.unlimitedSkipsEnabled, reason)
    }

    fun toBattleSearchResult(response: TmgBattlesSearchResponse, tagResolver: TagResolver): Page<SnsBattle> {
        val nextToken = response.metadata.takeIf { it.hasMore }?.nextCursor

        return Page(response.battles.map { it ->
            SnsBattle(
                participants = toBattleStreamers(it.streamers),
                id = it.battleId,
                tag = tagResolver.from(it.tag),
                state = BattleState.ACTIVE
            )
        }, nextToken)
    }

    fun toRealtimeMessage(message: TmgRealtimeMessage, catalogLevels: List<Level>): RealtimeMessage = when (message) {
        is TmgLevelsStreamerLevelChangedMessage -> {
            check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.streamer list of levels" }
            val newLevel: Level = catalogLevels.first { it.id == message.newLevelId }
            val prevLevel: Level? = catalogLevels.firstOrNull { it.id == message.previousLevelId }
            LevelsStreamerLevelChangedMessage(
                newLevel,
                prevLevel,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsStreamerPointsChangedMessage -> {
            LevelsStreamerPointsChangedMessage(
                message.newPoints,
                message.previousPoints,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerLevelChangedMessage -> {
            check(catalogLevels.isNotEmpty()) { "${message.type} event requires the LevelCatalog.viewer list of levels" }
            val newLevel: Level = catalogLevels.first { it.id == message.newLevelId }
            val prevLevel: Level? = catalogLevels.firstOrNull { it.id == message.previousLevelId }
            LevelsViewerLevelChangedMessage(
                newLevel,
                prevLevel,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerPointsChangedMessage -> {
            LevelsViewerPointsChangedMessage(
                message.newPoints,
                message.previousPoints ?: 0L,
                message.incompatibleAction,
                toMessageReferenceType(message.reference)
            )
        }
        is TmgLevelsViewerBoostActivatedMessage -> {
            val boostType = when (message.boostType) {
                "flat" -> ConsumablesBoostType.FLAT
                else -> ConsumablesBoostType.TIMED
            }
            LevelsBoostActivatedMessage(
                message.productSku,
                ConsumablesProductCategoryType.VIEWER,
                boostType,
                message.boostAmount,
                message.type
            )
        }
        is TmgLevelsStreamerBoostActivatedMessage -> {
            val boostType = when (message.boostType) {
                "flat" -> ConsumablesBoostType.FLAT
                else -> ConsumablesBoostType.TIMED
            }
            LevelsBoostActivatedMessage(
                message.productSku,
                ConsumablesProductCategoryType.STREAMER,
                boostType,
                message.boostAmount,
                message.type,
                message.duration ?: 0L
            )
        }
        else -> UnknownMessage(
            description = "Unexpected Levels message: ${message.type}",
            conversionDataSource = message.application,
            messageType = message.type,
            incompatibleAction = message.incompatibleAction
        )
    }


    fun toMemberExtPartial(profile: ProfileResponse): TmgMemberExtPartial {
        return TmgMemberExtPartial(
            profile.userId,
            profile.network,
            profile.firstName,
            profile.lastName,
            profile.displayName,
            profile.age,
            profile.height,
            profile.birthDate,
            toGender(profile.gender),
            toSearchGender(profile.searchGender),
            profile.about,
            profile.interestedIn,
            profile.location,
            profile.profileImages,
            profile.verificationBadges,
            profile.privacySettings?.showLocation,
            profile.languages.toLocales(),
            profile.lastSeen,
            profile.covidVaccinationStatus,
            profile.religion,
            profile.hasChildren,
            profile.smoker,
            profile.education,
            profile.bodyTypes,
            profile.ethnicity,
            profile.lookingFor,
            profile.interests
        )
    }


    fun toBattleRematchMessage(rematch: TmgBattlesRematchMessage) = BattleRematchMessage(
        BattleRematchStatus.fromApiValue(rematch.status)
    )

    fun toLiveConfig(
        legacyHostAppConfig: LegacyHostAppConfig,
        economyConfigApi: io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig,
        webApi: TmgWebApi,
        config: ConfigContainer
    ): LiveConfig = TmgLiveConfig(
        legacyHostAppConfig,
        economyConfigApi,
        webApi,
        config
    )

    fun toChallengeGroup(group: String?) = when (group) {
        "streamer" -> ChallengeGroup.STREAMER
        "viewer" -> ChallengeGroup.VIEWER
        else -> ChallengeGroup.UNKNOWN
    }

    fun toLevelsConfig(config: ConfigContainer): LevelsConfig {
        return TmgLevelsConfig(config)
    }

    fun toPollVoteProduct(response: TmgPollVoteProduct): PollVoteProduct? {
        val purchaseCurrency = response.purchase.currency
        val exchangeCurrency = response.exchange.currency
        return if (purchaseCurrency != null && exchangeCurrency != null) {
            PollVoteProduct(
                productId = response.productId,
                purchasePriceInCurrency = response.purchase.price,
                purchaseCurrency = purchaseCurrency,
                exchangePriceInTokens = response.exchange.price,
                exchangeCurrency = exchangeCurrency
            )
        } else {
            null
        }
    }

    fun toTmgLocation(location: SnsLocation?): TmgLocation? = location?.takeIf { it != SnsLocation.empty }?.run {
        TmgLocation(
            country, state, city,
            coordinates?.latitude,
            coordinates?.longitude
        )
    }

    fun findGestureType(tags: List<String>): GestureType? {
        for (tag in tags) {
            val type = parseGestureType(tag)
            if (type != null) {
                return type
            }
        }
        return null
    }
}
