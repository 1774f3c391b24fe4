package io.wondrous.sns.data.tmg.converter

import android.graphics.Color
import com.google.gson.JsonParser
import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallenge
import io.wondrous.sns.api.tmg.claimcode.model.TmgClaimCodeResponse
import io.wondrous.sns.api.tmg.common.TmgDpiResolver
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.economy.model.ConsumablesResponseItem
import io.wondrous.sns.api.tmg.economy.model.ProductPromotion
import io.wondrous.sns.api.tmg.economy.model.UnlockablesResponseItem
import io.wondrous.sns.api.tmg.levels.model.TmgLevelRewardResponse
import io.wondrous.sns.api.tmg.polls.model.TmgPoll
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.socialmedia.model.SocialMediaResponse
import io.wondrous.sns.api.tmg.topfans.TmgTopFan
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksLikePost
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuestionAnswerPost
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuizPost
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPickedUser
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswer
import io.wondrous.sns.data.challenges.catalog.Challenge
import io.wondrous.sns.data.challenges.realtime.ChallengeCompletedMessage
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage
import io.wondrous.sns.data.config.ChallengesConfig
import io.wondrous.sns.data.config.ClientEventsConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.ConsumablesConfig
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.config.internal.TmgChallengesConfig
import io.wondrous.sns.data.config.internal.TmgClientEventsConfig
import io.wondrous.sns.data.config.internal.TmgConsumablesConfig
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesProductCategory
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.contests.PositionDisplay
import io.wondrous.sns.data.messages.TmgChallengeCompletedMessage
import io.wondrous.sns.data.messages.TmgChallengesProgressChangedMessage
import io.wondrous.sns.data.messages.TmgNextDateAcceptedDateMessage
import io.wondrous.sns.data.messages.TmgNextDateContestantEndMessage
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureProductData
import io.wondrous.sns.data.model.ImageId
import io.wondrous.sns.data.model.ProfilePhoto
import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.data.model.UnknownMessage
import io.wondrous.sns.data.model.UserInventory
import io.wondrous.sns.data.model.claimcode.ClaimCodeAward
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo
import io.wondrous.sns.data.model.levels.LevelRewardItem
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextdate.realtime.NextDateAcceptedDateMessage
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantEndMessage
import io.wondrous.sns.data.model.polls.Action
import io.wondrous.sns.data.model.polls.Poll
import io.wondrous.sns.data.model.polls.PollUpdateMessage
import io.wondrous.sns.data.model.toppicks.TopPickedUser
import io.wondrous.sns.data.model.toppicks.TopPicksAnswer
import io.wondrous.sns.data.model.toppicks.TopPicksNewAnswer
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.util.extensions.orFalse
import io.wondrous.sns.util.extensions.toColor
import io.wondrous.sns.util.extensions.toColorInt
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgConverter @Inject constructor(
    private val tracker: SnsLogger,
    private val delayManager: ServerDelayManager,
    private val tmgDpiResolver: TmgDpiResolver,
    private val gson: JsonParser
) {

    /**
     * The locale is read once, when this singleton is built. Later changes to the default locale
     * do not affect formattedPrice.
     */
    private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.getDefault())

    private val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

    fun createChallengesConfig(config: ConfigContainer): ChallengesConfig = TmgChallengesConfig(config)

    fun createClientEventsConfig(config: ConfigContainer): ClientEventsConfig = TmgClientEventsConfig(config)

    fun createConsumablesConfig(config: ConfigContainer): ConsumablesConfig = TmgConsumablesConfig(config)

    fun toProfilePhoto(photo: TmgProfilePhoto): ProfilePhoto {
        return ProfilePhoto(
            square = photo.square,
            large = photo.large,
            id = ImageId.fromId(photo.id)
        )
    }

    /**
     * A null response gives null, not an empty list, so callers can tell "no data" from "no
     * platforms".
     */
    fun convertSocialMediaNullable(
        response: SocialMediaResponse?,
        config: SocialsConfig,
        includeEmptyPlatforms: Boolean
    ): List<SocialMediaInfo>? = response?.let { getSocialMediaInfos(it, config, includeEmptyPlatforms) }

    fun TmgChallenge.toChallenge(
        baseUrl: String,
    ): Challenge {
        // The "{size}" placeholder becomes the resolved DPI, so "img/{size}/a.png" at 320 gives
        // "img/320/a.png". A null imageUrl stays null and is passed to joinUrl as is.
        val imagePath = details.imageUrl?.replace("{size}", tmgDpiResolver.resolvedDpi.toString())
        // formattedPrice formats exchange.price, while rewardPrice comes from purchase and
        // originalPrice from exchange. isForOnboarding is true only for the exact SKU
        // "challenge:onboarding".
        return Challenge(
            id = productId,
            sku = productSku,
            name = name,
            fulfillmentTypes = categories.toSet(),
            requiredProductSkus = requiresAny.toSet(),
            group = toChallengeGroup(details.group),
            goal = details.completionAmount,
            endsAt = availability.endTimeMills,
            isForOnboarding = productSku == "challenge:onboarding",
            rewardPrice = purchase.convertProductCost(),
            originalPrice = exchange.convertProductCost(),
            image = joinUrl(baseUrl, imagePath),
            formattedPrice = numberFormat.format(exchange.price),
        )
    }

    /**
     * Only the two challenge message types convert. Anything else becomes an UnknownMessage that
     * keeps its application, type and incompatibleAction, so callers get a value instead of an
     * exception.
     */
    fun convertChallengesMessage(message: RealtimeMessage): RealtimeMessage = when (message) {
        is TmgChallengesProgressChangedMessage -> ChallengesProgressChangedMessage(
            challengeId = message.challengeId,
            previousProgress = message.previousAmount,
            newProgress = message.currentAmount
        )
        is TmgChallengeCompletedMessage -> ChallengeCompletedMessage(
            challengeId = message.challengeId,
        )
        else -> UnknownMessage("Unexpected Challenges message: ${message.type}", message.application, message.type, message.incompatibleAction)
    }

    /**
     * A null list becomes an empty list.
     */
    fun toProfilePhotos(photos: List<TmgProfilePhoto>?): List<ProfilePhoto> =
        photos?.map { it.toProfilePhoto2() } ?: emptyList()

    fun toTopPicksQuizPost(answers: List<TopPicksNewAnswer>) = TmgTopPicksQuizPost(
        answers.map { TmgTopPicksQuestionAnswerPost(it.answerId, it.questionId) }
    )

    /**
     * details.imageUrl is force-unwrapped, so a null imageUrl throws here. toConsumablesProducts
     * filters out null and empty image URLs before it calls this.
     */
    fun ConsumablesResponseItem.toConsumablesProduct(baseUrl: String, imageSize: Int): ConsumablesProduct {
        // Unlike toChallenge, formattedPrice here formats purchase.price. category is always ITEM,
        // whatever the categories list holds.
        return ConsumablesProduct(
            id = productId,
            sku = productSku,
            name = name,
            description = details.description,
            fulfillmentTypes = categories.toSet(),
            category = ConsumablesProductCategory.ITEM,
            categoryType = toConsumablesProductCategoryType(categories),
            boostType = toConsumablesBoostType(categories),
            requiresAny = requiresAny.toSet(),
            boostValue = details.boostValue,
            boostDuration = details.boostDuration,
            boostMultiplier = details.boostMultiplier,
            rewardPrice = purchase.convertProductCost(),
            originalPrice = exchange.convertProductCost(),
            promotion = toProductPromotion(details.promotion),
            formattedPrice = numberFormat.format(purchase.price),
            icon = details.imageUrl!!.buildImageUrl(baseUrl, imageSize)
        )
    }

    /**
     * Each thumbnail path is "<dpi>/<details.path>", so DPI 320 and path "a.png" give "320/a.png"
     * before it is joined to baseUrl.
     */
    fun toClaimCodeInfo(claimCodeResponse: TmgClaimCodeResponse, baseUrl: String?): ClaimCodeInfo =
        ClaimCodeInfo(
            awards = claimCodeResponse.products.map { product ->
                ClaimCodeAward(
                    name = product.name,
                    amount = product.award.amount,
                    currencyId = product.award.currency,
                    thumbnailUrl = joinUrl(baseUrl, "${tmgDpiResolver.resolvedDpi}/${product.details.path}")
                )
            },
            balances = convertCurrencyBalances(claimCodeResponse.balances)
        )

    /**
     * Here the raw type is compared with each MessageType apiValue. Any unmatched value, including
     * an unknown type, maps to Action.NONE rather than failing.
     */
    fun toPoll(response: TmgPoll): Poll {
        val type = response.type
        val action = when (type) {
            MessageType.POLL_CREATED.apiValue -> Action.CREATE
            MessageType.POLL_VOTED.apiValue -> Action.VOTE
            MessageType.POLL_ENDED.apiValue -> Action.END
            else -> Action.NONE
        }
        return Poll(
            id = response.id,
            title = response.title,
            diamondsPerVote = response.diamondsPerVote,
            options = convertOptions(response.options),
            action = action,
            userVoteLimit = response.userVoteLimit
        )
    }

    fun toTopPicksLikePost(
        answerId: String,
        userId: String,
        comment: String?,
        source: String?
    ): TmgTopPicksLikePost = TmgTopPicksLikePost(answerId, userId, comment, source)

    fun UnlockablesResponseItem.toGestureProduct(
        userInventory: UserInventory,
        workingDir: String
    ): GestureProduct? {
        // Items without a recognised gesture tag give null, so callers must skip null results.
        val gesture = findGestureType(details.tags) ?: return null
        return GestureProductData(
            type = gesture,
            unlockableProduct = toUnlockableProduct(userInventory, workingDir)
        )
    }

    /**
     * Unlike toPoll, this compares MessageType values directly. Types other than the three poll
     * types give Action.NONE, but messageType still carries the original type.
     */
    fun toPollUpdateMessage(response: TmgPollUpdateMessage): PollUpdateMessage {
        val type = response.type
        val poll = Poll(response.id, response.title, response.diamondsPerVote, convertOptions(response.options), when (type) {
            MessageType.POLL_CREATED -> Action.CREATE
            MessageType.POLL_VOTED -> Action.VOTE
            MessageType.POLL_ENDED -> Action.END
            else -> Action.NONE
        }, userVoteLimit = response.userVoteLimit)
        return PollUpdateMessage(
            messageType = type,
            poll = poll
        )
    }

    fun toSnsTopFan(topFan: TmgTopFan): SnsTopFan =
        SnsTopFan(
            userId = topFan.userId,
            hasRecievedDiamonds = topFan.diamonds,
            userDetails = toUserDetails(topFan.profile)
        )

    fun TmgLevelRewardResponse.toLevelRewardItem(
        isLocked: Boolean,
        baseUrl: String,
        dpi: String
    ): LevelRewardItem = LevelRewardItem(
        displayName = localizedName,
        url = getImageUrl(baseUrl, dpi),
        isLocked = isLocked
    )

    /**
     * Order matters. The image filter must run before the map, or the force-unwrap in
     * toConsumablesProduct throws for items without an image. The last filter drops products whose
     * category type or boost type resolved to NOT_DEFINED, so an empty input or all-unknown
     * categories yield an empty list.
     */
    fun toConsumablesProducts(items: List<ConsumablesResponseItem>, baseUrl: String, imageSize: Int): List<ConsumablesProduct> {
        return items
            .filter { it.details.imageUrl.isNullOrEmpty().not() }
            .map { it.toConsumablesProduct(baseUrl, imageSize) }
            .filter {
                (it.categoryType != ConsumablesProductCategoryType.NOT_DEFINED && it.boostType != ConsumablesBoostType.NOT_DEFINED)
            }
    }

    /**
     * Only the exact value "overlay" maps to OVERLAY. Null and any other string fall back to PILL.
     */
    fun toPositionDisplay(api: String?) = when(api) {
        "overlay" -> PositionDisplay.OVERLAY
        else -> PositionDisplay.PILL
    }

    fun toTopPickedUser(user: TmgTopPickedUser): TopPickedUser =
        TopPickedUser(
            userInfo = toUserDetails(user.profile),
            matchCount = user.questionsMatched,
            hasHadAnswerLiked = user.liked
        )

    /**
     * A missing dateNight block counts as not unlocked, and missing image entries leave the
     * matching URL null.
     */
    fun TmgNextDateAcceptedDateMessage.toNextDateAcceptedDateMessage() = NextDateAcceptedDateMessage(
        gameId = gameId,
        contestantUserId = matchedUserId,
        userImages = SnsNextDateAcceptedDateUsers(
            broadcasterImageUrl = images.broadcaster?.square,
            participantImageUrl = images.participant?.square
        ),
        hasDateNightUnlocked = dateNight?.isDateNightUnlocked.orFalse()
    )

    /**
     * A null promotion gives SnsProductPromotion.empty, never null. A missing text colour falls
     * back to black, and a missing background colour falls back to transparent.
     */
    fun toProductPromotion(promotion: ProductPromotion?): SnsProductPromotion = promotion?.let { tmgPromotion ->
        SnsProductPromotion(
            type = SnsProductPromotion.TYPE.fromTitle(tmgPromotion.type),
            text = tmgPromotion.text,
            textColor = tmgPromotion.textColor?.toColor(Color.BLACK) ?: Color.BLACK,
            backgroundColor = tmgPromotion.backgroundColor?.toColorInt() ?: Color.TRANSPARENT
        )
    } ?: SnsProductPromotion.empty

    /**
     * A missing liked flag is treated as false.
     */
    fun toTopPicksAnswer(answer: TmgTopPicksAnswer): TopPicksAnswer = TopPicksAnswer(
        questionId = answer.questionId,
        question = answer.questionText,
        answerId = answer.answerId,
        answer = answer.answerText,
        answerImageUrl = answer.answerDisplay,
        hasHadAnswerLiked = answer.liked ?: false
    )

    /**
     * Missing round values default to round 1 for currentRound and 0 for datedRound.
     */
    fun TmgNextDateContestantEndMessage.toNextDateContestantEndMessage() = NextDateContestantEndMessage(
        gameId = gameId,
        streamClientId = data.streamClientId,
        // parsed as a Long, then narrowed to Int
        userNetworkId = data.userNetworkId.toLong().toInt(),
        reason = NextDateContestantEndReason.fromApiValue(data.reason),
        currentRound = data.currentRound ?: 1,
        datedRound = data.datedRound ?: 0
    )
}
