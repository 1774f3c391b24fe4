package app.mapping2

import app.reaction.Reaction
import com.aa.swipe.network.affinitynetwork.model.OnboardingConfigResponseDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingChapterDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingProfileElementChildDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingProfileElementDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingStepDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingStepResponseDto
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingTransitionDto
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.e2p.network._openapigen.affinitypresentation._api.StickerSearchPostStickerSearchRequest
import com.e2p.network._openapigen.affinitypresentation._enum.StickerSearchType
import com.e2p.network._openapigen.discover._api.StickerSearchCoordinates
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.profile.dto.TopSpotStatusRequestDto
import com.aa.swipe.network.domains.privacy.LegalConsentTrackingGetResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyAnswer
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyQuestion
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyRequest
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyResponse
import com.e2p.network._openapigen.account._api.AccountsBirthdateGetResponse
import com.e2p.network._openapigen.account._api.AuthHistoryGetResponse
import com.e2p.network._openapigen.discover._api.TopSpotStatusV2PostRequest
import com.e2p.network._openapigen.infrastructure._api.AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse
import com.e2p.network._openapigen.interaction._api.ReactionsConfigGetResponseItem
import com.e2p.network._openapigen.support._api.LegalConsentTrackingPostRequest
import com.e2p.network._openapigen.support._enum.LegalDocumentType

/**
 * Mappings AffinityProfileService applies to the account, reactions, deletion-survey and legal
 * consent calls (generated `_api` models <-> the app's models).
 */

fun AccountsBirthdateGetResponse.toBirthdateResponse(): BirthdateResponse = BirthdateResponse(birthdate = birthdate)

/** The sign-in times of the account, newest first as the API lists them, as ISO-8601 text; entries without a time are left out. */
fun AuthHistoryGetResponse.toLoginHistory(): List<String> = items.orEmpty().mapNotNull { it.loginDt?.toString() }

/** The reactions the app can show; one without an image has nothing to draw and is left out. */
fun List<ReactionsConfigGetResponseItem>.toReactions(): List<Reaction> = mapNotNull { item ->
    item.imageUrl?.let { url -> Reaction(reactionTypeId = item.reactionTypeId, imageUrl = url, desc = item.desc.orEmpty()) }
}

fun AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse.toAccountDeletionSurveyConfig(): AccountDeletionSurveyConfigResponse =
    AccountDeletionSurveyConfigResponse(
        items = items.orEmpty().map { question ->
            AccountDeletionSurveyQuestion(
                questionId = question.questionId,
                text = question.text.orEmpty(),
                items = question.items.orEmpty().map { AccountDeletionSurveyAnswer(answerId = it.answerId, text = it.text.orEmpty()) },
                showForAnswerIds = question.showForAnswerIds,
            )
        },
    )

/** The survey's answer carries no body: the result repeats the responses that were sent. */
fun AccountDeletionSurveyRequest.toAccountDeletionSurveyResponse(): AccountDeletionSurveyResponse =
    AccountDeletionSurveyResponse(responses = responses)

/** The API's document type with the same wire code, or null when it has none. */
fun LegalConsentsDocumentType.toLegalDocumentType(): LegalDocumentType? =
    LegalDocumentType.entries.firstOrNull { it.value == value }

/** The consents the user gave; a document type the app doesn't know maps after LegalConsentsDocumentType.fromValue. */
fun LegalConsentTrackingGetResponse.toLegalConsentsResponse(): LegalConsentsGetResponse =
    LegalConsentsGetResponse(
        maxResults = maxResults,
        totalItems = totalItems,
        items = items.map {
            LegalConsentsGetResponse.LegalConsentsDocumentItem(LegalConsentsDocumentType.fromValue(it.documentType), it.documentVersion)
        },
    )

fun LegalConsentsPostRequest.toLegalConsentTrackingPostRequest(): LegalConsentTrackingPostRequest =
    LegalConsentTrackingPostRequest(documentType = documentType.toLegalDocumentType(), documentVersion = documentVersion)

fun TopSpotStatusRequestDto.toTopSpotStatusPostRequest(): TopSpotStatusV2PostRequest =
    TopSpotStatusV2PostRequest(consumptionCount = consumptionCount)

/** The search around the user's position for profiles showing a sticker; an unknown search type is sent as none. */
fun StickerProfileSearchDTO.toStickerSearchRequest(): StickerSearchPostStickerSearchRequest =
    StickerSearchPostStickerSearchRequest(
        coordinates = StickerSearchCoordinates(latitude, longitude),
        stickerId = stickerId,
        stickerSearchType = StickerSearchType.entries.firstOrNull { it.value == stickerSearchType },
    )

/** The onboarding config as the steps model reads it: the same fields, step by step. */
fun OnboardingConfigResponseDto.toOnboardingStepResponse(): OnboardingStepResponseDto =
    OnboardingStepResponseDto(
        steps = steps?.map { step ->
            OnboardingStepDto(
                stepType = step.stepType,
                ordinal = step.ordinal,
                interstitialEventTrackingKey = step.interstitialEventTrackingKey,
                transition = step.transition?.let {
                    OnboardingTransitionDto(it.transitionType, it.headline, it.ctaText, it.showPushNotificationPrompt, it.secondaryCtaText, it.body)
                },
                profileElement = step.profileElement?.let { element ->
                    OnboardingProfileElementDto(
                        profileElementType = element.profileElementType,
                        profileAttributeId = element.profileAttributeId,
                        isSkippable = element.isSkippable,
                        children = element.children?.map {
                            OnboardingProfileElementChildDto(it.profileElementType, it.profileAttributeId, it.isSkippable, it.childDescription, it.inputStepTitle)
                        },
                        headline = element.headline,
                        ctaText = element.ctaText,
                        sentenceId = element.sentenceId,
                    )
                },
                chapter = step.chapter,
            )
        },
        chapters = chapters?.map { OnboardingChapterDto(it.id, it.name) },
    )
