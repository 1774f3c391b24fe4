/*
 * Wraps generated HTTP clients for profile, user settings, account and selfie verification
 * endpoints behind suspend methods that each return an ApiResponse. Read calls invoke one client
 * inside executeCall and then pass the generated response through mapResult with a private
 * companion mapper that turns it into an app model. Update calls take or build a small DTO,
 * convert it with a mapping extension into the generated request type, run it through
 * executeCall(true) and return ApiResponse<Unit> with no mapping. The class holds no mutable state
 * beyond its injected providers, and none of its methods calls another.
 */
package com.aa.swipe.network.domains.profile.service

import app.mapping2.toAccountsEmailPutRequest
import app.mapping2.toCultureCodePutRequest
import app.mapping2.toDisplayAdsPutRequest
import app.mapping2.toDistanceUnit
import app.mapping2.toGenderSimilarity
import app.mapping2.toHeightUnit
import app.mapping2.toInitiateSelfieVerifyRequest
import app.mapping2.toMarketingSmsRequest
import app.mapping2.toOperationRequest
import app.mapping2.toPresentationProfile
import app.mapping2.toSelfLocationRequest
import app.mapping2.toSelfieVerificationResponse
import app.mapping2.toSelfieVerificationSession
import app.mapping2.toTransactionalSmsRequest
import app.mapping2.toUserAccountInfo
import app.mapping2.toUserCertificationsResponse
import app.mapping2.toUserSettings
import app.similarity.UserSimilarities
import javax.inject.Provider
import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.MarketingSmsOptInDto
import com.aa.swipe.network.domains.profile.dto.ProfileRequestDto
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.TransactionalSmsOptInDto
import com.aa.swipe.network.domains.profile.dto.UpdateEmailDto
import com.aa.swipe.network.domains.profile.dto.UpdateUserSettingsAdsDto
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.dto.UserSettingsUpdateDto
import com.aa.swipe.network.domains.profile.model.UserSettings
import com.aa.swipe.network.domains.profile.model.profile.Profile
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.account._api.AccountsApi
import com.e2p.network._openapigen.account._api.AccountsEmailApi
import com.e2p.network._openapigen.account._api.AccountsGetResponse
import com.e2p.network._openapigen.account._api.UsersApi
import com.e2p.network._openapigen.account._api.UserSettingsV2GetResponse
import com.e2p.network._openapigen.account._api.UsersettingsApi
import com.e2p.network._openapigen.account._api.UsersettingsCulturecodeApi
import com.e2p.network._openapigen.account._api.UsersettingsDisplayadsApi
import com.e2p.network._openapigen.account._api.UsersettingsMarketingsmsApi
import com.e2p.network._openapigen.account._api.UsersettingsTransactionalsmsApi
import com.e2p.network._openapigen.presentation._api.PresentationProfileApi
import com.e2p.network._openapigen.presentation._api.ProfilePresentationGetResponse
import com.e2p.network._openapigen.profile._api.AttributesConfigApi
import com.e2p.network._openapigen.profile._api.CreateSessionResponse
import com.e2p.network._openapigen.profile._api.InitiateSelfieVerifyPostResponse
import com.e2p.network._openapigen.profile._api.SelfieverificationJalvoliaCreatesessionApi
import com.e2p.network._openapigen.profile._api.SelfieverificationJalvoliaInitiateApi
import com.e2p.network._openapigen.profile._api.SelfprofilesLocationApi
import com.e2p.network._openapigen.profile._api.UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem
import com.e2p.network._openapigen.profile._api.UserSimilaritiesGetResponse
import com.e2p.network._openapigen.profile._api.UsercertificationsApi
import com.e2p.network._openapigen.profile._api.UsersSubmitProfileApi
import com.e2p.network._openapigen.profile._api.UsersimilaritiesApi

/**
 * Each API arrives wrapped in Provider and is unwrapped with get() inside the executeCall block, so
 * that lookup happens on every request, inside whatever executeCall wraps around the call.
 */
