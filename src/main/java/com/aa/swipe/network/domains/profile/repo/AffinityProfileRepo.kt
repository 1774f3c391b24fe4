/*
 * Gives one access point for profile data over two remote profile services, a config service and a
 * live-streamer lookup; most methods pass a call through and return its ApiResponse unchanged. Two
 * in-memory caches, the self user and the self attribute list, are filled by the first successful
 * fetch under their own mutex and dropped by the invalidation methods so the next read goes back
 * to the server. Every user this repo builds passes through withLiveUserData, which removes some
 * attribute ids and adds live-stream flags. State flows report successful self-profile and
 * dating-preference saves until resetUpdateFlags, and count self-user refreshes; fetchMemberInfo
 * turns the features status into a MemberInfo.
 */
package com.aa.swipe.network.domains.profile.repo

import javax.inject.Provider
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.MemberPaymentType
import com.app.swipe.main.MemberBalanceManager
import app.boost.model.BoostOption
import com.aa.swipe.model.LoadingState
import com.aa.swipe.model.LinkedAuthenticationTypes
import com.aa.swipe.model.MemberInfo
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.config.model.FeaturesStatusSubscriptionType
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsGetResponse
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsPostRequest
import com.aa.swipe.network.domains.onboarding.ProfileEditSelfEssayDTO
import com.aa.swipe.network.domains.onboarding.model.UserAccountInfo
import com.aa.swipe.network.domains.profile.dto.RegistrationLocationDto
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationRequest
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationResponse
import com.aa.swipe.network.domains.profile.dto.SelfieVerificationSessionResponse
import com.aa.swipe.network.domains.profile.dto.UserCertificationsResponse
import com.aa.swipe.network.domains.profile.model.AccountsDeleteEligibilityStatusResponse
import com.aa.swipe.network.domains.profile.model.BirthdateResponse
import com.aa.swipe.network.domains.profile.model.SearchResult
import com.aa.swipe.network.domains.profile.model.filters.SearchFiltersResult
import com.aa.swipe.network.domains.profile.model.onboarding.toOnboardingStepResponse
import com.aa.swipe.network.domains.profile.model.setting.EditSelfProfilesDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileEssayResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.SelectPromptsResponse
import com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.aa.swipe.swipe.LiveStreamerRepo
import com.aa.swipe.swipe.LiveUser
import com.aa.swipe.swiper.toggle.model.SearchMode
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import onboarding.OnboardingStepResponse
import app.ratecard.RateCardType2
import app.coroutine.scope.CoroutineScopeProvider
import app.similarity.UserSimilarities
import usage.DiscoveryMode

