package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamer
import io.wondrous.sns.api.tmg.battles.model.TmgBattleStreamerInfo
import io.wondrous.sns.api.tmg.battles.model.TmgBattler
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantData
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgMostRecentBroadcast
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePatch
import io.wondrous.sns.api.tmg.profile.request.TmgPutProfileRequest
import io.wondrous.sns.data.battles.TmgBattleVote
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.MagicMenuConfig
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.internal.TmgMagicMenuConfig
import io.wondrous.sns.data.config.internal.TmgNextDateConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.MeetPreference
import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.data.model.SnsMostRecentBroadcast
import io.wondrous.sns.data.model.UnlockableProductState
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.battles.BattleStatusMessage
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.battles.BattleStreamerInfo
import io.wondrous.sns.data.model.battles.BattleVote
import io.wondrous.sns.data.model.battles.BattleVoteMessage
import io.wondrous.sns.data.model.battles.Battler
import io.wondrous.sns.data.model.battles.BattlesRoundResult
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.sharedchat.SharedChatConversation
import io.wondrous.sns.data.model.sharedchat.inbox.InboxRequestData
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.data.sharedchat.store.TmgSharedChatWithData
import users.UserIds
import util.NumberUtils
import util.StringUtils
import java.io.File
import java.net.URL
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts TMG API and storage models into the app's own models and back.
 */
