package streaks

import com.aa.swipe.network.domains.streaks.model.StreakEventType
import com.aa.swipe.network.domains.streaks.model.Challenge
import com.aa.swipe.network.domains.streaks.model.ChallengeCompleteRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartRequest
import com.aa.swipe.network.domains.streaks.model.ChallengeStartResponse
import com.aa.swipe.network.domains.streaks.model.ChallengesStatusResponse
import com.aa.swipe.network.domains.streaks.model.PostStreakRequest
import com.aa.swipe.network.domains.streaks.model.Reward
import com.aa.swipe.network.domains.streaks.model.RewardAction
import com.aa.swipe.network.domains.streaks.model.RewardActionType
import com.aa.swipe.network.domains.streaks.model.Streak
import com.aa.swipe.network.domains.streaks.model.StreaksStatusResponse
import com.e2p.network._openapigen.streaks._api.ChallengeCompletePostRequest
import com.e2p.network._openapigen.streaks._api.ChallengeCompletePostResponse
import com.e2p.network._openapigen.streaks._api.ChallengeCompletePostResponseRewardDetail
import com.e2p.network._openapigen.streaks._api.ChallengeContent
import com.e2p.network._openapigen.streaks._api.ChallengeStartPostRequest
import com.e2p.network._openapigen.streaks._api.ChallengeStartPostResponse
import com.e2p.network._openapigen.streaks._api.ChallengeStatusGetResponse
import com.e2p.network._openapigen.streaks._api.ChallengesStatusGetResponseItem
import com.e2p.network._openapigen.streaks._api.ChallengesStatusRewardDetail
import com.e2p.network._openapigen.streaks._api.CtaYesAction
import com.e2p.network._openapigen.streaks._api.RewardDetail
import com.e2p.network._openapigen.streaks._api.StreakDetail
import com.e2p.network._openapigen.streaks._api.StreaksEventPostRequest
import com.e2p.network._openapigen.streaks._api.StreaksStatusGetResponse
import com.e2p.network._openapigen.streaks._enum.CtaYesActionType
import com.e2p.network._openapigen.streaks._enum.TaskEventType
import com.aa.swipe.network.domains.streaks.model.RewardType

/*
 * Maps between domain model classes and OpenAPI-generated DTOs.
 *
 * This implementation handles mapping for Challenge, Streak, and Reward entities.
 */

/**
 * Maps a domain StreakEventType enum to the API TaskEventType enum.
 *
 * @receiver the domain event type.
 * @return the corresponding API event type.
 */
private fun StreakEventType.toTaskEventType(): TaskEventType {
    // This when has no else branch, so adding a StreakEventType value fails compilation until it
    // is mapped here.
    return when (this) {
        StreakEventType.AppOpen -> TaskEventType.AppOpen
    }
}

/**
 * Maps a domain ChallengeCompleteRequest to API ChallengeCompletePostRequest.
 *
 * @receiver the domain complete request.
 * @return the corresponding API complete post request.
 */
fun ChallengeCompleteRequest.toChallengeCompletePostRequest(): ChallengeCompletePostRequest {
    return ChallengeCompletePostRequest(
        challengeId = challengeId,
        declined = declined,
    )
}

/**
 * Maps a domain ChallengeStartRequest to API ChallengeStartPostRequest.
 *
 * @receiver the domain start request.
 * @return the corresponding API start post request.
 */
fun ChallengeStartRequest.toChallengeStartPostRequest(): ChallengeStartPostRequest {
    return ChallengeStartPostRequest(
        challengeId = challengeId,
    )
}

/**
 * Maps a domain PostStreakRequest to API StreaksEventPostRequest.
 *
 * @receiver the domain post streak request.
 * @return the corresponding API streaks event post request.
 */
fun PostStreakRequest.toStreaksEventPostRequest(): StreaksEventPostRequest {
    return StreaksEventPostRequest(
        event = event.toTaskEventType(),
    )
}

/**
 * Maps an API ChallengeCompletePostResponse to domain Challenge.
 *
 * @receiver the API complete post response.
 * @return the corresponding domain challenge.
 */
fun ChallengeCompletePostResponse.toChallengeFromCompleteResponse(): Challenge {
    // The complete response carries no eligibility data, so eligible and eligibilityReason are
    // always null. The enum status becomes its raw string, and a null status stays null.
    return Challenge(
        challengeId = challengeId,
        content = content?.map { it.toChallengeContent() },
        reward = reward?.toRewardFromCompleteResponse(),
        eligible = null,
        eligibilityReason = null,
        status = status?.name,
        startTime = startTime,
        endTime = endTime,
        declined = declined,
        challengeIncompleteReason = challengeIncompleteReason,
    )
}

/**
 * Maps an API ChallengesStatusGetResponseItem to domain Challenge.
 *
 * @receiver the API challenge status item.
 * @return the corresponding domain challenge.
 */
private fun ChallengesStatusGetResponseItem.toChallengeFromStatusItem(): Challenge {
    // A status item carries no declined flag or incomplete reason, so both are always null here. A
    // null content list stays null rather than becoming empty.
    return Challenge(
        challengeId = challengeId,
        content = content?.map { it.toChallengeContent() },
        reward = reward?.toRewardFromStatus(),
        eligible = eligible,
        eligibilityReason = eligibilityReason,
        status = status?.name,
        startTime = startTime,
        endTime = endTime,
        declined = null,
        challengeIncompleteReason = null,
    )
}

/**
 * Maps an API ChallengeContent to domain ChallengeContent.
 *
 * @receiver the API challenge content.
 * @return the corresponding domain challenge content.
 */