class AffinityProfileRepo(
    private val memberManager: Provider<MemberBalanceManager>,
    private val scope: CoroutineScopeProvider,
    private val affinityService: AffinityProfileService,
    private val affinityConfigService: AffinityConfigRepository,
    private val appConfiguration: AppPreferences,
    private val liveStreamerRepo: LiveStreamerRepo,
    private val matchService: ProfileRemoteDataSource,
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) : ProfileRepo {

    /**
     * Read once, on first access, and then fixed: later changes to the configured search modes are
     * not seen here. An empty list falls back to SearchMode.getDefault().
     */
    val defaultUserLookupSearchMode by lazy {
        appConfiguration.searchModes.value.firstOrNull() ?: SearchMode.getDefault()
    }

    /**
     * Becomes true after a successful updateDatingPreferences. A StateFlow drops a value equal to
     * the current one, so a second success while still true emits nothing; collectors see the next
     * change only after resetUpdateFlags sets it back to false.
     */
    private val _datingPreferencesUpdate: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    val datingPreferencesUpdate: StateFlow<Boolean> = _datingPreferencesUpdate.asStateFlow()
    private val _selfProfileUpdate: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    /**
     * Set to true after the self profile was updated successfully; reset by [resetUpdateFlags].
     */
    val selfProfileUpdate: StateFlow<Boolean> = _selfProfileUpdate.asStateFlow()

    /** Emits once each time [fetchSelfUserRemote] successfully refreshes the cached self user. */
    private val _selfUserRefreshed = MutableStateFlow(0L)
    /**
     * A counter that starts at 0 rather than a Boolean, so every refresh produces a new value that
     * the StateFlow passes on.
     */
    val selfUserRefreshed: StateFlow<Long> = _selfUserRefreshed.asStateFlow()

    /**
     * Held around the cache check and the fetch in fetchSelfUser, so concurrent non-forced callers
     * wait for one request and then read its cached result instead of each calling the server.
     */
    private val selfUserMutex = Mutex()
    private var cachedSelfUser: User? = null
    private var cachedProfileAttributes: ProfileSettingResponse? = null
    private val profileAttributesMutex = Mutex()
    /**
     * Attributes returned by fetchAttributesByIds, keyed by id. Like the set below, it is written
     * only while holding profileAttributesMutex.
     */
    private val attributesFetchedById = mutableMapOf<Int, ProfileSetting>()
    /**
     * Ids already sent to the id-based attribute request. An id stays here even if the server
     * returned nothing for it, so it is not asked for again; ids from a request with no body are
     * not added and are retried.
     */
    private val attributeIdsRequested = mutableSetOf<Int>()

    suspend fun fetchSelfUser(forceRefetch: Boolean = false): ApiResponse<User> {
        // A forced refetch skips the lock and the cache check, but it still replaces the cached
        // user through fetchSelfUserRemote.
        if (forceRefetch) return fetchSelfUserRemote()
        return selfUserMutex.withLock {
            // A cached user comes back as a success with code 200. If the earlier fetch left no
            // user, this call goes to the server again.
            cachedSelfUser?.let { ApiResponse.success(it, 200) } ?: fetchSelfUserRemote()
        }
    }

    fun clearCachedSelfUser() {
        // The next non-forced fetchSelfUser goes to the server.
        cachedSelfUser = null
    }

    /** Fetches the self user from the server again, replacing the cached one. */
    suspend fun refreshProfile() {
        fetchSelfUser(forceRefetch = true)
    }

    /** Gender decides the self profile and the attribute options, so both caches are dropped. */
    fun onGenderUpdated() {
        cachedSelfUser = null
        cachedProfileAttributes = null
    }

    /** The self user carries its consents, so the cached one is dropped once they change. */
    fun onConsentsUpdated() {
        cachedSelfUser = null
    }

    suspend fun fetchOnboardingStep(): ApiResponse<OnboardingStepResponse> {
        val response = affinityService.fetchOnboardingConfig()
        // On success only the body is converted; a success with no body stays a success with null
        // data. On failure the message, error and code are passed on unchanged.
        return if (response.isSuccessful) {
            ApiResponse.success(response.data?.toOnboardingStepResponse(), response.code)
        } else {
            ApiResponse.error(response.message, null, response.error, response.code)
        }
    }

    /**
     * Returns only the body, so a failed request and an empty response both give null and the
     * error details are lost.
     */
    suspend fun fetchSelfProfileSettings(): ProfileSettingResponse? =
        affinityService.fetchProfileSettings().data

    suspend fun fetchSelfieVerificationSession(): ApiResponse<SelfieVerificationSessionResponse> =
        matchService.createSelfieSession()

    suspend fun fetchProfileSettingsByUsage(usage: DiscoveryMode): ApiResponse<ProfileSettingResponse> =
        affinityService.fetchProfileSettingsByUsage(usage)

    suspend fun fetchProfileSettingsByIdList(ids: List<Int>): ApiResponse<ProfileSettingResponse> =
        affinityService.fetchProfileAttributesConfig(ids)

    suspend fun fetchSearchFilters(): SearchFiltersResult? =
        affinityService.fetchSearchFilters().data

    suspend fun fetchSelfProfileSettingsRemote(): ApiResponse<ProfileSettingResponse> =
        affinityService.fetchProfileAttributes()

    /**
     * Get user information.
     *
     * @param userId - The user ID.
     */
    suspend fun fetchUser(
        userId: String,
        searchMode: SearchMode? = null,
        includeInteractionHistory: Boolean = false,
        includeLiveData: Boolean = false
    ): ApiResponse<User> {
        // A null search mode uses the default that was fixed on first access.
        val mode = searchMode ?: defaultUserLookupSearchMode
        val userResponse = affinityService.fetchUserWithMode(userId, mode, includeInteractionHistory)
        // A failed user lookup is returned as is and the live-stream lookup is skipped.
        if (!userResponse.isSuccessful) return userResponse
        val liveUser = if (includeLiveData) {
            // Looks up only this one id; if the result has no entry for it, the live flags end up
            // false.
            liveStreamerRepo.fetchLiveStreamers(listOf(userId))[userId]
        } else {
            null
        }
        // withLiveUserData runs even when live data was not asked for, so attribute filtering
        // always applies; only the live fields depend on the flag.
        return ApiResponse.success(userResponse.data?.withLiveUserData(liveUser))
    }

    suspend fun fetchUserAccountInfo(
        maxResults: Int? = 1
    ): ApiResponse<UserAccountInfo> =
        matchService.getAccounts(maxResults)

    suspend fun fetchUserCertifications(
        maxResults: Int? = null,
        userId: String,
        privateView: Boolean? = true
    ): ApiResponse<UserCertificationsResponse> =
        matchService.getUserCertifications(maxResults, userId, privateView)

    /**
     * delete account details.
     * */
    suspend fun fetchAccountStatus(): ApiResponse<Unit> =
        affinityService.deleteAccounts()

    /**
     * Get all swipe settings.
     */
    suspend fun fetchProfileSettings(): ApiResponse<ProfileSettingResponse> =
        affinityService.fetchSeekAttributes()

    suspend fun fetchProfileSettingsStatus(): ApiResponse<Unit> =
        affinityService.postOnboardingCompleted()

    suspend fun fetchMatchStatus(): ApiResponse<Unit> =
        matchService.submitProfile()

    suspend fun fetchPremiumStatus(): ApiResponse<Unit> =
        affinityService.submitAffinityProfile()

    suspend fun sendEmailVerification(
        email: String
    ): ApiResponse<Unit> =
        matchService.updateEmail(email)

    suspend fun submitSelfieVerification(
        request: SelfieVerificationRequest
    ): ApiResponse<SelfieVerificationResponse> =
        matchService.initiateSelfieVerification(request)

    suspend fun fetchBirthdate(): ApiResponse<BirthdateResponse> =
        affinityService.fetchBirthdate()

    suspend fun postLegalConsents(request: LegalConsentsPostRequest): ApiResponse<Unit> =
        affinityService.postLegalConsents(request)

    /**
     * save profile attributes.
     *
     * @param attributes - profile attributes list
     */
    suspend fun saveProfileSettings(
        attributes: List<ProfileSettingDTO>
    ): ApiResponse<Void> = affinityService.updateProfileAttributes(attributes)

    /**
     * update full profile attributes.
     *
     * @param attributes - profile attributes list
     */
    suspend fun updateProfileSettings(
        attributes: List<ProfileSettingDTO>
    ): ApiResponse<Unit> = affinityService.updateSocialSeekAttributes(attributes)

    /**
     * update single profile attribute .
     *
     * @param attributeType - attributeType
     * @param profileEditSelfEssayDTO - profileEditSelfEssay
     */
    suspend fun updateProfileAttribute(
        attributeType: Int,
        profileEditSelfEssayDTO: ProfileEditSelfEssayDTO
    ): ApiResponse<Unit> = affinityService.putSelfEssay(attributeType, profileEditSelfEssayDTO)

    /**
     * Clears both save flags so that the next successful save shows up as a change to true.
     */
    fun resetUpdateFlags() {
        _datingPreferencesUpdate.value = false
        _selfProfileUpdate.value = false
    }

    /**
     * update dating profile attributes.
     *
     * @param attributes - profile attributes list
     */
    suspend fun updateDatingPreferences(
        attributes: List<ProfileSettingDTO>
    ): ApiResponse<Unit> =
        affinityService.updateDatingSeekAttributes(attributes).also {
            // Only a successful save sets the flag; a failure leaves its current value alone.
            if (it.isSuccessful) {
                _datingPreferencesUpdate.value = true
            }
        }

    /**
     * update your own profile.
     *
     * @param selfProfilesDTO - list of selected profile.
     */
    fun updateSelfProfiles(
        selfProfilesDTO: List<EditSelfProfilesDTO>
    ): Deferred<ApiResponse<Unit>> =
        scope.ioScope.async {
            // Runs on the IO scope and starts right away; the caller gets the response, or any
            // exception, through await. The flag is set on success even if the Deferred is never
            // awaited.
            affinityService.patchSelfProfiles(selfProfilesDTO).also {
                if (it.isSuccessful) {
                    _selfProfileUpdate.value = true
                }
            }
        }

    /**
     * update self essay.
     *
     * @param profileEditSelfEssayDTO -selfEssay
     */
    suspend fun updateSelfEssay(
        profileEditSelfEssayDTO: ProfileEditSelfEssayDTO
    ): ApiResponse<Unit> =
        affinityService.postSelfEssay(profileEditSelfEssayDTO)

    suspend fun fetchProfileEssay(): ApiResponse<ProfileEssayResponse> =
        affinityService.fetchProfileEssays()

    override suspend fun fetchLegalConsents(
        maxResults: Int,
        type: LegalConsentsDocumentType?
    ): ApiResponse<LegalConsentsGetResponse> =
        affinityService.fetchLegalConsents(maxResults, type)


    /**
     * select prompts.
     * */
    override suspend fun fetchSelectPrompts(): ApiResponse<SelectPromptsResponse> =
        affinityService.fetchProfilePrompts()

    suspend fun fetchAccountsDeleteEligibility(): ApiResponse<AccountsDeleteEligibilityStatusResponse> =
        affinityService.fetchDeleteEligibilityStatus()

    /**
     * search user swipe filter.
     *
     * @param searchUsersDTO - filter params.
     */
    suspend fun searchUsers(
        searchUsersDTO: SearchUsersDTO
    ): ApiResponse<SearchResult> {
        // A failed search is returned unchanged without the live-stream lookup.
        val response = affinityService.searchUsers(searchUsersDTO)
        if (!response.isSuccessful) return response

        val searchResult = response.data
        // With no body or no user list, the id list is empty, and the live-streamer lookup is
        // still called with it.
        val userIds = searchResult?.users?.map { it.id } ?: emptyList()
        val liveUsers = liveStreamerRepo.fetchLiveStreamers(userIds)

        // Keeps the rest of the search result and replaces each user with a filtered copy that
        // carries that user's live entry, or false/null live fields when it has none.
        val updatedSearchResult = searchResult?.copy(
            users = searchResult.users?.map { user ->
                user.withLiveUserData(liveUsers[user.id])
            }
        )
        // Built without the original response code, only from the updated result.
        return ApiResponse.success(updatedSearchResult)
    }

    suspend fun fetchUserInfo(userId: String): ApiResponse<UserSimilarities> =
        matchService.getUserSimilarities(userId)

    suspend fun fetchProfileSettingsAlt(): ApiResponse<ProfileSettingResponse> =
        affinityService.fetchSocialSeekAttributes()

    /**
     * Time left is measured from the current clock, unlike the boost span in fetchMemberInfo,
     * which is measured between the two stored times.
     */
    override suspend fun getTopSpotRemainingMillis(count: Int?): Long {
        val result = affinityService.fetchTopSpotStatus(count).data ?: return 0L
        val activation = result.mostRecentActivation
        val start = activation.startDate
        val end = activation.endDate
        // This is the time left from now until the end, clamped at 0. Example: an end 30 minutes
        // from now gives 1,800,000. No body, a stopped activation or a missing date gives 0.
        return if (activation.isRunning && start != null && end != null) {
            (end.toInstant().toEpochMilli() - System.currentTimeMillis()).coerceAtLeast(0L)
        } else {
            0L
        }
    }


    /**
     * update profile location.
     * @param latitude -latitude
     * @param longitude - longitude
     *
     * */
    override suspend fun updateRegistrationLocation(
        latitude: Double, longitude: Double
    ): ApiResponse<Unit> =
        matchService.updateLocation(
            RegistrationLocationDto(
                latitude = latitude,
                longitude = longitude
            )
        )

    /** Drops the cached attribute list and fetches it again, so later reads see the saved settings. */
    suspend fun refreshProfileSettings() {
        // The cache is cleared first because fetchProfileAttributes would otherwise return the old
        // list without calling the server. The lock is released before the refetch, which takes it
        // again.
        profileAttributesMutex.withLock { cachedProfileAttributes = null }
        fetchProfileAttributes()
    }

    /**
     * fetch user attributes list as grouped category list; the first successful result is cached.
     * */
    suspend fun fetchProfileAttributes(): ApiResponse<ProfileSettingResponse> =
        profileAttributesMutex.withLock {
            // A cached list comes back as a success with code 200, whatever the code of the
            // response that filled it.
            cachedProfileAttributes?.let { return@withLock ApiResponse.success(it, 200) }
            val response = affinityService.fetchProfileAttributes()
            // A response without a body leaves the cache null, so a failed request is not cached
            // and the next call asks the server again.
            cachedProfileAttributes = response.data
            response
        }

    /**
     * Fetches (usage=self) the attributes among [ids] that were not requested before
     * and caches the returned attributes by id.
     */
    private suspend fun fetchAttributesByIds(ids: List<Int>) = profileAttributesMutex.withLock {
        // Only ids never requested before are sent. Example: requested {4}, ids [4, 7] → missing
        // [7]; ids [4] → missing is empty and no request is made.
        val missing = ids.filter { it !in attributeIdsRequested }
        if (missing.isEmpty()) return@withLock

        val response = affinityService.fetchProfileAttributesConfig(missing, DiscoveryMode.Self)
        // Attributes from every returned category are merged into one flat list.
        val items = response.data?.profileSettingCategories?.flatMap { it.userProfileAttributes }
        Logger.log(
            "AffinityProfileRepo",
            "attributes by id $missing (usage=self): code=${response.code} " +
                "returned=${items?.map { it.id to it.options.size }}"
        )
        // Only cache when a response body was returned.
        response.data ?: return@withLock
        // A later entry with the same id overwrites an earlier one.
        items?.forEach { attributesFetchedById[it.id] = it }
        attributeIdsRequested.addAll(missing)
    }

    /**
     * Selectable options (profile settings) for the given attribute ids, merged
     * from the live attributes response and [fetchAttributesByIds] results.
     */
    suspend fun getProfileSettingsByIds(ids: List<Int>): List<ProfileSetting> {
        // The self attribute list, possibly cached, as a map by id. If one id appears in several
        // categories, the last one wins.
        val live = fetchProfileAttributes().data
            ?.profileSettingCategories.orEmpty()
            .flatMap { category -> category.userProfileAttributes }
            .associateBy { it.id }

        // Ids are fetched one by one when the list has no entry for them or has one with no
        // options.
        val needFetch = ids.filter { live[it]?.options.isNullOrEmpty() }
        if (needFetch.isNotEmpty()) fetchAttributesByIds(needFetch)

        // Keeps the order of ids. For each id it takes the list entry with options, then the by-id
        // result, then the list entry even without options, and drops ids found nowhere. Example:
        // ids [1, 2, 3], list has 1 with options and 2 without, and the by-id fetch returns only 2
        // with options → [list 1, fetched 2].
        return ids.mapNotNull { id ->
            live[id]?.takeIf { it.options.isNotEmpty() }
                ?: attributesFetchedById[id]
                ?: live[id]
        }
    }

    /**
     * fetch the self user from the server and cache it.
     * */
    private suspend fun fetchSelfUserRemote(): ApiResponse<User> {
        val userResponse = affinityService.fetchUserProfile()
        // Set before the success check, so a response without a body also clears the cached user,
        // and a failed response that carries a body still fills it.
        cachedSelfUser = userResponse.data?.withLiveUserData()
        // Only a successful response with a body bumps the refresh counter and is returned as a
        // new success with code 200; any other response is returned unchanged.
        if (userResponse.isSuccessful
            && userResponse.data != null) {
            cachedSelfUser?.let {
                _selfUserRefreshed.update { t -> t + 1 }
                return ApiResponse.success(it, 200)
            }
        }
        return userResponse
    }

    /**
     * Keeps the original order and drops every item whose id is among removeIds; with no ids
     * given, the list comes back whole.
     */
    fun List<ProfileAttributeView>.removeAttributesById(
        vararg removeIds: Int
    ): List<ProfileAttributeView> = filter { item ->
        item.id !in removeIds
    }

    fun User.withLiveUserData(liveUser: LiveUser? = null): User {
        // Which ids are removed depends on the app behavior settings: 256 unless
        // isOverrideEnabled() is true, and hiddenAttributeId() unless isCompactHidden() is true.
        // The list can be empty, two ids long, or have the same id twice.
        val removeIds = buildList {
            if (!AppBehaviorAccessor.appBehavior.isOverrideEnabled()) {
                add(256)
            }
            if (!AppBehaviorAccessor.appBehavior.isCompactHidden()) {
                add(AppBehaviorAccessor.appBehavior.hiddenAttributeId())
            }
        }
        val filteredAttributes =
            userProfileAttributes.removeAttributesById(
                *removeIds.toIntArray()
            )
        // Read from the unfiltered list, so the id 256 attribute is kept in this field even when
        // it was removed from the attribute list.
        val datingExpectedAttribute =
            this.userProfileAttributes.firstOrNull { attr -> attr.id == 256 }
        // Without a live entry the copy has isLiveStreamer and isHostingLiveStream false and no
        // streaming platform id.
        return copy(
            userProfileAttributes = filteredAttributes,
            userDatingExpectedProfileAttribute = datingExpectedAttribute,
            isLiveStreamer = liveUser?.isLive() ?: false,
            isHostingLiveStream = liveUser?.isFeatured() ?: false,
            streamingPlatformId = liveUser?.streamId()
        )
    }

    /**
     * Runs on the IO context and returns null when the features status has no body.
     */
    override suspend fun fetchMemberInfo() = withContext(scope.ioContext) {
        val featuresStatus = affinityConfigService.getFeaturesStatus().data
            ?: return@withContext null

        // A missing subscription type counts as None and gives an empty tier. The when has no
        // else, so every subscription type must map to a tier name.
        val tier = when (featuresStatus.subscriptionType
            ?: FeaturesStatusSubscriptionType.None) {
            FeaturesStatusSubscriptionType.None -> ""
            FeaturesStatusSubscriptionType.AffinityPremium -> RateCardType2.TierOne.name
            FeaturesStatusSubscriptionType.AffinityElite,
            FeaturesStatusSubscriptionType.SalamsGold -> RateCardType2.TierTwo.name
            FeaturesStatusSubscriptionType.SalamsDiamond,
            FeaturesStatusSubscriptionType.AffinityTierThree -> RateCardType2.TierThree.name
        }
        // Checks Google billing first, so a status with both flags true is reported as GOOGLE_IAB.
        val billingSource = when {
            featuresStatus.isGoogleIab == true -> MemberPaymentType.GOOGLE_IAB
            featuresStatus.isIap == true -> MemberPaymentType.APPLE_APP_STORE
            else -> MemberPaymentType.NONE
        }
        // Null when there is no top spot or no recent activation. An activation with isRunning
        // false gives 0; a null isRunning is treated like a running one.
        val boostRemainingTimeMilli =
            featuresStatus.topSpot?.mostRecentActivation?.let { activation ->
                when {
                    activation.isRunning == false -> 0L
                    else -> {
                        val startDate = activation.startDate
                        val endDate = activation.endDate
                        // This is the full span between the two stored times, not the time left
                        // from now. Example: times 30 minutes apart give 1,800,000 however much of
                        // it has passed.
                        if (startDate != null && endDate != null) {
                            (endDate.toInstant().toEpochMilli() - startDate.toInstant().toEpochMilli())
                                .coerceAtLeast(0L)
                        } else {
                            // Without both dates, the server's remaining-seconds value is converted
                            // to milliseconds, and 0 when that is absent too.
                            activation.timeRemainingInSeconds?.toLong()?.times(1000L) ?: 0L
                        }
                    }
                }
            }
        // Options are read only when the aggregate options are enabled, and any option without a
        // count or a multiplier is skipped.
        val boostOptions = buildList {
            featuresStatus.topSpotAggregateOptions
                ?.takeIf { it.enabled == true }
                ?.options
                ?.forEach { option ->
                    val count = option.count ?: return@forEach
                    val durationMultiplier = option.durationMultiplier ?: return@forEach
                    add(BoostOption(count = count, multiplier = durationMultiplier))
                }
        }
        // Keeps the names of features whose value is true, in lowercase. Names that differ only in
        // case become one entry.
        val enabledFeatures = featuresStatus.userFeatures
            ?.filterValues { it }
            ?.keys
            ?.map { it.lowercase() }
            ?.toSet()
            ?: emptySet()
        // A missing activation or missing seconds count as 0.
        val rawBoostRemaining = featuresStatus.topSpot?.mostRecentActivation?.timeRemainingInSeconds
            ?: 0
        // A positive count gets one more second before it is turned into milliseconds below.
        // Example: 59 → 60 → 60,000 ms; 0 stays 0.
        val boostRemainingResult = if (rawBoostRemaining > 0) (rawBoostRemaining + 1) else rawBoostRemaining
        // The balance manager is resolved through the Provider on each call, and the cooldown is
        // its current balances value.
        val cooldownRemaining = memberManager.get().balancesFlow.value.cooldownRemaining

        MemberInfo(
            tier,
            cooldownRemaining,
            false,
            billingSource.value,
            0,
            null,
            featuresStatus.topSpot?.totalUnActivatedCount ?: 0,
            boostRemainingResult * 1000L,
            boostRemainingTimeMilli,
            0,
            featuresStatus.likesPlus?.totalUnActivatedCount ?: 0,
            false,
            emptyList(),
            LinkedAuthenticationTypes(),
            null,
            featuresStatus.notes?.totalUnActivatedCount ?: 0,
            featuresStatus.swlyConsumable?.totalUnActivatedCount ?: 0,
            boostOptions,
            enabledFeatures
        ).also {
            // The loading state is set after construction, because it is not one of the
            // constructor arguments passed above.
            it.loadingStatus = LoadingState.FROM_SERVER
        }
    }
}
