/*
 * Extension functions turn generated network models into the app's profile models, and app request
 * models into generated request bodies. Each mapper builds a new object field by field and calls
 * the smaller mappers for nested parts: a sticker configuration maps each category, and each
 * category maps each sticker. Optional dates are converted through their epoch milliseconds, and
 * optional lists and flags get app-side values where the target needs them. The request mappers
 * copy only ids, positions and answers into the generated item types.
 */
package app.mapping2

import com.aa.swipe.network.domains.profile.model.AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason
import com.aa.swipe.network.domains.profile.model.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyRequest
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory
import com.aa.swipe.network.domains.profile.model.sticker.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotStatusMostRecentActivationResult
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotStatusResult
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotSummary
import com.e2p.network._openapigen.account._api.AccountsDeleteEligibilityStatusGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.ProfileStickersPutRequest
import com.e2p.network._openapigen.affinitypresentation._api.ProfileStickersPutRequestItem
import com.e2p.network._openapigen.affinitypresentation._api.SiteStickersConfiguration
import com.e2p.network._openapigen.affinitypresentation._api.SiteStickersConfigurationCategory
import com.e2p.network._openapigen.affinitypresentation._api.SiteStickersConfigurationSticker
import com.e2p.network._openapigen.affinitypresentation._api.StickerSearchPostStickerSearchResponse
import com.e2p.network._openapigen.affinitypresentation._api.TopSpotSummaryConfigTopSpotSummary
import com.e2p.network._openapigen.discover._api.TopSpotStatusV2ApiResult
import com.e2p.network._openapigen.discover._api.TopSpotStatusV2NestedActivationApiResult
import com.e2p.network._openapigen.infrastructure._api.AccountDeletionSurveyPostRequest
import com.e2p.network._openapigen.infrastructure._api.AccountDeletionSurveyPostRequestItem
import java.util.Date

/**
 * The rest of the mappings AffinityProfileService applies: topspot status and summary, stickers,
 * the deletion survey and delete eligibility (generated `_api` models <-> the app's models).
 */
fun TopSpotStatusV2ApiResult.toTopSpotStatusResult(): TopSpotStatusResult =
    TopSpotStatusResult(mostRecentActivation = mostRecentActivation.toMostRecentActivationResult())

/**
 * Each of the three dates is checked on its own: a null date stays null, and any other becomes a
 * Date of its epoch milliseconds, so a start of 1000 ms gives Date(1000). The flags, counts and
 * increase factor are copied unchanged.
 */
fun TopSpotStatusV2NestedActivationApiResult.toMostRecentActivationResult(): TopSpotStatusMostRecentActivationResult =
    TopSpotStatusMostRecentActivationResult(
        isFree = isFree,
        isRunning = isRunning,
        hasRun = hasRun,
        expirationDate = expirationDate?.let { Date(it.toEpochMilliseconds()) },
        startDate = startDate?.let { Date(it.toEpochMilliseconds()) },
        endDate = endDate?.let { Date(it.toEpochMilliseconds()) },
        likeReceivedCount = likeReceivedCount,
        messageReceivedCount = messageReceivedCount,
        interactionReceivedIncreaseFactor = interactionReceivedIncreaseFactor,
    )

fun TopSpotSummaryConfigTopSpotSummary.toTopSpotSummary(): TopSpotSummary = TopSpotSummary()

/** Missing categories or stickers become empty lists, missing texts empty strings. */
fun SiteStickersConfiguration.toStickerResponse(): StickerResponse = StickerResponse(
    maxAllowed = maxAllowed,
    categories = categories.orEmpty().map { it.toStickerCategory() },
)

/**
 * A null groupAsOther counts as false. The category name is passed through as it is, with no
 * default put in its place.
 */
fun SiteStickersConfigurationCategory.toStickerCategory(): StickerCategory = StickerCategory(
    name = name,
    groupAsOther = groupAsOther ?: false,
    stickers = stickers.orEmpty().map { it.toSticker() },
)

/**
 * The wire's imageUrl becomes stickerUrl and keywords becomes tags. The id, profileAttributeId and
 * selectedPosition are copied as they are.
 */
fun SiteStickersConfigurationSticker.toSticker(): Sticker = Sticker(
    id = id,
    category = category.orEmpty(),
    profileAttributeId = profileAttributeId,
    selectedPosition = selectedPosition,
    title = title.orEmpty(),
    stickerUrl = imageUrl,
    headline = headline.orEmpty(),
    body = body.orEmpty(),
    tags = keywords.orEmpty(),
)

/**
 * Each sticker is sent only as its id, selected position and profile attribute id. The request
 * keeps the stickers in their list order.
 */
fun StickerDTO.toProfileStickersPutRequest(): ProfileStickersPutRequest = ProfileStickersPutRequest(
    stickers = stickers.map {
        // One item is built for each sticker, so duplicate stickers in the list are sent as
        // duplicate items.
        ProfileStickersPutRequestItem(
            id = it.id,
            selectedPosition = it.selectedPosition,
            profileAttributeId = it.profileAttributeId,
        )
    },
)

/**
 * Each survey response becomes one item holding its question and answer ids, in the same order.
 * The actionType is copied unchanged.
 */
fun AccountDeletionSurveyRequest.toAccountDeletionSurveyPostRequest(): AccountDeletionSurveyPostRequest =
    AccountDeletionSurveyPostRequest(
        responses = responses.map { AccountDeletionSurveyPostRequestItem(questionId = it.questionId, answerId = it.answerId) },
        actionType = actionType,
    )

/** Unknown reason codes map to Unknown. */
fun AccountsDeleteEligibilityStatusGetResponse.toAccountDeleteEligibility(): AccountsDeleteEligibilityStatusResponse =
    AccountsDeleteEligibilityStatusResponse(
        isEligible = isEligible,
        ineligibilityReasons = ineligibilityReasons?.map {
            // A null reason list stays null instead of becoming empty, unlike the sticker lists.
            // Each reason code that is present is converted through fromValue, one result per
            // code.
            AccountsDeleteEligibilityStatusAccountDeletionIneligibilityReason.fromValue(it)
        },
    )

/** Sticker search results carry no raw profiles, so every user is built without one. */
fun StickerSearchPostStickerSearchResponse.toSearchResult(): SearchResult = SearchResult(
    nextCursor = nextCursor,
    maxResults = maxResults,
    totalItems = totalItems,
    users = items?.map { it.toUser(null) },
)