private fun ChallengeContent.toChallengeContent(): com.aa.swipe.network.domains.streaks.model.ChallengeContent {
    // The domain ChallengeContent is fully qualified because its simple name clashes with the
    // imported API ChallengeContent.
    return com.aa.swipe.network.domains.streaks.model.ChallengeContent(
        contentType = contentType,
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        ctaPositiveText = ctaPositiveText,
        ctaNegativeText = ctaNegativeText,
        ctaAlternatePositiveText = ctaAlternatePositiveText,
        ctaAlternateNegativeText = ctaAlternateNegativeText,
    )
}

/**
 * Maps an API ChallengeStartPostResponse to domain ChallengeStartResponse.
 *
 * @receiver the API start post response.
 * @return the corresponding domain start response.
 */
fun ChallengeStartPostResponse.toChallengeStartResponse(): ChallengeStartResponse {
    // Missing fields get defaults instead of null: status becomes "" and startTime and endTime
    // become 0L. Callers cannot tell an absent time from a real 0.
    return ChallengeStartResponse(
        challengeId = challengeId,
        status = status?.name ?: "",
        startTime = startTime ?: 0L,
        endTime = endTime ?: 0L,
    )
}

/**
 * Maps an API ChallengeStatusGetResponse to domain ChallengesStatusResponse.
 *
 * @receiver the API challenge status response.
 * @return the corresponding domain challenges status response.
 */
fun ChallengeStatusGetResponse.toChallengesStatusResponse(): ChallengesStatusResponse {
    // A null challenges list stays null rather than becoming an empty list.
    return ChallengesStatusResponse(
        challenges = challenges?.map { it.toChallengeFromStatusItem() },
    )
}

/**
 * Maps an API StreaksStatusGetResponse to domain StreaksStatusResponse.
 *
 * @receiver the API streaks status response.
 * @return the corresponding domain streaks status response.
 */
fun StreaksStatusGetResponse.toStreaksStatusResponse(): StreaksStatusResponse {
    return StreaksStatusResponse(
        streak = streak?.toStreak() ?: Streak(title = "", startCount = 0, streakDayAchieved = 0),
        haptic = haptic,
        reward = reward?.toRewardFromDetail(),
    )
}

/**
 * Maps an API ChallengeCompletePostResponseRewardDetail to domain Reward.
 *
 * @receiver the API complete response reward detail.
 * @return the corresponding domain reward.
 */
private fun ChallengeCompletePostResponseRewardDetail.toRewardFromCompleteResponse(): Reward {
    // An id that fromId cannot match falls back to RewardType.Undefined. The raw rewardTypeId is
    // still kept, so the original id is not lost.
    return Reward(
        title = title ?: "",
        subtitle = subtitle ?: "",
        rewardType = RewardType.fromId(rewardTypeId) ?: RewardType.Undefined,
        rewardId = rewardTypeId,
    )
}

/**
 * Maps an API ChallengesStatusRewardDetail to domain Reward.
 *
 * @receiver the API status reward detail.
 * @return the corresponding domain reward.
 */
private fun ChallengesStatusRewardDetail.toRewardFromStatus(): Reward {
    // Like the complete-response mapper, this sets no version or CTA fields, so they keep Reward's
    // defaults.
    return Reward(
        title = title ?: "",
        subtitle = subtitle ?: "",
        rewardType = RewardType.fromId(rewardTypeId) ?: RewardType.Undefined,
        rewardId = rewardTypeId,
    )
}

/**
 * Maps an API RewardDetail to domain Reward.
 *
 * @receiver the API reward detail.
 * @return the corresponding domain reward.
 */
private fun RewardDetail.toRewardFromDetail(): Reward {
    // This is the only reward mapper that fills version and the CTA fields. A null ctaYesAction
    // stays null.
    return Reward(
        title = title ?: "",
        subtitle = subtitle ?: "",
        rewardType = RewardType.fromId(rewardTypeId) ?: RewardType.Undefined,
        rewardId = rewardTypeId,
        displayVersion = version,
        acceptCtaAction = ctaYesAction?.toRewardAction(),
        acceptCtaText = ctaYesCopy,
        declineCtaText = ctaNoCopy,
    )
}

/**
 * Maps an API CtaYesAction to domain RewardAction.
 *
 * @receiver the API call-to-action.
 * @return the corresponding domain reward action.
 */
private fun CtaYesAction.toRewardAction(): RewardAction {
    return RewardAction(
        actionType = actionType.toRewardActionType(),
        url = url,
        analyticEvent = analyticEvent,
    )
}

/**
 * Maps an API CtaYesActionType to domain RewardActionType.
 *
 * @receiver the API action type.
 * @return the corresponding domain reward action type, or null.
 */
private fun CtaYesActionType?.toRewardActionType(): RewardActionType? {
    // A null action type maps to null, not NONE. Only an explicit None becomes
    // RewardActionType.NONE.
    return when (this) {
        CtaYesActionType.OpenExternalUrl -> RewardActionType.OPEN_URL
        CtaYesActionType.ActivateBoost -> RewardActionType.ACTIVATE_BOOST
        CtaYesActionType.None -> RewardActionType.NONE
        null -> null
    }
}

/**
 * Maps an API StreakDetail to domain Streak.
 *
 * @receiver the API streak detail.
 * @return the corresponding domain streak.
 */
private fun StreakDetail.toStreak(): Streak {
    // The API title becomes displayStreak, and a null title becomes "".
    return Streak(
        title = title ?: "",
        startCount = startCount,
        streakDayAchieved = streak,
    )
}
