package io.wondrous.sns.data.tmg.converter

import io.wondrous.sns.api.tmg.announcement.model.TmgUserAnnouncement
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengeProgress
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.exception.scheduledshows.BadRequestEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.ScheduledShowsLimitsEnum
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowBadRequestException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsException
import io.wondrous.sns.api.tmg.exception.scheduledshows.TmgScheduledShowsLimitExceptions
import io.wondrous.sns.api.tmg.leaderboards.model.TmgLeaderboardsUserDetails
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantData
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestGameData
import io.wondrous.sns.api.tmg.profile.model.TmgUserBroadcastDetails
import io.wondrous.sns.api.tmg.scheduledshows.model.TmgScheduledShowsUserInfo
import io.wondrous.sns.data.api.converter.CommonConverter
import io.wondrous.sns.data.challenges.UserChallenge
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.progress.ChallengeStatus
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.EconomyConfig
import io.wondrous.sns.data.config.FaceDetectionConfig
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.config.LegacyHostAppConfig
import io.wondrous.sns.data.config.internal.TmgEconomyConfig
import io.wondrous.sns.data.config.internal.TmgFaceDetectionConfig
import io.wondrous.sns.data.config.internal.TmgFaceUnityConfig
import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.exception.scheduledshows.AdvancedSchedulingException
import io.wondrous.sns.data.exception.scheduledshows.AlreadyScheduledException
import io.wondrous.sns.data.exception.scheduledshows.DailyShowLimitException
import io.wondrous.sns.data.exception.scheduledshows.InvalidDateException
import io.wondrous.sns.data.exception.scheduledshows.InvalidTimeException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleDescriptionException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleRankException
import io.wondrous.sns.data.exception.scheduledshows.NotEligibleTitleException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsCompositeException
import io.wondrous.sns.data.exception.scheduledshows.ScheduledShowsException
import io.wondrous.sns.data.exception.scheduledshows.WeeklyShowLimitException
import io.wondrous.sns.data.messages.TmgNextDateUpdatedMessage
import io.wondrous.sns.data.messages.TmgNextGuestContestantEndMessage
import io.wondrous.sns.data.messages.TmgNextGuestStartedMessage
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.SnsUserBroadcastDetails
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.TmgUserId
import io.wondrous.sns.data.model.announcement.UserAnnouncement
import io.wondrous.sns.data.model.levels.Boost
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.data.model.scheduledshows.ScheduledShowsUserInfo
import io.wondrous.sns.util.extensions.orFalse
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgConverter @Inject constructor(
    private val dpiResolver: TmgDpiResolver,
    private val numberFormat: NumberFormat,
) {

    // Pairs each catalog challenge with its progress entry and drops challenges with an unknown status.
    fun toUserChallenges(catalog: List<Challenge>, progress: List<TmgChallengeProgress>) =
        mutableListOf<UserChallenge>().apply {
            // Output keeps catalog order. A challenge with no progress entry is skipped, and if
            // several entries share an id only the first is used.
            catalog.forEach { challenge ->
                progress.find { it.challengeId == challenge.id }?.let { challengeProgress ->
                    add(UserChallenge(challenge, challengeProgress.progressAmount, toChallengeStatus(challengeProgress.status)))
                }
            }
        }
            .filter { it.status != ChallengeStatus.UNKNOWN }

    fun toUserLevel(response: TmgUserLevelResponse?, catalogLevels: List<Level>) =
        if (catalogLevels.isEmpty() || response == null) {
            // An empty catalog or a missing response gives null rather than a level with no
            // catalog entries.
            null
        } else {
            val totalPoints = response.totalPoints
            // first throws NoSuchElementException when the response names a level id missing from
            // the catalog; the same holds for the next level below.
            val currentLevel = catalogLevels.first { it.id == response.currentLevelId }
            val nextLevel = catalogLevels.first { it.id == response.nextLevelId }

            val boosts: List<Boost> = toBoosts(response.boosts)

            UserLevel(totalPoints, currentLevel, nextLevel, boosts)
        }

    fun toUserBroadcastDetails(instance: TmgUserBroadcastDetails?) = instance?.run {
        SnsUserBroadcastDetails(viewers, id, talents, convertBadges(talentDetails), toSnsMostRecentBroadcast(mostRecentBroadcast))
    }

    fun toScheduledShowsUserInfo(tmgUserInfo: TmgScheduledShowsUserInfo) =
        ScheduledShowsUserInfo(tmgUserInfo.dailyLimit, tmgUserInfo.weeklyLimit, tmgUserInfo.weeklyScheduledShowsCount)

    fun convertScheduledShowsException(exception: TmgScheduledShowsException): ScheduledShowsException =
        when (exception.type) {
            // ADVANCED_SCHEDULING needs weeks; null throws NullPointerException. The when has no
            // else, so a new BadRequestEnum value must be handled before this compiles.
            BadRequestEnum.ADVANCED_SCHEDULING -> AdvancedSchedulingException(exception.weeks!!)
            BadRequestEnum.NOT_ELIGIBLE_TITLE -> NotEligibleTitleException()
            BadRequestEnum.NOT_ELIGIBLE_DESCRIPTION -> NotEligibleDescriptionException()
            BadRequestEnum.START_TIME_INVALID -> InvalidTimeException()
            BadRequestEnum.START_DATE_INVALID -> InvalidDateException()
        }

    fun toSnsException(error: Throwable): SnsException = when (error) {
        is TmgScheduledShowBadRequestException -> {
            // Any count other than one, including zero, is wrapped in a composite; zero yields a
            // composite holding no exceptions. Exactly one is unwrapped so callers can match its
            // concrete type.
            if (error.exceptions.size != 1) {
                ScheduledShowsCompositeException(error.exceptions.map { convertScheduledShowsException(it) })
            } else {
                convertScheduledShowsException(error.exceptions[0])
            }
        }
        is TmgScheduledShowsLimitExceptions -> {
            // Only the first limit exception is mapped and the rest are dropped; an empty list
            // throws IndexOutOfBoundsException.
            val exception = error.exceptions[0]
            when (exception.type) {
                // Daily and weekly limits need a reset timestamp; a null one throws
                // NullPointerException here.
                ScheduledShowsLimitsEnum.DAILY_LIMIT -> DailyShowLimitException(exception.limitResetsTimestamp!!)
                ScheduledShowsLimitsEnum.WEEKLY_LIMIT -> WeeklyShowLimitException(exception.limitResetsTimestamp!!)
                ScheduledShowsLimitsEnum.NOT_ELIGIBLE_RANK -> NotEligibleRankException()
                ScheduledShowsLimitsEnum.ALREADY_SCHEDULED -> AlreadyScheduledException()
            }
        }
        else -> {
            // Every other Throwable becomes a bare SnsException, and the original error is not
            // passed along.
            SnsException()
        }
    }

    fun toSearchGender(apiValue: String?): SearchGender? = CommonConverter.searchGenderFromApi(apiValue)

    fun searchGenderToApi(searchGender: SearchGender?): String? = CommonConverter.searchGenderToApi(searchGender)

    fun convertUserAnnouncement(announcement: TmgUserAnnouncement) =
        TmgUserId.fromNetworkIdOrNull(announcement.details.userId)?.let {
            UserAnnouncement(
                announcement.id, announcement.details.buildBannerImageUrl(dpiResolver.resolvedDpi.toString()), it
            )
        }

    fun toDateNightEventStatus(dateNightData: TmgDateNightStatusResponse?): SnsDateNightEventStatus? {
        return dateNightData?.let {
            it.convertDateNightStatus()
        }
    }

    fun TmgNextGuestContestantData.toNextGuestContestantData(): NextGuestContestantData {
        // Only the first image is used; null or empty images pass null on to the photo conversion.
        val image = images?.firstOrNull()
        return NextGuestContestantData(
            userNetworkId,
            streamClientId.toLong().toInt(),
            timeLeftSeconds,
            firstName,
            Profiles.fullName(firstName, lastName),
            image.toProfilePhoto2()
        )
    }

    fun TmgNextGuestContestantEndMessage.toNextGuestContestantEndMessage(): NextGuestContestantEndMessage {
        return with (data) {
            NextGuestContestantEndMessage(
                this@toNextGuestContestantEndMessage.gameId,
                userNetworkId,
                streamClientId.toLong().toInt(),
                NextDateContestantEndReason.fromApiValue(reason)
            )
        }
    }

    fun toSnsUserDetails(details: TmgLeaderboardsUserDetails): SnsUserDetails {
        // fromNetworkId can return null; the !! below then throws NullPointerException for an
        // unparsable id.
        val tmgUserId = TmgUserId.fromNetworkId(details.id)
        return Profile(
            userId = tmgUserId!!.id,
            network = tmgUserId.network,
            firstName = details.firstName,
            lastName = details.lastName,
            photos = toProfilePhotos(details.images),
            location = toSnsLocation(details.location),
            broadcastDetails = toUserBroadcastDetails(details.broadcast),
            relations = convertRelations(details.relations),
            verificationBadges = toVerificationBadges(details.verificationBadges)
        )
    }

    /**
     * The started message is mapped the same way as game data, so both share one allowRepeats
     * conversion.
     */
    fun TmgNextGuestGameData.toNextGuestGameData(): NextGuestGameData =
        NextGuestGameData(gameId, NextGuestAllowRepeats.fromApiValue(allowRepeats))

    fun TmgNextGuestStartedMessage.toNextGuestStartedGameData(): NextGuestGameData =
        NextGuestGameData(gameId, NextGuestAllowRepeats.fromApiValue(allowRepeats))

    fun TmgNextDateUpdatedMessage.toNextDateGameData(): SnsNextDateGameData =
        SnsNextDateGameData(
            gameId,
            lat,
            lon,
            toGender(targetGender),
            targetAgeFrom,
            targetAgeTo,
            maxDistanceInKm,
            blindDateMode.orFalse(),
            gameBadges ?: emptyList()
        )

    fun createEconomyConfig(config: ConfigContainer): EconomyConfig = TmgEconomyConfig(config)

    fun createFaceDetectionConfig(config: ConfigContainer): FaceDetectionConfig = TmgFaceDetectionConfig(config)

    fun createFaceUnityConfig(config: ConfigContainer, legacyHostAppConfig: LegacyHostAppConfig): FaceUnityConfig =
        TmgFaceUnityConfig(config, legacyHostAppConfig)

    companion object
}
