package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import io.wondrous.sns.api.tmg.announcement.model.TmgContestAnnouncement
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.model.TmgContestAward
import io.wondrous.sns.api.tmg.payments.model.TmgProductCost
import io.wondrous.sns.api.tmg.profile.model.TmgLocationPatch
import io.wondrous.sns.api.tmg.profile.model.TmgPrivacySettingsPatch
import io.wondrous.sns.api.tmg.profile.model.TmgProfile
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePatch
import io.wondrous.sns.api.tmg.profile.response.ProfileResponse
import io.wondrous.sns.api.tmg.promotion.model.TmgPromotionInfoResponse
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswers
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksMatches
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestion
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestionAnswer
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ContestsConfig
import io.wondrous.sns.data.config.ModularProfileConfig
import io.wondrous.sns.data.config.TopPicksConfig
import io.wondrous.sns.data.config.internal.TmgContestConfig
import io.wondrous.sns.data.config.internal.TmgModularProfileConfig
import io.wondrous.sns.data.config.internal.TmgTopPicksConfig
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsContestAward
import io.wondrous.sns.data.contests.SnsContestDiamondAward
import io.wondrous.sns.data.contests.SnsContestState
import io.wondrous.sns.data.contests.SnsContestStyle
import io.wondrous.sns.data.contests.SnsFavoriteTheme
import io.wondrous.sns.data.contests.SnsUnknownAward
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.messages.TmgNextDateContestantStartMessage
import io.wondrous.sns.data.messages.TmgPromotionsLiveBonusMessage
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.LocationUpdate
import io.wondrous.sns.data.model.PrivacySettingsUpdate
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.ProfileUpdate
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.announcement.ContestAnnouncement
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.model.promotion.Promotion
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.model.toppicks.TopPicksAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksAnswers
import io.wondrous.sns.data.model.toppicks.TopPicksMatches
import io.wondrous.sns.data.model.toppicks.TopPicksQuestion
import io.wondrous.sns.data.profile.TmgProfileConverter
import io.wondrous.sns.data.realtime.RealtimeMessage
import util.UserIds
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgConverter @Inject constructor(private val dpiResolver: TmgDpiResolver) {

    /**
     * The DPI is read once per contest and shared by the banner and logo URLs, so both use the
     * same size.
     */
    fun convertContest(item: TmgContest): SnsContest {
        // Image URLs carry a "{size}" placeholder that is filled with the resolved DPI
        val dpi = dpiResolver.getResolvedDpi().toString()
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse, so
        // one bad style color fails the whole contest conversion. For favoriteTheme, any value
        // other than exactly "dark", including null, becomes LIGHT.
        return SnsContest(
                id = item.id,
                name = item.name,
                networkName = item.networks,
                startTimeMs = item.startDateMs,
                endTimeMs = item.endDateMs,
                streamMinStartPosition = item.streamMinStartPosition,
                style = SnsContestStyle(
                        topWinners = item.style.winners,
                        siteUrl = item.style.siteUrl,
                        bannerImageUrl = item.style.bannerImageUrl?.replace("{size}", dpi),
                        logoImageUrl = item.style.logoImageUrl?.replace("{size}", dpi),
                        primaryColor = Color.parseColor(item.style.primaryColor),
                        secondaryColor = Color.parseColor(item.style.secondaryColor),
                        textColor = Color.parseColor(item.style.textColor),
                        positionDisplay = toPositionDisplay(item.style.positionDisplay),
                        positionStrokeColor = Color.parseColor(item.style.positionStrokeColor),
                        isHideInStreamMinPosition = item.style.isHideInStreamMinPosition,
                        favoriteTheme = when (item.style.favoriteTheme) {
                            "dark" -> SnsFavoriteTheme.DARK
                            else -> SnsFavoriteTheme.LIGHT
                        }
                ),
                awards = convertContestAwards(item.details.awards),
                state = parseContestState(item.state)
        )
    }

    /**
     * This builds a Profile with displayName and about always null, because the source profile
     * does not carry them. A null photo list stays null instead of becoming empty.
     */
    fun convertUserDetails(tmgProfile: TmgProfile): SnsUserDetails {
        return Profile(
            networkUserId = UserIds.getNetworkUserId(tmgProfile.userId),
            network = tmgProfile.network,
            firstName = tmgProfile.firstName,
            lastName = tmgProfile.lastName,
            displayName = null,
            age = tmgProfile.age,
            gender = toGender(tmgProfile.gender),
            searchGender = toSearchGender(tmgProfile.searchGender),
            photos = tmgProfile.photos?.map(::toProfilePhoto),
            location = toSnsLocation(tmgProfile.location),
            about = null,
            relations = convertRelations(tmgProfile.relations),
            broadcast = toUserBroadcastDetails(tmgProfile.broadcastDetails),
            verificationBadges = toVerificationBadges(tmgProfile.verificationBadges),
            meetPreference = tmgProfile.meetPreference.toMeetPreference(),
            languages = tmgProfile.languages.toLocales()
        )
    }

    fun convertContestAwards(awards: List<TmgContestAward>): List<SnsContestAward> {
        // This keeps the order of the awards, and an empty list gives an empty list. Any type
        // other than "diamonds" still keeps its value, wrapped as SnsUnknownAward, so callers can
        // skip it without losing the entry.
        return awards.map { award ->
            when (award.type) {
                "diamonds" -> SnsContestDiamondAward(award.value)
                else -> SnsUnknownAward(award.value)
            }
        }
    }

    /**
     * Matching is exact and case-sensitive. Null or any unrecognised state falls back to CREATED,
     * so a contest reads as finalized only when the server sends exactly "FINALIZED".
     */
    fun parseContestState(state: String?): SnsContestState {
        return when (state) {
            "CREATED" -> SnsContestState.CREATED
            "FINALIZED" -> SnsContestState.FINALIZED
            else -> SnsContestState.CREATED
        }
    }

    /**
     * Answers keep the question's order, and each one is tagged with this question's id and text.
     */
    fun convertTopPicksQuestion(question: TmgTopPicksQuestion): TopPicksQuestion {
        return TopPicksQuestion(
                questionId = question.questionId,
                questionText = question.questionText,
                answers = question.answers.map { convertQuestionAnswer(it, question.questionId, question.questionText) }
        )
    }

    /**
     * isSelected always starts as false, because a question's answers carry no selection. The
     * question id and text are copied onto each answer so that it can be used without its parent
     * question.
     */
    fun convertQuestionAnswer(answer: TmgTopPicksQuestionAnswer, questionId: String, questionText: String): TopPicksAnswer {
        return TopPicksAnswer(
                questionId = questionId,
                questionText = questionText,
                answerId = answer.answerId,
                answerText = answer.answerText,
                answerDisplay = answer.answerDisplay,
                isSelected = false
        )
    }

    fun convertTopPicksAnswers(tmgAnswers: TmgTopPicksAnswers): TopPicksAnswers {
        return TopPicksAnswers(
                tmgAnswers.answers.map { toTopPicksAnswer(it) }
        )
    }

    /**
     * expirationDate is read as epoch milliseconds. For example, 0 becomes 1970-01-01T00:00:00Z.
     */
    fun convertTopPicksMatches(matches: TmgTopPicksMatches): TopPicksMatches {
        return TopPicksMatches(
                users = matches.topPicks.map(::toTopPickedUser),
                expirationDate = Date(matches.expirationDate)
        )
    }

    fun convertContestConfig(config: TmgContestConfig): ContestsConfig {
        return ContestsConfig(
                isEnabled = config.isContestsEnabled,
                isPlacementEnabledForStreamer = config.isStreamerPlacementEnabled,
                isPlacementEnabledForViewer = config.isViewerPlacementEnabled,
                isPlacementEnabledForBattles = config.isBattlesPlacementEnabled,
                streamerPlacementShowNextTime = config.streamShowNextTime,
                isDiamondsToNextPlaceEnabled = config.isDiamondsToNextPlaceEnabled,
                diamondsToNextPlaceTime = config.diamondsToNextPlaceTimeMs,
                isResultsPopupInStreamEnabled = config.isResultsPopupInStreamEnabled,
                leaderboardTtl = config.leaderboardTtl
        )
    }

    /**
     * Missing values get concrete defaults here: lastSeen becomes 0, isOfficial becomes false when
     * null, and counters stay null when the response has none. A missing birthDate stays null, and
     * when present it is read as epoch milliseconds.
     */
    fun convertProfileResponse(response: ProfileResponse): Profile {
        return Profile(
            photos = response.profileImages?.map { it.toSnsProfilePhoto() },
            networkUserId = UserIds.getNetworkUserId(response.userId),
            network = response.network,
            lastSeen = response.lastSeen ?: 0L,
            firstName = response.firstName,
            lastName = response.lastName,
            displayName = response.displayName,
            age = response.age,
            gender = toGender(response.gender),
            searchGender = toSearchGender(response.searchGender),
            location = toSnsLocation(response.location),
            about = response.about,
            interests = TmgProfileConverter.parseInterests(response.interests),
            badges = convertBadges(response.badges),
            counters = response.counters?.let {
                Profile.Counters(
                    it.lifetimeDiamonds,
                    it.totalFollowers
                )
            },
            relations = convertRelations(response.relations),
            broadcast = toUserBroadcastDetails(response.broadcastDetails),
            verificationBadges = toVerificationBadges(response.verificationBadges),
            ethnicity = TmgProfileConverter.parseEthnicities(response.ethnicity),
            bodyTypes = TmgProfileConverter.parseBodyTypes(response.bodyTypes),
            lookingFor = TmgProfileConverter.parseLookingFors(response.lookingFor),
            relationshipStatus = response.relationshipStatus,
            height = response.height,
            religion = TmgProfileConverter.parseReligion(response.religion),
            hasChildren = TmgProfileConverter.parseHasChildren(response.hasChildren),
            eduction = TmgProfileConverter.parseEducation(response.education),
            smoking = TmgProfileConverter.parseSmoker(response.smoker),
            interestedIn = TmgProfileConverter.parseInterestedIn(response.interestedIn),
            meetPreference = response.meetPreference.toMeetPreference(),
            covidVaccinationStatus = TmgProfileConverter.parseCovidVaccinationStatus(response.covidVaccinationStatus),
            isOfficial = response.isOfficial == true,
            birthDate = response.birthDate?.let(::Date),
            profilePrivateInfo = toProfilePrivateInfo(response),
            languages = response.languages.toLocales()
        )
    }

    fun convertNextDateContestantStartMessage(
        message: TmgNextDateContestantStartMessage
    ): NextDateContestantStartMessage {
        return NextDateContestantStartMessage(
            gameId = message.gameId,
            data = message.data.convertNextDateContestantData()
        )
    }

    /**
     * A missing award gives an amount of 0. Only the first requirement counts: a null or empty
     * requirements list, or a first entry without a duration, gives 0 ms.
     */
    fun convertPromotion(promotion: TmgPromotionInfoResponse): Promotion {
        return Promotion(
            status = toPromotionStatus(promotion.status),
            amount = promotion.award?.amount ?: 0,
            minimumDurationMillis = promotion.requirements?.firstOrNull()?.minimumDuration ?: 0L
        )
    }

    /**
     * Only TmgPromotionsLiveBonusMessage is converted. Every other message, including ones that
     * are already converted, becomes an UnknownMessage that keeps its application, type and
     * incompatibleAction, so the original message is never returned.
     */
    fun convertRealtimeMessage(message: RealtimeMessage): RealtimeMessage {
        return when (message) {
            is TmgPromotionsLiveBonusMessage -> {
                // The bonus status goes through the same mapping as convertPromotion, so both
                // report promotion state the same way.
                PromotionsLiveBonusMessage(
                    status = toPromotionStatus(message.status),
                    amount = message.reward.amount,
                    balances = convertCurrencyBalances(message.balances)
                )
            }
            else -> {
                UnknownMessage(
                    "Unexpected Levels message: ${message.type}",
                    message.application,
                    message.type,
                    message.incompatibleAction
                )
            }
        }
    }

    fun convertContestAnnouncement(announcement: TmgContestAnnouncement): ContestAnnouncement {
        // The DPI is resolved on every call, so a change in the resolver shows up in the next
        // announcement converted. The banner URL is built from it.
        val dpi = dpiResolver.getResolvedDpi().toString()

        return ContestAnnouncement(
            id = announcement.id,
            bannerImageUrl = announcement.details.bannerImageUrl(dpi),
            contestId = announcement.details.contestId,
            webPageUrl = announcement.details.webPageUrl
        )
    }

    /**
     * This copies currency and price into a CurrencyAmount without changing either value.
     */
    fun convertProductCost(productCost: TmgProductCost): CurrencyAmount {
        return CurrencyAmount(
            currency = productCost.currency,
            amount = productCost.price
        )
    }

    fun createModularProfileConfig(config: ConfigContainer): ModularProfileConfig {
        return TmgModularProfileConfig(config)
    }

    fun createTopPicksConfig(config: ConfigContainer): TopPicksConfig {
        return TmgTopPicksConfig(config)
    }

    fun toProfilePatch(profileUpdate: ProfileUpdate): TmgProfilePatch {
        return TmgProfilePatch().apply {
            for (field in ProfileUpdate.Field.values()) {
                if (!profileUpdate.isChanged(field)) continue

                // Only fields flagged as changed reach this point. A field with no branch below is
                // dropped even when it changed, and unchanged fields keep whatever TmgProfilePatch
                // starts with.
                when (field) {
                    ProfileUpdate.Field.About -> about = profileUpdate.about
                    ProfileUpdate.Field.Age -> age = profileUpdate.age
                    // The Date becomes epoch milliseconds, and a null birthdate stays null.
                    ProfileUpdate.Field.Birthdate -> birthdate = profileUpdate.birthdate?.time
                    ProfileUpdate.Field.FirstName -> firstName = profileUpdate.firstName
                    // A changed gender of UNKNOWN is not sent. The patch gender stays unset, so
                    // UNKNOWN is never turned into an API value.
                    ProfileUpdate.Field.Gender -> if (profileUpdate.gender != Gender.UNKNOWN) {
                        gender = toApiGender(profileUpdate.gender)
                    }
                    ProfileUpdate.Field.SearchGender -> searchGender = searchGenderToApi(profileUpdate.searchGender)
                    ProfileUpdate.Field.InterestedIn -> interestedIn = TmgProfileConverter.interestedInToString(profileUpdate.interestedIn)
                    // If Location is marked changed but the update holds null, toLocationPatch
                    // returns null and the patch location is set to null.
                    ProfileUpdate.Field.Location -> location = profileUpdate.location.toLocationPatch()
                    ProfileUpdate.Field.PrivacySettings -> privacySettings = profileUpdate.privacySettings.toPrivacySettingsPatch()
                    ProfileUpdate.Field.Languages -> languages = profileUpdate.languages
                    else -> Unit
                }
            }
        }
    }

    /**
     * This is a nullable receiver, so it can be called on a null update and then returns null
     * instead of an empty patch. Only the coordinates and names flagged as changed are copied.
     */
    fun LocationUpdate?.toLocationPatch(): TmgLocationPatch? {
        if (this == null) return null

        val update = this
        return TmgLocationPatch().apply {
            for (field in LocationUpdate.Field.values()) {
                if (!update.isChanged(field)) continue

                when (field) {
                    LocationUpdate.Field.City -> city = update.cityValue
                    LocationUpdate.Field.State -> state = update.stateValue
                    LocationUpdate.Field.Country -> country = update.countryValue
                    LocationUpdate.Field.Latitude -> latitude = update.latitudeValue
                    LocationUpdate.Field.Longitude -> longitude = update.longitudeValue
                    else -> Unit
                }
            }
        }
    }

    /**
     * Like toLocationPatch, a null update gives a null patch. Only ShowLocation is carried over,
     * and any other changed field is ignored.
     */
    fun PrivacySettingsUpdate?.toPrivacySettingsPatch(): TmgPrivacySettingsPatch? {
        if (this == null) return null

        val update = this
        return TmgPrivacySettingsPatch().apply {
            for (field in PrivacySettingsUpdate.Field.values()) {
                if (!update.isChanged(field)) continue

                when (field) {
                    PrivacySettingsUpdate.Field.ShowLocation -> showLocation = update.showLocationValue
                    else -> Unit
                }
            }
        }
    }
}