class ProfileRemoteDataSource
    /**
     * The user settings provider is the only one not kept as a property: it goes to
     * BaseRetrofitService as the API for its type parameter, and the settings read and patch below
     * reach it through getApi() rather than through a field.
     */
    constructor(
        usersettingsApi: Provider<UsersettingsApi>,
        private val usersettingsCulturecodeApi: Provider<UsersettingsCulturecodeApi>,
        private val usersettingsDisplayadsApi: Provider<UsersettingsDisplayadsApi>,
        private val usersettingsTransactionalsmsApi: Provider<UsersettingsTransactionalsmsApi>,
        private val usersettingsMarketingsmsApi: Provider<UsersettingsMarketingsmsApi>,
        private val usersApi: Provider<UsersApi>,
        private val usersSubmitProfileApi: Provider<UsersSubmitProfileApi>,
        private val presentationProfileApi: Provider<PresentationProfileApi>,
        private val attributesConfigApi: Provider<AttributesConfigApi>,
        private val accountsEmailApi: Provider<AccountsEmailApi>,
        private val selfieverificationJalvoliaCreatesessionApi: Provider<SelfieverificationJalvoliaCreatesessionApi>,
        private val selfieverificationJalvoliaInitiateApi: Provider<SelfieverificationJalvoliaInitiateApi>,
        private val usercertificationsApi: Provider<UsercertificationsApi>,
        private val usersimilaritiesApi: Provider<UsersimilaritiesApi>,
        private val accountsApi: Provider<AccountsApi>,
        private val selfprofilesLocationApi: Provider<SelfprofilesLocationApi>,
    ) : BaseRetrofitService<UsersettingsApi>(usersettingsApi) {
        // Builds the presentation profile query from the request DTO. Each include and with flag
        // is forwarded unchanged, and only the distance and height units are converted through
        // their mapping extensions. The generated response becomes a Profile through mapProfile.
        suspend fun getProfile(dto: ProfileRequestDto): ApiResponse<Profile> =
            executeCall {
                // A blank or whitespace-only userId is sent as null rather than as an empty
                // string. withGalteRex takes the DTO's withGalterex.
                presentationProfileApi.get().getPresentationProfile(
                    userId = dto.userId.ifBlank { null },
                    includeUserSummary = dto.includeUserSummary,
                    includeInteractionSummary = dto.includeInteractionSummary,
                    includeMatchPhone = dto.includeMatchPhone,
                    includeSchools = dto.includeSchools,
                    includeSimilarities = dto.includeSimilarities,
                    includePhotos = dto.includePhotos,
                    includePendingPhotos = dto.includePendingPhotos,
                    includePhotoCaptions = dto.includePhotoCaptions,
                    includeBlocks = dto.includeBlocks,
                    includePrivateMode = dto.includePrivateMode,
                    includeInteractionSummaryText = dto.includeInteractionSummaryText,
                    withGalteRex = dto.withGalterex,
                    withSubscriptionStatus = dto.withSubscriptionStatus,
                    withTopSpot = dto.withTopSpot,
                    distanceUnit = dto.distanceUnit.toDistanceUnit(),
                    heightUnit = dto.heightUnit.toHeightUnit(),
                    trackingId = dto.trackingId,
                    includePhoneVerificationsStatus = dto.includePhoneVerificationsStatus,
                    includeInstagramUserSummary = dto.includeInstagramUserSummary,
                )
            }.mapResult(::mapProfile)

        // Posts with no request body and runs without the executeCall flag. The session response
        // is converted into a SelfieVerificationSessionResponse by mapSelfieSession.
        suspend fun createSelfieSession(): ApiResponse<SelfieVerificationSessionResponse> =
            executeCall {
                selfieverificationJalvoliaCreatesessionApi.get().postSelfieverificationJalvoliaCreatesession()
            }.mapResult(::mapSelfieSession)

        // maxResults is forwarded exactly as given, so a null is passed through rather than
        // replaced by a default here; the accounts response becomes UserAccountInfo through
        // mapAccountInfo.
        suspend fun getAccounts(maxResults: Int?): ApiResponse<UserAccountInfo> =
            executeCall {
                accountsApi.get().getAccounts(maxResults = maxResults)
            }.mapResult(::mapAccountInfo)

        // Fetches certifications for a single user. maxResults and privateView pass through
        // unchanged, nulls included.
        suspend fun getUserCertifications(
            maxResults: Int?,
            userId: String,
            privateView: Boolean?,
        ): ApiResponse<UserCertificationsResponse> =
            executeCall {
                // The client takes a list of user ids, so the single id is wrapped; for example
                // "u1" is sent as listOf("u1"), and an empty string still goes out as a
                // one-element list.
                usercertificationsApi.get().getUsercertifications(maxResults = maxResults, userId = listOf(userId), privateView = privateView)
            }.mapResult(::mapCertifications)

        // Reads settings through the base class's API instance instead of a provider field. The
        // mapping lambda applies !! to the payload before mapping, so a null payload throws
        // NullPointerException rather than reaching mapUserSettings.
        suspend fun getUserSettings(): ApiResponse<UserSettings> =
            executeCall {
                getApi().getUsersettings()
            }.mapResult { mapUserSettings(it!!) }

        // The user id is the only argument, and the similarities response is converted by
        // mapSimilarities.
        suspend fun getUserSimilarities(userId: String): ApiResponse<UserSimilarities> =
            executeCall {
                usersimilaritiesApi.get().getUsersimilarities(userId)
            }.mapResult(::mapSimilarities)

        // Sends the submit request with no body. Like every other method here that passes true to
        // executeCall, it returns ApiResponse<Unit> and maps nothing.
        suspend fun submitProfile(): ApiResponse<Unit> =
            executeCall(true) {
                usersSubmitProfileApi.get().postUsersSubmitProfile()
            }

        suspend fun updateEmail(email: String): ApiResponse<Unit> =
            executeCall(true) {
                // The address is wrapped in UpdateEmailDto and converted to the generated PUT
                // request. The client's return value is asserted with !!, so a null return throws
                // NullPointerException inside the executeCall block.
                accountsEmailApi.get().putAccountsEmail(UpdateEmailDto(email = email).toAccountsEmailPutRequest())!!
            }

        suspend fun updateMarketingSmsOptIn(optIn: Boolean): ApiResponse<Unit> =
            executeCall(true) {
                // The Boolean is stored as optInForMarketingSms on the DTO before that DTO is
                // converted into the request body.
                usersettingsMarketingsmsApi.get().putUsersettingsMarketingsms(MarketingSmsOptInDto(optInForMarketingSms = optIn).toMarketingSmsRequest())
            }

        suspend fun updateLocation(dto: RegistrationLocationDto): ApiResponse<Unit> =
            executeCall(true) {
                // The registration location DTO is converted directly into the self-location
                // request and posted, with no response mapping.
                selfprofilesLocationApi.get().postSelfprofilesLocation(dto.toSelfLocationRequest())
            }

        suspend fun updateTransactionalSmsOptIn(optIn: Boolean): ApiResponse<Unit> =
            executeCall(true) {
                // Mirrors the marketing SMS update: the Boolean becomes optInForTransactionalSms
                // on the DTO, which is then converted to the request body.
                usersettingsTransactionalsmsApi.get()
                    .putUsersettingsTransactionalsms(TransactionalSmsOptInDto(optInForTransactionalSms = optIn).toTransactionalSmsRequest())
            }

        suspend fun updateUserSettings(dtos: List<UserSettingsUpdateDto>): ApiResponse<Unit> =
            executeCall(true) {
                // Each settings DTO becomes one operation, in the same order as the list, and all
                // of them are sent in a single patchUsersettings call. An empty list still issues
                // the call, with an empty operations list.
                getApi().patchUsersettings(operations = dtos.map { it.toOperationRequest() })
            }

        suspend fun updateCultureCode(userSettings: UserSettings): ApiResponse<Unit> =
            executeCall(true) {
                // The whole UserSettings object is handed to toCultureCodePutRequest, which builds
                // the request body from it.
                usersettingsCulturecodeApi.get().putUsersettingsCulturecode(userSettings.toCultureCodePutRequest())
            }

        suspend fun updateDisplayAds(enabled: Boolean): ApiResponse<Unit> =
            executeCall(true) {
                // enabled is stored as optIn on UpdateUserSettingsAdsDto before the DTO is
                // converted to the display ads request.
                usersettingsDisplayadsApi.get().putUsersettingsDisplayads(UpdateUserSettingsAdsDto(optIn = enabled).toDisplayAdsPutRequest())
            }

        // This POST runs through executeCall without the flag and maps its response, unlike the
        // update methods. The request DTO is converted to the generated initiate request first.
        suspend fun initiateSelfieVerification(request: SelfieVerificationRequest): ApiResponse<SelfieVerificationResponse> =
            executeCall {
                selfieverificationJalvoliaInitiateApi.get().postSelfieverificationJalvoliaInitiate(request.toInitiateSelfieVerifyRequest())
            }.mapResult(::mapSelfieVerification)

        // Private mappers, one for each read method that maps its result. Each delegates to a
        // single mapping extension so that mapResult can take it as a function reference whose
        // generated input type is fixed.
        companion object {
            private fun mapProfile(resp: ProfilePresentationGetResponse): Profile = resp.toPresentationProfile()

            private fun mapSelfieSession(resp: CreateSessionResponse): SelfieVerificationSessionResponse = resp.toSelfieVerificationSession()

            private fun mapAccountInfo(resp: AccountsGetResponse): UserAccountInfo = resp.toUserAccountInfo()

            // Converts the paged certifications collection type into UserCertificationsResponse.
            private fun mapCertifications(resp: UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem): UserCertificationsResponse = resp.toUserCertificationsResponse()

            // Used only through the lambda in getUserSettings, after the non-null assertion there.
            private fun mapUserSettings(resp: UserSettingsV2GetResponse): UserSettings = resp.toUserSettings()

            // Similarities are converted through toGenderSimilarity, which yields the
            // UserSimilarities model returned by getUserSimilarities.
            private fun mapSimilarities(resp: UserSimilaritiesGetResponse): UserSimilarities = resp.toGenderSimilarity()

            private fun mapSelfieVerification(resp: InitiateSelfieVerifyPostResponse): SelfieVerificationResponse = resp.toSelfieVerificationResponse()
        }
    }
