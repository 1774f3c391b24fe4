/*
 * Wraps the profile, account, sticker, legal-consent and top-spot endpoints behind suspend
 * functions that each return an ApiResponse. Every public method resolves its client through a
 * Provider.get() call placed inside the block passed to the inherited executeCall, so a client is
 * fetched only when that block runs. Where the app needs its own model, mapResult converts the
 * body with an extension function from app.mapping2 or app.telranex; otherwise the generated type
 * is passed through unchanged. Every method returning ApiResponse<Unit> or ApiResponse<Void>
 * passes expectsNoContent = true. Beyond the injected providers, the only shared state is the
 * SessionStore auth flow, which two methods read for the current user id.
 */
package com.aa.swipe.network.domains.profile.service

import usage.DiscoveryMode
import app.mapping2.toAccountDeleteEligibility
import app.mapping2.toAccountDeletionSurveyConfig
import app.mapping2.toAccountDeletionSurveyPostRequest
import app.mapping2.toAccountDeletionSurveyResponse
import app.mapping2.toBirthdateResponse
import app.mapping2.toLegalConsentTrackingPostRequest
import app.mapping2.toLegalConsentsResponse
import app.mapping2.toLegalDocumentType
import app.mapping2.toLoginHistory
import app.mapping2.toOnboardingStepResponse
import app.mapping2.toProfileAttributeUpdates
import app.mapping2.toProfileEssayResponse
import app.mapping2.toProfileQualityDto
import app.mapping2.toProfileSettingResponse
import app.mapping2.toProfileStickersPutRequest
import app.mapping2.toReactions
import app.mapping2.toSearchFiltersResult
import app.mapping2.toSearchResult
import app.mapping2.toSelectPromptsResponse
import app.mapping2.toSelfEssaysPostRequest
import app.mapping2.toSelfEssaysPutRequest
import app.mapping2.toSelfProfilesOperation
import app.mapping2.toStickerResponse
import app.mapping2.toStickerSearchRequest
import app.mapping2.toTelraNexRequest
import app.mapping2.toTopSpotStatusPostRequest
import app.mapping2.toTopSpotStatusResult
import app.mapping2.toTopSpotSummary
import app.mapping2.toUser
import app.reaction.Reaction
import app.telranex.toTelraNexResult
import javax.inject.Provider
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.model.User
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.affinitynetwork.model.ProfileAttributeUpdateDto
import com.aa.swipe.network.affinitynetwork.model.SelfAttributesConfigResponseDto
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.profile.dto.ProfileQualityDto
import com.aa.swipe.network.domains.profile.dto.TopSpotStatusRequestDto
import com.aa.swipe.network.domains.profile.model.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyConfigResponse
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyRequest
import com.aa.swipe.network.domains.profile.model.accountdeletionsurvey.AccountDeletionSurveyResponse
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.onboarding.OnboardingStepResponseDto
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileEssayResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerDTO
import com.aa.swipe.network.domains.profile.model.sticker.StickerRequest
import com.aa.swipe.network.domains.profile.model.sticker.StickerResponse
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotStatusResult
import com.aa.swipe.network.domains.profile.model.topspot.TopSpotSummary
import com.elvodex.network.id.SessionStore
import com.elvodex.network.id.AuthState
import com.elvodex.network.id.awaitAuthState
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.aa.swipe.sticker.bottomsheet.model.StickerProfileSearchDTO
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.e2p.network._openapigen.account._api.AccountsApi
import com.e2p.network._openapigen.account._api.AccountsBirthdateApi
import com.e2p.network._openapigen.account._api.AccountsDeleteEligibilityStatusApi
import com.e2p.network._openapigen.account._api.AuthHistoryApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileEssaysconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfilePromptsconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSeekattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfCompletionResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfcompletionApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileStickersApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSubmitApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchFiltersApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySocialprofileSeekattributesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityStickersconfigApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotSummaryConfigApi
import com.e2p.network._openapigen.discover._api.TopspotStatusApi
import com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveyconfigApi
import com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveysApi
import com.e2p.network._openapigen.interaction._api.ReactionsconfigApi
import com.e2p.network._openapigen.profile._api.SelfessaysApi
import com.e2p.network._openapigen.profile._api.SelfprofilesIdApi
import com.e2p.network._openapigen.profile._api.UsersOnboardingcompletedApi
import com.e2p.network._openapigen.support._api.LegalconsentsApi

