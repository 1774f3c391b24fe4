package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.wondrous.sns.api.tmg.announcement.model.TmgWebLinkAnnouncement
import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.goals.model.TmgGoalTarget
import io.wondrous.sns.api.tmg.goals.response.TmgGoalsResponse
import io.wondrous.sns.api.tmg.inventory.model.TmgVipStatus
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardItem
import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.levels.model.TmgLevelGroupResponse
import io.wondrous.sns.api.tmg.profile.model.TmgBadge
import io.wondrous.sns.api.tmg.profile.response.TmgBatchProfile
import io.wondrous.sns.api.tmg.sharedchat.model.TmgGiftSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgImageLikeSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgPhotoSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedMessageType
import io.wondrous.sns.api.tmg.sharedchat.model.TmgStickerSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTextSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgTopPickSharedChatBody
import io.wondrous.sns.api.tmg.sharedchat.model.TmgUnknownSharedChatBody
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaPlatform
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.LeaderboardConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.StreamerInterfaceConfig
import io.wondrous.sns.data.config.TiktokConfig
import io.wondrous.sns.data.config.VideoCallingConfig
import io.wondrous.sns.data.config.VideoConfig
import io.wondrous.sns.data.config.ViewersOverflowConfig
import io.wondrous.sns.data.config.ViralityConfig
import io.wondrous.sns.data.config.internal.TmgLeaderboardConfig
import io.wondrous.sns.data.config.internal.TmgStreamerInterfaceConfig
import io.wondrous.sns.data.config.internal.TmgTiktokConfig
import io.wondrous.sns.data.config.internal.TmgVideoCallingConfig
import io.wondrous.sns.data.config.internal.TmgVideoConfig
import io.wondrous.sns.data.config.internal.TmgViewersOverflowConfig
import io.wondrous.sns.data.config.internal.TmgViralityConfig
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgSpecialOfferMessage
import io.wondrous.sns.data.messages.TmgVoteTotal
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsBadge
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.announcement.WebLinkAnnouncement
import io.wondrous.sns.data.model.battles.BattleCreatedMessage
import io.wondrous.sns.data.model.battles.BattleEndMessage
import io.wondrous.sns.data.model.battles.BattleEndReason
import io.wondrous.sns.data.model.battles.BattleState
import io.wondrous.sns.data.model.battles.BattlesBroadcastMessage
import io.wondrous.sns.data.model.battles.SnsBattle
import io.wondrous.sns.data.model.battles.SnsTag
import io.wondrous.sns.data.model.battles.VoteTotal
import io.wondrous.sns.data.model.goals.Goal
import io.wondrous.sns.data.model.goals.GoalTarget
import io.wondrous.sns.data.model.inventory.VipBadgeExpiration
import io.wondrous.sns.data.model.inventory.VipStatus
import io.wondrous.sns.data.model.levels.LevelCatalog
import io.wondrous.sns.data.model.levels.LevelGroup
import io.wondrous.sns.data.model.offers.SpecialOfferMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction
import java.text.NumberFormat
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton

// Turns VIP status, shared chat bodies, badges, battles, goals, level groups and
// social links from the TMG API into app models, and builds the config objects.
@Singleton
class TmgConverter @Inject constructor(
    private val dpiResolver: TmgDpiResolver,
    private val gson: Gson,
    private val numberFormat: NumberFormat
) {

    /**
     * Picks one badge expiry: among keys with a known VIP tier and a non-null expiry, the highest
     * tier wins and ties go to the latest expiry. Keys missing either are skipped, and if none
     * remain the expiration is null.
     */
    fun convertInventoryStatus(status: TmgVipStatus): VipStatus {
        return VipStatus(
            balance = status.amount,
            thresholds = status.thresholds,
            endDate = status.endDate,
            badgeExpiration = status.keys
                .filter { badgeTierForKey(it.productSku) != null }
                .filter { it.expiresMillis != null }
                .map {
                    // These non-null assertions cannot throw, because the two filters above
                    // already dropped keys with an unknown tier or a null expiry.
                    VipBadgeExpiration(
                        badgeTier = badgeTierForKey(it.productSku)!!,
                        expiresMillis = it.expiresMillis!!
                    )
                }
                .sortedWith(
                    compareByDescending<VipBadgeExpiration> { it.badgeTier }
                        .thenByDescending { it.expiresMillis }
                )
                .firstOrNull()
        )
    }

    /**
     * Only these exact, case-sensitive keys map to a tier. Any other key returns null, so
     * convertInventoryStatus ignores it.
     */
    fun badgeTierForKey(key: String): SnsBadgeTier? {
        return when (key) {
            "key:vip:tier:1" -> SnsBadgeTier.TIER_1
            "key:vip:tier:2" -> SnsBadgeTier.TIER_2
            "key:vip:tier:3" -> SnsBadgeTier.TIER_3
            "key:vip:tier:4" -> SnsBadgeTier.TIER_4
            else -> null
        }
    }

    /**
     * Each known type is parsed with Gson into its own body class. UNSUPPORTED is not parsed and
     * keeps the raw JSON. Any other type throws IllegalArgumentException, so a new enum value must
     * be added here before messages of that type arrive.
     */
    fun convertSharedChatBody(type: TmgSharedMessageType, json: JsonElement): TmgSharedChatBody {
        return when (type) {
            TmgSharedMessageType.TEXT -> gson.fromJson(json, TmgTextSharedChatBody::class.java)
            TmgSharedMessageType.PHOTO -> gson.fromJson(json, TmgPhotoSharedChatBody::class.java)
            TmgSharedMessageType.IMAGE_LIKE -> gson.fromJson(json, TmgImageLikeSharedChatBody::class.java)
            TmgSharedMessageType.GIFT -> gson.fromJson(json, TmgGiftSharedChatBody::class.java)
            TmgSharedMessageType.TOP_PICK -> gson.fromJson(json, TmgTopPickSharedChatBody::class.java)
            TmgSharedMessageType.STICKER -> gson.fromJson(json, TmgStickerSharedChatBody::class.java)
            // The element is wrapped as-is, so its content is never checked here.
            TmgSharedMessageType.UNSUPPORTED -> TmgUnknownSharedChatBody(json)
            else -> throw IllegalArgumentException("Unable to convert json from message type: ${type.type}")
        }
    }

    fun convertBadges(badges: List<TmgBadge>?): List<SnsBadge> {
        if (badges.isNullOrEmpty()) {
            // Null and empty input both give an empty, immutable list.
            return Collections.emptyList()
        }
        // A badge with no tier is passed on as tier 0.
        return badges.map {
            SnsBadge(
                rank = it.rank,
                type = it.type,
                expiryDate = it.expiryDate,
                tier = toBadgeTier(it.tier ?: 0)
            )
        }
    }

    fun convertTags(tagsResponse: TagsResponse): List<SnsTag> {
        // Tags without tagValues are dropped, so the result can be shorter than the response.
        return tagsResponse.tags
            .mapNotNull { tag ->
                tag.tagValues?.let { generatorTag ->
                    SnsTag(
                        tag.id,
                        tag.name,
                        tag.streamCount,
                        tag.isTrending,
                        tag.isFeatured,
                        generatorTag
                    )
                }
            }
    }

    /**
     * meanDeltaInSeconds is added to each round time the server sends. For example, a start of
     * 1000 with a delta of -3 becomes 997. A missing time becomes 0 and is not shifted.
     */
    fun convertBattle(tmgBattle: TmgSnsBattle, tag: SnsTag, meanDeltaInSeconds: Long): SnsBattle {
        val streamers = toBattleStreamers(tmgBattle.streamers)
        val roundStartTime = tmgBattle.roundStartTime?.plus(meanDeltaInSeconds) ?: 0L
        val roundEndTime = tmgBattle.roundEndTime?.plus(meanDeltaInSeconds) ?: 0L
        return SnsBattle(
            tmgBattle.battleId,
            tag,
            BattleState.fromApiValue(tmgBattle.state),
            tmgBattle.roundDurationSeconds,
            tmgBattle.timeRemainingPillDurationSeconds,
            tmgBattle.cooldownSeconds,
            roundStartTime,
            roundEndTime,
            streamers
        )
    }

    fun convertLeaderboardViewer(leaderboardItem: TmgLeaderboardItem): SnsTopFansLeaderboardViewer {
        return SnsTopFansLeaderboardViewer(
            leaderboardItem.score,
            toSnsUserDetails(leaderboardItem.user)
        )
    }

    fun createVideoCallingConfig(config: ConfigContainer): VideoCallingConfig {
        return TmgVideoCallingConfig(config)
    }

    fun createVideoConfig(config: ConfigContainer): VideoConfig {
        return TmgVideoConfig(config)
    }

    fun createTiktokConfig(config: ConfigContainer): TiktokConfig {
        return TmgTiktokConfig(config)
    }

    fun createLeaderboardConfig(
        legacyHostAppConfig: LegacyHostAppConfig,
        config: ConfigContainer
    ): LeaderboardConfig {
        return TmgLeaderboardConfig(legacyHostAppConfig, config)
    }

    fun createStreamerInterfaceConfig(config: ConfigContainer): StreamerInterfaceConfig {
        return TmgStreamerInterfaceConfig(config)
    }

    fun createViewersOverflowConfig(config: ConfigContainer): ViewersOverflowConfig {
        return TmgViewersOverflowConfig(config)
    }

    fun createViralityConfig(config: ConfigContainer): ViralityConfig {
        return TmgViralityConfig(config)
    }

    /**
     * The state is always CREATED, and the round start and end times keep SnsBattle's defaults,
     * because this message carries no round times.
     */
    fun convertBattleCreated(message: TmgBattleCreatedMessage, tag: SnsTag): SnsBattle {
        val streamers = toBattleStreamers(message.streamers)
        return SnsBattle(
            message.battleId,
            tag,
            BattleState.CREATED,
            message.roundDurationSeconds,
            message.timeRemainingPillDurationSeconds,
            message.cooldownSeconds,
            streamers = streamers
        )
    }

    /**
     * The round start time is always present and always shifted. Round end and battle end are
     * shifted only when present and are otherwise 0.
     */
    fun convertBattleBroadcast(
        message: TmgBattleBroadcastMessage,
        meanDeltaInSeconds: Long
    ): BattlesBroadcastMessage {
        return BattlesBroadcastMessage(
            message.battleId,
            toBattleStreamerInfos(message.streamIds),
            message.roundStartTimeEpochInSeconds + meanDeltaInSeconds,
            message.roundEndTimeEpochInSeconds?.plus(meanDeltaInSeconds) ?: 0L,
            message.battleEndTimeEpochInSeconds?.plus(meanDeltaInSeconds) ?: 0L,
            message.isRematch
        )
    }

    /**
     * A missing goal target becomes a null target rather than failing.
     */
    fun convertGoal(response: TmgGoalsResponse): Goal =
        Goal(
            id = response.id,
            title = response.title,
            target = convertGoalTarget(response.goal),
            amountReached = response.amountReached
        )

    fun convertBattleCreatedMessage(message: TmgBattleCreatedMessage, tag: SnsTag): BattleCreatedMessage {
        val battle = convertBattleCreated(message, tag)
        val incompatibleAction: UnsupportedFeatureAction = message.incompatibleAction
        return BattleCreatedMessage(battle, incompatibleAction)
    }

    fun convertBattleEndMessage(message: TmgBattleEndMessage): BattleEndMessage {
        return BattleEndMessage(message.battleId, BattleEndReason.fromApiValue(message.reason))
    }

    fun convertGoalTarget(response: TmgGoalTarget?): GoalTarget? {
        return response?.let { GoalTarget(it.type, it.amount) }
    }

    fun convertSpecialOfferMessage(tmgSpecialOfferMessage: TmgSpecialOfferMessage): SpecialOfferMessage {
        return SpecialOfferMessage(toSpecialOffer(tmgSpecialOfferMessage.specialOffer))
    }

    fun convertVoteTotals(voteTotals: List<TmgVoteTotal>): List<VoteTotal> {
        return voteTotals.map { VoteTotal(it.userId, it.votes) }
    }


    /**
     * Only entries with HTTP status 200 are converted. Others are silently dropped, so positions
     * in the result do not line up with the input list.
     */
    fun convertBatchProfiles(batchProfiles: List<TmgBatchProfile>): List<Profile> {
        return batchProfiles
            .filter { it.statusCode == 200 }
            .map {
                convertProfileResponse(it.bodyValue)
            }
    }

    /**
     * The banner URL depends on the device DPI, which is passed as a string.
     */
    fun convertWebLinkAnnouncement(announcement: TmgWebLinkAnnouncement): WebLinkAnnouncement {
        return WebLinkAnnouncement(
            announcement.id,
            announcement.details.getBannerImageUrl(dpiResolver.resolvedDpi.toString()),
            announcement.details.webPageUrl
        )
    }

    fun convertLevelCatalog(catalogResponse: TmgLevelCatalogResponse, baseUrl: String?): LevelCatalog {
        return LevelCatalog(
            convertLevels(catalogResponse.streamer, baseUrl),
            convertLevels(catalogResponse.viewer, baseUrl)
        )
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed hex string, so a bad primary
     * color fails the whole group. A missing secondary color becomes 0, which is fully
     * transparent.
     */
    fun convertLevelGroup(groupResponse: TmgLevelGroupResponse): LevelGroup {
        return LevelGroup(
            groupResponse.id,
            groupResponse.localizedName,
            Color.parseColor(groupResponse.hexColor),
            groupResponse.secondaryHexColor?.let(Color::parseColor) ?: 0,
            convertDecorationType(groupResponse.decoration),
            groupResponse.isHidden,
            groupResponse.displayInChat
        )
    }

    /**
     * Only the exact value "vertical_stripes" is recognised. Null and every other value fall back
     * to DEFAULT.
     */
    fun convertDecorationType(decoration: String?) = when (decoration) {
        "vertical_stripes" -> LevelGroup.DecorationType.VERTICAL_STRIPES
        else -> LevelGroup.DecorationType.DEFAULT
    }

    /**
     * When the platform has no API data, the username is empty and both URLs are null. The icon
     * URLs are still built from config, so the platform can be shown without a linked account.
     */
    fun convertSocialMediaInfo(
        platform: String,
        api: SocialMediaPlatform?,
        config: SocialsConfig
    ): SocialMediaInfo {
        return SocialMediaInfo(
            platform = platform,
            username = api?.userName ?: "",
            webUrl = api?.httpLinkUrl,
            appUrl = api?.deepLinkUrl,
            clickTitle = config.getTitleForPlatform(platform),
            coloredIconUrl = buildIconUrl(config.assetsBaseUrl, platform, "logo_square_color.png"),
            monochromeIconUrl = buildIconUrl(config.assetsBaseUrl, platform, "logo_square_mono.png")
        )
    }
}