@Singleton
class TmgConverter @Inject constructor(
    val dpiResolver: TmgDpiResolver,
    val numberFormat: NumberFormat
) {

    fun toMemberPartial(profile: TmgProfile): TmgMemberPartial =
        TmgMemberPartial(
            userId = profile.userId,
            network = profile.network,
            firstName = profile.firstName,
            lastName = profile.lastName,
            age = profile.age,
            gender = toGender(profile.gender),
            searchGender = toSearchGender(profile.searchGender),
            location = profile.location,
            profileImages = profile.profileImages,
            verificationBadges = profile.verificationBadges,
            locales = profile.languages.toLocales(),
            lastSeen = profile.lastSeen
        )

    /**
     * Lowercasing with Locale.ROOT makes "Active" and "ACTIVE" match under any default locale. Any
     * other text maps to UNKNOWN.
     */
    fun toChallengeStatus(status: String): ChallengeStatus {
        return when (status.lowercase(Locale.ROOT)) {
            "active" -> ChallengeStatus.ACTIVE
            "completed" -> ChallengeStatus.COMPLETED
            else -> ChallengeStatus.UNKNOWN
        }
    }

    /**
     * Shifts the server end time by the measured clock offset, so 1000 with a delta of 5 becomes
     * 1005. timeRemaining is passed through unshifted.
     */
    fun toBattleStatusMessage(message: TmgBattleStatusMessage, meanDeltaInSeconds: Long) =
        BattleStatusMessage(
            tag = message.tag,
            battleId = message.battleId,
            timeRemaining = message.timeRemaining,
            battleEndTime = message.battleEndTime + meanDeltaInSeconds,
            battlers = toBattlers(message.streamers),
            winnerUserId = message.winnerId,
            disqualifiedUserId = message.disqualifiedUserId,
            round = BattlesRoundResult.from(message.roundResult)
        )

    /**
     * A null location maps to the shared empty value. Empty strings become null, so "" and a
     * missing field look the same downstream.
     */
    fun toSnsLocation(tmgLocation: TmgLocation?): SnsLocation {
        return if (tmgLocation == null) {
            SnsLocation.empty
        } else {
            val country = if (tmgLocation.country.isNullOrEmpty()) null else tmgLocation.country
            val state = if (tmgLocation.state.isNullOrEmpty()) null else tmgLocation.state
            val city = if (tmgLocation.city.isNullOrEmpty()) null else tmgLocation.city
            SnsLocation(country, state, city)
        }
    }

    fun toTmgProfilePatch(update: ProfileUpdate): TmgProfilePatch = update.toProfilePatch()

    /**
     * Maps missing or unknown boost types to NOT_DEFINED.
     */
    fun toConsumablesBoostType(categories: List<String>?): ConsumablesBoostType =
        when {
            // "flat" is tested first, so a list holding both "flat" and "timed" maps to FLAT.
            categories == null -> ConsumablesBoostType.NOT_DEFINED
            categories.contains("flat") -> ConsumablesBoostType.FLAT
            categories.contains("timed") -> ConsumablesBoostType.TIMED
            else -> ConsumablesBoostType.NOT_DEFINED
        }

    /**
     * Long.toInt keeps only the low 32 bits, so ids above Int.MAX_VALUE wrap. For example,
     * 4294967297 becomes 1.
     */
    fun toBattleStreamerInfos(streamers: List<TmgBattleStreamerInfo>): List<BattleStreamerInfo> =
        streamers.map { tmgBattleStreamerInfo ->
            BattleStreamerInfo(
                userId = tmgBattleStreamerInfo.userId,
                streamId = NumberUtils.toLong(tmgBattleStreamerInfo.battleStreamClientId).toInt(),
                originalStreamId = NumberUtils.toLong(tmgBattleStreamerInfo.originalStreamClientId).toInt(),
                lifetimeDiamondsEarned = tmgBattleStreamerInfo.lifetimeDiamondsEarned
            )
        }


    fun toMagicMenuConfig(config: ConfigContainer): MagicMenuConfig =
        TmgMagicMenuConfig(config)

    /**
     * Matching is exact and case-sensitive. Any unrecognised or differently cased value counts as
     * NOT_ELIGIBLE.
     */
    fun toPromotionStatus(status: String): PromotionStatus = when (status) {
        "COMPLETE" -> PromotionStatus.COMPLETE
        "ELIGIBLE" -> PromotionStatus.ELIGIBLE
        "PENDING_COMPLETE" -> PromotionStatus.PENDING_COMPLETE
        "ACTIVE" -> PromotionStatus.ACTIVE
        else -> PromotionStatus.NOT_ELIGIBLE
    }

    /**
     * Maps missing or unknown categories to NOT_DEFINED.
     */
    fun toConsumablesProductCategoryType(categories: List<String>?): ConsumablesProductCategoryType =
        when {
            // "viewer" is tested first, so a list holding both "viewer" and "streamer" maps to
            // VIEWER.
            categories == null -> ConsumablesProductCategoryType.NOT_DEFINED
            categories.contains("viewer") -> ConsumablesProductCategoryType.VIEWER
            categories.contains("streamer") -> ConsumablesProductCategoryType.STREAMER
            else -> ConsumablesProductCategoryType.NOT_DEFINED
        }

    /**
     * streamId is null when the client id is null or empty. Any other non-numeric value makes
     * toLong throw, unlike toBattlers, which yields null. Long.toInt keeps only the low 32 bits,
     * so 4294967297 becomes 1.
     */
    fun toBattleStreamers(streamers: List<TmgBattleStreamer>): List<BattleStreamer> =
        streamers.map { tmgBattleStreamer ->
            BattleStreamer(
                objectId = tmgBattleStreamer.broadcastId,
                userId = tmgBattleStreamer.userId,
                streamId = if (StringUtils.isEmpty(tmgBattleStreamer.streamClientId)) null
                else tmgBattleStreamer.streamClientId!!.toLong().toInt(),
                wins = tmgBattleStreamer.winsCount,
                lifetimeDiamondsEarned = tmgBattleStreamer.lifetimeDiamondsEarned,
                votes = tmgBattleStreamer.votes,
                userDetails = toUserDetails(tmgBattleStreamer.profile),
                topFans = tmgBattleStreamer.topFans?.map { topFan -> toSnsTopFan(topFan) }
                    ?.sortedByDescending { it.diamonds }
                    .orEmpty()
            )
        }

    /**
     * birthDate is read as epoch milliseconds. A missing lastSeen becomes 0. Missing photos stay
     * null rather than becoming an empty list.
     */
    fun toProfile(member: TmgMember): Profile {
        return Profile(
            userId = UserIds.getNetworkUserId(member.userId),
            network = member.network,
            firstName = member.firstName,
            lastName = member.lastName,
            displayName = member.displayName,
            age = member.age,
            height = member.height,
            gender = member.gender,
            searchGender = member.searchGender,
            profilePhotos = member.profilePhotos?.map { toProfilePhoto(it) },
            location = toSnsLocation(member.location),
            about = member.about,
            interestedIn = TmgProfileConverter.parseInterestedIn(member.interestedIn),
            verificationBadges = toVerificationBadges(member.verificationBadges),
            ethnicity = TmgProfileConverter.parseEthnicities(member.ethnicity),
            bodyTypes = TmgProfileConverter.parseBodyTypes(member.bodyTypes),
            lookingFor = TmgProfileConverter.parseLookingFors(member.lookingFor),
            religion = TmgProfileConverter.parseReligion(member.religion),
            hasChildren = TmgProfileConverter.parseHasChildren(member.hasChildren),
            education = TmgProfileConverter.parseEducation(member.education),
            smoker = TmgProfileConverter.parseSmoker(member.smoker),
            interests = TmgProfileConverter.parseInterests(member.interests),
            birthDate = member.birthDate?.let { Date(it.toLong()) },
            privateInfo = toMemberPrivateInfo(member),
            languages = member.languages,
            lastSeen = member.lastSeen ?: 0L,
            covidVaccinationStatus = TmgProfileConverter.parseCovidVaccinationStatus(member.covidVaccinationStatus)
        )
    }

    /**
     * Only the streamer level-up award reference is recognised. Null and every other value map to
     * UNKNOWN.
     */
    fun toMessageReferenceType(reference: String?): MessageReferenceType {
        return when (reference) {
            "streamerLvlUpAward" -> MessageReferenceType.LEVELS_STREAMER_LEVEL_UP_AWARD
            else -> MessageReferenceType.UNKNOWN
        }
    }

    /**
     * Returns null when there is no base URL. With base "b", platform "android" and postfix
     * "x.png", the result is "b/android/icons/<resolved dpi>/x.png".
     */
    fun buildIconUrl(baseUrl: String?, platform: String, postfix: String): String? =
        baseUrl?.let { "$baseUrl/$platform/icons/${dpiResolver.resolvedDpi}/$postfix" }

    fun toBattleVote(vote: TmgBattleVote) = BattleVote(
        productId = vote.productId,
        count = vote.value
    )

    /**
     * A null broadcast yields null. isLive is taken from the broadcast's isActive flag.
     */
    fun toSnsMostRecentBroadcast(tmgMostRecentBroadcast: TmgMostRecentBroadcast?): SnsMostRecentBroadcast? {
        return tmgMostRecentBroadcast?.let {
            SnsMostRecentBroadcast(
                objectId = it.broadcastId,
                updatedAt = it.updatedAt,
                isLive = tmgMostRecentBroadcast.isActive
            )
        }
    }

    fun toPutProfileRequest(
        profile: Profile,
        defaultFirstName: String?,
        defaultGender: Gender?,
        defaultInterestedIn: InterestedIn?,
    ): TmgPutProfileRequest {
        // A null or UNKNOWN gender counts as unset and falls back to defaultGender, which may
        // itself be null.
        val gender = if (profile.gender != null && profile.gender != Gender.UNKNOWN) profile.gender else defaultGender
        return TmgPutProfileRequest().apply {
            // A null first name falls back to defaultFirstName.
            firstName = profile.firstName ?: defaultFirstName
            age = profile.age
            this.gender = toApiGender(gender)
            this.searchGender = searchGenderToApi(profile.searchGender)
            // A null interestedIn falls back to defaultInterestedIn before conversion.
            this.interestedIn = TmgProfileConverter.interestedInToString(profile.interestedIn ?: defaultInterestedIn)
            this.about = profile.about
            this.displayName = profile.displayName
            // Each photo's large URL, or its medium one when the large one is missing
            this.images = profile.profilePhotos?.mapNotNull { it.large ?: it.medium }?.map { URL(it) }
            // URL(it) throws MalformedURLException for a photo string that is not a valid URL,
            // failing the whole request.
            this.heightInMm = profile.height
            this.location = toTmgLocation(profile.location)

            // Unset single-choice fields stay null in the request instead of being converted.
            educationLevel = profile.education?.let { TmgProfileConverter.educationToString(it) }
            hasChildren = profile.hasChildren?.let { TmgProfileConverter.hasChildrenToString(it) }
            religion = profile.religion?.let { TmgProfileConverter.religionToString(it) }
            smoker = profile.smoker?.let { TmgProfileConverter.smokerToString(it) }
            bodyTypes = TmgProfileConverter.bodyTypesToStrings(profile.bodyTypes)
            ethnicities = TmgProfileConverter.ethnicitiesToStrings(profile.ethnicity)
            interests = TmgProfileConverter.interestsToStrings(profile.interests)
            lookingFor = TmgProfileConverter.lookingForsToStrings(profile.lookingFor)
        }
    }

    /**
     * The cached file is named by the MD5 hex of the URL inside workingDir. A zero-length file is
     * treated as absent, so a partial write is not returned.
     */
    fun findLocalFile(workingDir: String, url: String): String? {
        val localFile = File(workingDir, md5Hex(url))
        return if (localFile.exists() && localFile.length() > 0) localFile.absolutePath
        else null
    }

    fun toBattleVoteMessage(message: TmgBattleVoteMessage) = BattleVoteMessage(
        userId = message.userId,
        voterId = message.voterId,
        vote = toBattleVote(message.vote),
        winningId = message.winningId,
        votes = convertVoteTotals(message.voteTotals),
    )

    fun toNextDateConfig(config: ConfigContainer): NextDateConfig = TmgNextDateConfig(config)

    fun toSharedChatConversation(inboxRequest: TmgSharedChatWithData): SharedChatConversation {
        val conversation = inboxRequest.conversation
        // Each participant goes through toProfile, so its user id is converted to the network user
        // id there.
        val participants = inboxRequest.participants.map { toProfile(it) }
        val lastMessage = toSharedChatMessageFromDb(inboxRequest.lastMessage)
        return SharedChatConversation(
            objectId = conversation.id,
            title = conversation.name,
            participants = participants,
            lastMessage = lastMessage,
            inboxData = InboxRequestData(conversation.isRequest, conversation.messageCount),
            createdAt = conversation.createdAt,
            updatedAt = conversation.updatedAt
        )
    }

    /**
     * Checked in order, so the first match wins. An explicit unlocked flag overrides everything
     * else. A non-purchasable item is locked. An item with no requirements is unlocked. Owning any
     * one required item unlocks it. Otherwise showAsLocked decides between LOCKED and HIDDEN.
     */
    fun UnlockablesResponseItem.toUnlockableProductState(userInventory: UserInventory): UnlockableProductState =
    when {
        // Compared with true because unlocked is nullable.
        unlocked != null -> if (unlocked == true) UnlockableProductState.UNLOCKED else UnlockableProductState.LOCKED
        !isPurchasable -> UnlockableProductState.LOCKED
        // An empty requirement list is checked before the inventory lookup, so a purchasable item
        // with no requirements is always unlocked.
        requiresAny.isEmpty() -> UnlockableProductState.UNLOCKED
        userInventory.hasAny(requiresAny.toSet()) -> UnlockableProductState.UNLOCKED
        details.showAsLocked == true -> UnlockableProductState.LOCKED
        else -> UnlockableProductState.HIDDEN
    }


    /**
     * A missing or non-numeric stream client id becomes null instead of throwing.
     */
    fun toBattlers(streamers: List<TmgBattler>): List<Battler> = streamers.map { battler ->
        Battler(
            objectId = battler.broadcastId,
            userId = battler.userId,
            streamId = battler.streamClientId?.toLongOrNull()?.toInt(),
            votes = battler.votes
        )
    }


    fun toSnsNextDateContestantData(contestantData: TmgNextDateContestantData?): SnsNextDateContestantData? =
        contestantData?.convertNextDateContestantData()

    /**
     * Null and any unrecognised value map to null rather than to a default preference.
     */
    fun String?.toMeetPreference(): MeetPreference? =
        when (this) {
            "not_concerned" -> MeetPreference.NOT_CONCERNED
            "open_to_discussion" -> MeetPreference.OPEN_TO_DISCUSSION
            "virtual_date" -> MeetPreference.VIRTUAL_DATE
            "social_distancing" -> MeetPreference.SOCIAL_DISTANCING
            "meet_in_person" -> MeetPreference.MEET_IN_PERSON
            else -> null
        }
}