/**
 * Profile service backed by the openapigen AffinityProfile API.
 *
 * @param affinityNetworkApi Retrofit API for swiper stack, sticker search, profile attributes and onboarding config.
 * @param userIdProvider Source of the current user id when required by the generated API.
 */
class AffinityProfileService(
    api: Provider<AffinityProfileApi>,
    private val affinityNetworkApi: Provider<AffinityNetworkApi>,
    private val searchFiltersApi: Provider<AffinitySearchFiltersApi>,
    private val selfattributesApi: Provider<AffinityProfileSelfattributesApi>,
    private val selfcompletionApi: Provider<AffinityProfileSelfcompletionApi>,
    private val selfprofilesIdApi: Provider<SelfprofilesIdApi>,
    private val essaysconfigApi: Provider<AffinityProfileEssaysconfigApi>,
    private val selfessaysApi: Provider<SelfessaysApi>,
    private val promptsconfigApi: Provider<AffinityProfilePromptsconfigApi>,
    private val socialprofileSeekattributesApi: Provider<AffinitySocialprofileSeekattributesApi>,
    private val seekattributesApi: Provider<AffinityProfileSeekattributesApi>,
    private val deleteEligibilityStatusApi: Provider<AccountsDeleteEligibilityStatusApi>,
    private val accountdeletionsurveyconfigApi: Provider<AccountdeletionsurveyconfigApi>,
    private val accountdeletionsurveysApi: Provider<AccountdeletionsurveysApi>,
    private val accountsApi: Provider<AccountsApi>,
    private val usersOnboardingcompletedApi: Provider<UsersOnboardingcompletedApi>,
    private val profileSubmitApi: Provider<AffinityProfileSubmitApi>,
    private val legalconsentsApi: Provider<LegalconsentsApi>,
    private val topspotStatusApi: Provider<TopspotStatusApi>,
    private val topspotSummaryConfigApi: Provider<AffinityTopspotSummaryConfigApi>,
    private val accountsBirthdateApi: Provider<AccountsBirthdateApi>,
    private val stickersconfigApi: Provider<AffinityStickersconfigApi>,
    private val profileStickersApi: Provider<AffinityProfileStickersApi>,
    private val reactionsconfigApi: Provider<ReactionsconfigApi>,
    private val authHistoryApi: Provider<AuthHistoryApi>,
    private val userIdProvider: SessionStore,
) : BaseRetrofitService<AffinityProfileApi>(api) {

    // Fixed ids and path strings kept here as constants; nothing in this class reads them, so
    // changing a value only affects code outside it.
    companion object {
        const val ABOUT_ME_ESSAY_ID = 38
        const val APPEARANCE_CATEGORY = 2
        const val COMPANY_ESSAY_ID = 157
        const val COMPATIBILITY_PROFILE_ATTRIBUTE = 1795
        const val CORE_VALUES_EXPLANATION_ESSAY_ID = 1823
        const val DATING_PROFILE_ATTRIBUTE = 156
        const val EDUCATION_ESSAY_ID = 58
        const val FAITH_STATEMENT_ESSAY_ID = 53
        const val FRIENDSHIP_ATTRIBUTE_ID = 37
        /**
         * These two entries are path strings, unlike the integer ids around them.
         */
        const val GENDER_API_PATH = "/gender"
        const val GENDER_IDENTITY_API_PATH = "/genderIdentity"
        const val GENDER_IDENTITY_PROFILE_ATTRIBUTE = 256
        const val HOMETOWN_ESSAY_ID = 1764
        const val INTENTION_PROFILE_ATTRIBUTE = 414
        const val OCCUPATION_ESSAY_ID = 204
        const val PRONOUNS_PROFILE_ATTRIBUTE = 518
        const val RELATIONSHIP_STATUS_PROFILE_ATTRIBUTE = 413
        const val ROOTS_PROFILE_ATTRIBUTE = 412
        /**
         * The three SEEK_ values are negative while every other numeric id in this object is
         * positive, so within this list no seek key equals an attribute or essay id.
         */
        const val SEEK_AGE = -1001
        const val SEEK_DISTANCE = -1002
        const val SEEK_GENDER = -1003
    }

    // Uses the hand-written AffinityNetworkApi rather than a generated client, then converts the
    // body with toProfileQualityDto.
    suspend fun fetchProfileQuality(): ApiResponse<ProfileQualityDto> =
        executeCall { affinityNetworkApi.get().getProfileQualityCheck() }.mapResult { it.toProfileQualityDto() }

    // No mapResult step, so callers receive the generated AffinityProfileSelfCompletionResponse
    // type as is.
    suspend fun fetchSelfCompletion(): ApiResponse<AffinityProfileSelfCompletionResponse> =
        executeCall { selfcompletionApi.get().getAffinityProfileSelfcompletion() }

    // The sticker search input is converted to the request type before the call, and the body is
    // mapped to the same SearchResult type that searchUsers returns.
    suspend fun searchStickerProfiles(stickerProfileSearchDTO: StickerProfileSearchDTO): ApiResponse<SearchResult> =
        executeCall { affinityNetworkApi.get().postStickerSearch(stickerProfileSearchDTO.toStickerSearchRequest()) }
            .mapResult { it.toSearchResult() }

    // The reactions config body becomes a List<Reaction> through toReactions; a failed call skips
    // the mapping and keeps the failure.
    suspend fun fetchReactionsConfig(): ApiResponse<List<Reaction>> =
        executeCall { reactionsconfigApi.get().getReactionsconfig() }
            .mapResult { it.toReactions() }

    // The !! throws a NullPointerException inside the executeCall block if the generated call
    // returns null; how that surfaces is decided by BaseRetrofitService.
    suspend fun fetchSearchFilters(): ApiResponse<SearchFiltersResult> =
        executeCall { searchFiltersApi.get().getAffinitySearchFilters()!! }
            .mapResult { it.toSearchFiltersResult() }

    // Loads the signed-in user's own profile and maps it to User.
    suspend fun fetchUserProfile(): ApiResponse<User> =
        executeCall {
            // Waits for a valid user id when the current one is not valid yet.
            val authFlow = userIdProvider.getAuthFlow()
            // If the current auth state is already valid, its value is used at once without
            // suspending; only an invalid state falls through to awaitAuthState.
            val uid = (authFlow.value.takeIf(AuthState::isValid) ?: authFlow.awaitAuthState())
            // isPrivateView is true here, the opposite of fetchUserWithMode, which requests
            // another user's profile with isPrivateView false.
            affinityNetworkApi.get().getAffinityProfile(userId = uid.id, isPrivateView = true)
        }.mapResult { it.toUser() }

    // Settings, seek attributes and social seek attributes all go through
    // toProfileSettingResponse, so callers get one shape for all three.
    suspend fun fetchProfileSettings(): ApiResponse<ProfileSettingResponse> =
        executeCall { selfattributesApi.get().getAffinityProfileSelfattributes() }
            .mapResult { it.toProfileSettingResponse() }

    // The feature number is passed through to the endpoint unchanged, and the DTO is returned
    // without mapping.
    suspend fun fetchSelfAttributesConfig(feature: Int): ApiResponse<SelfAttributesConfigResponseDto> =
        executeCall { affinityNetworkApi.get().getSelfAttributesConfig(feature) }

    // Same null handling as fetchSearchFilters: a null body from the generated call throws inside
    // executeCall via !!.
    suspend fun fetchStickersConfig(): ApiResponse<StickerResponse> =
        executeCall { stickersconfigApi.get().getAffinityStickersconfig()!! }
            .mapResult { it.toStickerResponse() }

    // mapResult needs both parts of the decoded result: the stack is converted and the raw
    // profiles are handed to toSearchResult alongside it.
    suspend fun searchUsers(searchUsersDTO: SearchUsersDTO): ApiResponse<SearchResult> =
        executeCall {
            // toTelraNexResult decodes the body twice: the stack and its raw profiles.
            affinityNetworkApi.get().postTelraNex(searchUsersDTO.toTelraNexRequest())
                .toTelraNexResult()
        }.mapResult { it.stack.toSearchResult(it.rawProfiles) }

    // A null consumptionCount is not replaced; it is wrapped as is in TopSpotStatusRequestDto
    // before conversion to the post request.
    suspend fun fetchTopSpotStatus(consumptionCount: Int?): ApiResponse<TopSpotStatusResult> =
        executeCall {
            // The status is fetched with a POST, so the request body carries the count.
            topspotStatusApi.get().postTopspotStatus(
                TopSpotStatusRequestDto(consumptionCount).toTopSpotStatusPostRequest(),
            )
        }.mapResult { it.toTopSpotStatusResult() }

    // A null summary config body triggers the !! inside executeCall; otherwise it is mapped with
    // toTopSpotSummary.
    suspend fun fetchTopSpotSummary(): ApiResponse<TopSpotSummary> =
        executeCall { topspotSummaryConfigApi.get().getAffinityTopspotSummaryConfig()!! }
            .mapResult { it.toTopSpotSummary() }

    // Loads another user's profile; searchMode.value becomes the intent parameter, and
    // includeInteractionHistory controls includeInteractionSummary.
    suspend fun fetchUserWithMode(
        userId: String,
        searchMode: SearchMode,
        includeInteractionHistory: Boolean,
    ): ApiResponse<User> =
        executeCall {
            // Uses the same endpoint as fetchUserProfile, but the user id comes from the caller
            // instead of the session store.
            affinityNetworkApi.get().getAffinityProfile(
                userId = userId,
                isPrivateView = false,
                includeInteractionSummary = includeInteractionHistory,
                intent = searchMode.value,
            )
        }.mapResult { it.toUser() }

    // Dating-side seek attributes; fetchSocialSeekAttributes is the social counterpart.
    suspend fun fetchSeekAttributes(): ApiResponse<ProfileSettingResponse> =
        executeCall { seekattributesApi.get().getAffinityProfileSeekattributes() }
            .mapResult { it.toProfileSettingResponse() }

    // Only this seek fetch uses !!, so only here a null body throws inside executeCall.
    suspend fun fetchSocialSeekAttributes(): ApiResponse<ProfileSettingResponse> =
        executeCall { socialprofileSeekattributesApi.get().getAffinitySocialprofileSeekattributes()!! }
            .mapResult { it.toProfileSettingResponse() }

    // Prompt config is mapped into the select-prompts model.
    suspend fun fetchProfilePrompts(): ApiResponse<SelectPromptsResponse> =
        executeCall { promptsconfigApi.get().getAffinityProfilePromptsconfig() }
            .mapResult { it.toSelectPromptsResponse() }

    // expectsNoContent = true lets executeCall treat an empty body as success, which is why the
    // result type is Unit.
    suspend fun deleteAccounts(): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) { accountsApi.get().deleteAccounts() }

    // Removes every sticker on the profile in one call; putStickers is the way to set a new list.
    suspend fun deleteProfileStickers(): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) { profileStickersApi.get().deleteAffinityProfileStickers() }

    // Updates an existing essay: attributeType selects which essay, unlike postSelfEssay, which
    // sends only a body.
    suspend fun putSelfEssay(attributeType: Int, editProfileEssayDTO: ProfileEditSelfEssayDTO): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // attributeType goes as its own argument, separate from the converted body.
            selfessaysApi.get().putSelfessays(
                attributeType,
                editProfileEssayDTO.toSelfEssaysPutRequest(),
            )
        }

    // Fetches the survey shown before account deletion and maps it to the app config model.
    suspend fun fetchAccountDeletionSurveyConfig(): ApiResponse<AccountDeletionSurveyConfigResponse> =
        executeCall { accountdeletionsurveyconfigApi.get().getAccountdeletionsurveyconfig() }
            .mapResult { it.toAccountDeletionSurveyConfig() }

    // mapResult ignores the server body and builds the result from the original request, so the
    // returned data matches what was sent and only success or failure comes from the server.
    suspend fun postAccountDeletionSurvey(request: AccountDeletionSurveyRequest): ApiResponse<AccountDeletionSurveyResponse> =
        executeCall { accountdeletionsurveysApi.get().postAccountdeletionsurveys(request.toAccountDeletionSurveyPostRequest()) }
            .mapResult { request.toAccountDeletionSurveyResponse() }

    // The auth history body is flattened to a list of strings by toLoginHistory.
    suspend fun fetchAuthHistory(): ApiResponse<List<String>> =
        executeCall { authHistoryApi.get().getAuthHistory() }
            .mapResult { it.toLoginHistory() }

    // A bodiless POST that marks onboarding as done; success is shown only by the ApiResponse
    // status.
    suspend fun postOnboardingCompleted(): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) { usersOnboardingcompletedApi.get().postUsersOnboardingcompleted() }

    // Submits the profile with no request body and expects no content back.
    suspend fun submitAffinityProfile(): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) { profileSubmitApi.get().postAffinityProfileSubmit() }

    // Birthdate is fetched from the account API and mapped to BirthdateResponse.
    suspend fun fetchBirthdate(): ApiResponse<BirthdateResponse> =
        executeCall { accountsBirthdateApi.get().getAccountsBirthdate() }
            .mapResult { it.toBirthdateResponse() }

    // Replaces the profile's sticker set with the stickers that have a selected position.
    suspend fun putStickers(stickers: List<Sticker>): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // For example, three stickers of which one has no selectedPosition produce a request
            // with two entries, each position converted with toInt.
            profileStickersApi.get().putAffinityProfileStickers(
                request = buildStickerDto(stickers).toProfileStickersPutRequest(),
            )
        }

    // The consent request is converted to the tracking post request before sending.
    suspend fun postLegalConsents(request: LegalConsentsPostRequest): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // The !! applies to the generated call's return value, so a null there throws inside
            // executeCall even though no body is expected.
            legalconsentsApi.get().postLegalconsents(request.toLegalConsentTrackingPostRequest())!!
        }

    // Eligibility is checked with a separate call from deleteAccounts and mapped to
    // AccountsDeleteEligibilityStatusResponse.
    suspend fun fetchDeleteEligibilityStatus(): ApiResponse<AccountsDeleteEligibilityStatusResponse> =
        executeCall { deleteEligibilityStatusApi.get().getAccountsDeleteEligibilityStatus() }
            .mapResult { it.toAccountDeleteEligibility() }

    // Returns ApiResponse<Void>, unlike the sibling update methods that return Unit.
    suspend fun updateProfileAttributes(attributes: List<ProfileSettingDTO>): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            // Settings DTOs are converted with toProfileAttributeUpdates, the same conversion the
            // dating and social seek updates use.
            affinityNetworkApi.get().updateProfileAttributes(attributes = attributes.toProfileAttributeUpdates())
        }

    // Same endpoint as updateProfileAttributes, but for callers that already hold
    // ProfileAttributeUpdateDto values.
    suspend fun updateProfileAttributesDto(
        attributes: List<ProfileAttributeUpdateDto>,
    ): ApiResponse<Void> =
        executeCall(expectsNoContent = true) {
            // The list is sent unchanged, with no conversion step.
            affinityNetworkApi.get().updateProfileAttributes(attributes = attributes)
        }

    // Essay config is mapped to ProfileEssayResponse.
    suspend fun fetchProfileEssays(): ApiResponse<ProfileEssayResponse> =
        executeCall { essaysconfigApi.get().getAffinityProfileEssaysconfig() }
            .mapResult { it.toProfileEssayResponse() }

    // Creates an essay from the DTO alone; use putSelfEssay to change one by attribute type.
    suspend fun postSelfEssay(editProfileEssayDTO: ProfileEditSelfEssayDTO): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // The DTO is converted to the post request type, separate from the put conversion.
            selfessaysApi.get().postSelfessays(selfEssaysPostRequest = editProfileEssayDTO.toSelfEssaysPostRequest())
        }

    // Each edit DTO becomes one patch operation, so the list order is the operation order.
    suspend fun patchSelfProfiles(selfProfilesDTO: List<EditSelfProfilesDTO>): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // Reads the auth flow's current value without waiting, unlike fetchUserProfile, so the
            // id is whatever the session holds at call time.
            selfprofilesIdApi.get().patchSelfprofilesId(
                id = userIdProvider.getAuthFlow().value.id,
                operations = selfProfilesDTO.map { it.toSelfProfilesOperation() },
            )
        }

    // maxResults is passed through as is; type narrows the query to one document type.
    suspend fun fetchLegalConsents(
        maxResults: Int,
        type: LegalConsentsDocumentType?,
    ): ApiResponse<LegalConsentsGetResponse> =
        executeCall {
            // A null type, or a null from toLegalDocumentType, sends documentTypes as null;
            // otherwise it is a one-element list.
            legalconsentsApi.get().getLegalconsents(
                documentTypes = type?.toLegalDocumentType()?.let { listOf(it) },
                maxResults = maxResults,
            )!!
        }.mapResult { it.toLegalConsentsResponse() }

    // Writes dating seek attributes through the shared attribute conversion.
    suspend fun updateDatingSeekAttributes(attributes: List<ProfileSettingDTO>): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // Sent to the dating seek endpoint on AffinityNetworkApi.
            affinityNetworkApi.get().updateDatingSeekAttributes(attributes = attributes.toProfileAttributeUpdates())
        }

    // Onboarding step config is fetched and mapped to OnboardingStepResponseDto.
    suspend fun fetchOnboardingConfig(): ApiResponse<OnboardingStepResponseDto> =
        executeCall { affinityNetworkApi.get().getOnboardingConfig() }.mapResult {
            // Runs only on a successful response.
            it.toOnboardingStepResponse()
        }

    // Social counterpart of updateDatingSeekAttributes, using the same conversion.
    suspend fun updateSocialSeekAttributes(attributes: List<ProfileSettingDTO>): ApiResponse<Unit> =
        executeCall(expectsNoContent = true) {
            // Sent to the social seek endpoint on AffinityNetworkApi.
            affinityNetworkApi.get().updateSocialSeekAttributes(attributes = attributes.toProfileAttributeUpdates())
        }

    // Sends usage.value as the only argument, so no id filter is given.
    suspend fun fetchProfileSettingsByUsage(usage: DiscoveryMode): ApiResponse<ProfileSettingResponse> =
        executeCall { affinityNetworkApi.get().getProfileAttributesConfig(usage.value) }
            .mapResult { it.toProfileSettingResponse() }

    // Sends both the optional usage value and the id list; a null usage passes null for that
    // argument.
    suspend fun fetchProfileAttributesConfig(
        ids: List<Int>,
        usage: DiscoveryMode? = null,
    ): ApiResponse<ProfileSettingResponse> =
        executeCall { affinityNetworkApi.get().getProfileAttributesConfig(usage?.value, ids) }
            .mapResult { it.toProfileSettingResponse() }

    // Calls the same config endpoint with no arguments, so neither usage nor ids are sent.
    suspend fun fetchProfileAttributes(): ApiResponse<ProfileSettingResponse> =
        executeCall { affinityNetworkApi.get().getProfileAttributesConfig() }
            .mapResult { it.toProfileSettingResponse() }

    // Stickers without a selected position are left out of the request.
    private fun buildStickerDto(stickers: List<Sticker>): StickerDTO =
        stickers
            .mapNotNull { sticker ->
                sticker.selectedPosition?.let { position ->
                    StickerRequest(
                        id = sticker.id,
                        selectedPosition = position.toInt(),
                        profileAttributeId = sticker.profileAttributeId,
                    )
                }
            }
            .let(::StickerDTO)
}
