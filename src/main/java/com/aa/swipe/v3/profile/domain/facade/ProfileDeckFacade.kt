/*
 * Keeps a deck of profile detail models in an in-memory list and publishes it, with counts, events
 * and rewind state, through one state flow. loadProfiles picks a fetch path from the source
 * origin, replaces the list, preloads photos and publishes the deck. Block, report and removal
 * methods delete from the list and republish with counts lowered by one. onProfileRemoved keeps
 * the removed profile as a rewind candidate, which loadNextProfiles rewinds or puts behind a
 * paywall and refreshFeed puts back at the front. Each change rewrites profileDeck from a fresh
 * copy of the list, so the list and the published deck stay in step.
 */
package com.aa.swipe.v3.profile.domain.facade

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.api.dto.EventInfoDTO
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.model.LikesOriginType
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swipe.SwipeDecision
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionOutcome
import com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase
import com.app.swipe.v3.common.usecases.GetProfileItemsUseCase
import com.app.swipe.v3.common.usecases.GetProfileLayoutConfigUseCase
import com.app.swipe.v3.common.usecases.GetCallaRoUseCase
import com.app.swipe.v3.common.usecases.RewindDislikeUseCase
import com.app.swipe.v3.common.usecases.RewindResult
import com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase
import com.aa.swipe.v3.profile.domain.usecase.FetchProfilesUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsListUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsWithHistoryUseCase
import com.aa.swipe.v3.profile.domain.usecase.GetSingleProfileDetailsUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileEligibilityUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase
import com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase.Params
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import app.discovery.sections.GenericProfile
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import profile.format.ProfileLayoutItem
import app.profile3.toProfileModel
import app.profile.model2.ProfileDetailsDomainModel
import com.aa.swipe.v3.profile.domain.facade.ProfileFacadeState
import app.profile.model2.ProfileTimestamp
import profileview.ProfileViewTimestampRepo
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.profile.format.SegmentRenderer
import app.sentencebuilder.SentenceBuilderType

/**
 * Implementation of [ProfileFacade] that manages the profile deck: loading profiles,
 * pass decisions, rewinds, reports, blocks and removals.
 */
class ProfileDeckFacade(
    private val getPendingLikesStackUseCase: FetchProfilesUseCase,
    private val getSingleUserProfileUseCase: GetProfileDetailsWithHistoryUseCase,
    private val sendUserProfileDecisionUseCase: DecisionUseCase,
    private val trackDecisionResultUseCase: SaveDecisionResultUseCase,
    private val getCallaRoUseCase: GetCallaRoUseCase,
    private val getProfileLayoutConfigUseCase: GetProfileLayoutConfigUseCase,
    private val getStickerUser: GetSingleProfileDetailsUseCase,
    private val rewindProfileUseCase: RewindDislikeUseCase,
    private val reportOrUnmatchUserUseCase: ProfileInteractionUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val getStandoutsProfilesUseCase: GetProfileDetailsListUseCase,
    private val imagePreloader: ImagePreloader,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val affinityCountsProvider: AffinityCountsProvider,
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
    private val swipeCounter: SwipeCountManager,
    private val profileViewTimestampRepo: ProfileViewTimestampRepo,
    private val getFormatTemplatesUseCase: GetProfileItemsUseCase,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val getProfileGenderPreferenceMatchUseCase: ProfileEligibilityUseCase,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
) : ProfileFacade {

    // --- Shared state ---
    private val _internalState = MutableStateFlow(ProfileFacadeState())
    /**
     * Filled by the first fetchLayoutConfig call and reused by every later load; nothing shown
     * here resets it.
     */
    private var cachedLayoutConfig: List<ProfileLayoutItem>? = null
    /**
     * refreshFeed passes this back into loadProfiles when it reloads the likes deck.
     */
    private var initialSortOrder: Int = 0

    // Internal profile cache for rewind and removal operations
    private val cachedProfiles = mutableListOf<ProfileDetailsDomainModel>()

    // --- ProfileFacade interface ---

    override suspend fun loadProfiles(
        userId: String,
        sortOrder: Int,
        sourceOrigin: SourceOrigin?,
        showLoading: Boolean,
        searchMode: SearchMode?,
    ) {
        // Stored before anything can fail, so even a failed load changes the sort order a later
        // refreshFeed reload will use.
        this.initialSortOrder = sortOrder

        // Silent loads, such as the reload in refreshFeed, leave isLoading, error and sourceOrigin
        // alone until the load succeeds.
        if (showLoading) {
            _internalState.update { it.copy(isLoading = true, error = null, sourceOrigin = sourceOrigin) }
        }

        // Any exception from the fetches, including a failed Result turned into an exception by
        // getOrThrow, lands in the catch below, and the cached list is left as it was.
        try {
            // Layout config and format templates are fetched once per load and handed to whichever
            // origin branch runs.
            val profileLayoutConfig = fetchLayoutConfig()
            val formatTemplates = getFormatTemplatesUseCase.getProfileItems()

            // These stay null for origins that don't supply them. Null then carries through: the
            // minus(1) helpers and refreshFeed's plus(1) both leave a null count null.
            var totalItemsCount: Int? = null
            var totalVisibleCount: Int? = null

            // Each source origin has its own fetch. Any origin not listed, a null origin included,
            // gives an empty deck, which still goes through the publish step below.
            val loadedProfiles = when (sourceOrigin) {
                SourceOrigin.LIKES_YOU -> {
                    val result = getPendingLikesStackUseCase.fetchProfiles(
                        profileId = userId,
                        sortOrder = sortOrder,
                        profileLayoutConfig = profileLayoutConfig,
                        formatTemplates = formatTemplates,
                    ).getOrThrow()
                    // The total comes from the likes result, while the visible count depends on
                    // the check that follows.
                    totalItemsCount = result.totalItemsCount
                    // The visible count is published only when the config flag is on and the
                    // member lacks the InterestReceived feature. For example, with the flag on and
                    // the feature enabled, the count is null.
                    totalVisibleCount = if (appConfiguration.isLikesYouVisibleCountEnabled().value && !memberManager.isFeatureEnabled(MemberFeature.InterestReceived)) {
                        result.totalVisibleCount
                    } else {
                        null
                    }
                    result.profileDetailsDomainModels
                }

                // Standouts report their list size as the total and never set a visible count.
                SourceOrigin.STANDOUTS -> {
                    val standouts = getStandoutsProfilesUseCase.getProfileDetailsList(
                        profileId = userId,
                        profileLayoutConfig = profileLayoutConfig,
                        formatTemplates = formatTemplates,
                    )
                    totalItemsCount = standouts.size
                    standouts
                }

                SourceOrigin.ACCOUNT -> {
                    // When no self user is returned, or toProfileModel yields null, this falls
                    // back to the details-with-history fetch for userId.
                    val selfProfile = affinityProfileRepo.fetchSelfUser(false).data
                    if (selfProfile != null) {
                        // The sentence builder config is requested only on this self-profile path,
                        // using the FUTURE_BUILDER type value.
                        val sentenceBuilderSetting = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(SentenceBuilderType.FUTURE_BUILDER.value)
                        val profileModel = selfProfile.toProfileModel(
                            profileLayoutConfig = profileLayoutConfig,
                            formatTemplates = formatTemplates,
                            attributeSegmentRenderer = attributeSegmentRenderer,
                            sentenceBuilderSetting = sentenceBuilderSetting,
                        )
                        if (profileModel != null) listOf(profileModel)
                        else listOf(getSingleUserProfileUseCase.getProfileDetailsWithHistory(userId, profileLayoutConfig, formatTemplates = formatTemplates))
                    } else {
                        listOf(getSingleUserProfileUseCase.getProfileDetailsWithHistory(userId, profileLayoutConfig, formatTemplates = formatTemplates))
                    }
                }

                // Sticker search loads a single profile through its own use case and sets no
                // counts.
                SourceOrigin.PHOENIX_STICKER_SEARCH -> {
                    listOf(
                        getStickerUser.getSingleProfileDetails(
                            userId = userId,
                            profileLayoutConfig = profileLayoutConfig,
                            formatTemplates = formatTemplates,
                        ),
                    )
                }

                // Connections and main social call the history fetch with the search mode and no
                // trailing flag.
                SourceOrigin.CONNECTIONS,
                SourceOrigin.MAIN_SOCIAL,
                -> {
                    listOf(
                        getSingleUserProfileUseCase.getProfileDetailsWithHistory(
                            userId,
                            profileLayoutConfig,
                            searchMode,
                            formatTemplates,
                        ),
                    )
                }

                // Discovery makes the same history call but passes true as the extra trailing
                // argument.
                SourceOrigin.DISCOVERY -> {
                    listOf(
                        getSingleUserProfileUseCase.getProfileDetailsWithHistory(
                            userId,
                            profileLayoutConfig,
                            searchMode,
                            formatTemplates,
                            true,
                        ),
                    )
                }

                // Event origins make the same call as discovery, then gate the contextual like on
                // the result.
                SourceOrigin.EVENT_CHAT,
                SourceOrigin.EVENT_GUEST_LIST,
                -> {
                    val detailsWithHistory = getSingleUserProfileUseCase.getProfileDetailsWithHistory(
                        userId,
                        profileLayoutConfig,
                        searchMode,
                        formatTemplates,
                        true,
                    )
                    // A contextual like needs both this eligibility check and canLike. For
                    // example, a guest-list profile with canLikeFromGuestList true but a failed
                    // eligibility check ends with canSendContextualLike false.
                    val isGenderPreferenceMatch = getProfileGenderPreferenceMatchUseCase.isEligible(userId)
                    // Guest lists use their own like flag; elsewhere a like must not have been sent yet
                    val canLike = if (sourceOrigin == SourceOrigin.EVENT_GUEST_LIST) {
                        detailsWithHistory.canLikeFromGuestList
                    } else {
                        !detailsWithHistory.userLikeSent
                    }
                    listOf(
                        detailsWithHistory.copy(
                            canSendContextualLike = isGenderPreferenceMatch && canLike,
                        ),
                    )
                }

                else -> emptyList()
            }

            // The cache is replaced only after the fetch succeeded. A failed load keeps the
            // previous deck for rewind and removal.
            cachedProfiles.clear()
            cachedProfiles.addAll(loadedProfiles)

            // This is a separate self-user fetch from the one in the ACCOUNT branch. It feeds the
            // header check and the selfProfile field.
            val selfUser = affinityProfileRepo.fetchSelfUser(false).data

            // Preload images for the next few profiles
            val urlsToPreload = cachedProfiles.drop(1).take(3).flatMap { profile ->
                profile.photos.mapNotNull { it.url }
            }
            // Photos are preloaded for the profiles at positions one to three, behind the top
            // card. For a deck of two, only the second profile's photos are preloaded. With one
            // profile, nothing is preloaded and the call is skipped.
            if (urlsToPreload.isNotEmpty()) {
                imagePreloader.preloadImages(urlsToPreload)
            }

            // ACCOUNT always shows the header bar. Any other origin shows it only when the first
            // cached profile's id equals the self user's id, so a null self user or an empty deck
            // gives false.
            val isAllowedToSeeHeaderActions = if (sourceOrigin == SourceOrigin.ACCOUNT) {
                true
            } else {
                selfUser != null && cachedProfiles.firstOrNull()?.id == selfUser.id
            }

            // Update state to Idle after cache is populated so the UI can display profiles
            _internalState.update {
                // A copy of the list is published, so later edits to the cache don't alter the
                // emitted deck. uiEvent resets to Idle here, while profileToRewind and
                // isRewindAvailable keep their earlier values.
                it.copy(
                    isLoading = false,
                    profileDeck = cachedProfiles.toList(),
                    totalItemsCount = totalItemsCount,
                    totalVisibleCount = totalVisibleCount,
                    lastProfileId = cachedProfiles.lastOrNull()?.id,
                    sourceOrigin = sourceOrigin,
                    showLikesYouStandoutsHeaderBar = isAllowedToSeeHeaderActions,
                    selfProfile = selfUser,
                    uiEvent = ProfileFacadeEvent.Idle,
                )
            }
        } catch (e: Exception) {
            // Errors surface only on loads that showed loading. A failed silent load leaves the
            // state exactly as it was.
            if (showLoading) {
                _internalState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    /**
     * Read-only view of the state. Every change in this class goes through _internalState.update.
     */
    override fun getProfilesFlow(): StateFlow<ProfileFacadeState> {
        return _internalState.asStateFlow()
    }

    /**
     * Each pause saves the current wall-clock time in milliseconds as the profile view timestamp.
     */
    override fun onPause() {
        profileViewTimestampRepo.saveTimestamp(ProfileTimestamp(System.currentTimeMillis()))
    }

    /**
     * The cache changes only when blocking succeeds.
     */
    override suspend fun blockUser(userId: String) {
        val result = blockUserUseCase.blockUser(userId)
        // A successful block of a user who isn't in the cache republishes nothing.
        if (result.isSuccess) {
            val profileToRemove = cachedProfiles.find { it.id == userId }
            if (profileToRemove != null) {
                cachedProfiles.remove(profileToRemove)
                _internalState.update {
                    // Counts drop by one and the rewind candidate is cleared, so a blocked profile
                    // can't come back through refreshFeed.
                    it.copy(
                        profileDeck = cachedProfiles.toImmutableList(),
                        totalItemsCount = prevTotalItemsCount(),
                        totalVisibleCount = prevTotalVisibleCount(),
                        profileToRewind = null,
                        isRewindAvailable = false,
                        isFromStandouts = true,
                    )
                }
            }
        }
    }

    /**
     * Unlike blockUser, this needs the user in the cache before any request is sent.
     */
    override suspend fun reportUser(
        userId: String,
        detail: String,
        reportType: Int,
        isConnection: Boolean,
    ) {
        // Returns without reporting when the user isn't cached. A null tracking id is sent as an
        // empty string.
        val profileToRemove = cachedProfiles.find { it.id == userId } ?: return

        // The report carries the deck's current source origin, which can be null if nothing has
        // been loaded yet.
        val params = Params(
            userId = userId,
            trackingId = profileToRemove.trackingId.orEmpty(),
            details = detail,
            reportType = reportType,
            isConnection = isConnection,
            sourceOrigin = _internalState.value.sourceOrigin,
        )

        // The cache and counts change only after the report succeeds. On failure, the deck and
        // counts stay as they were.
        val result = reportOrUnmatchUserUseCase.execute(params)
        if (result.isSuccess) {
            cachedProfiles.remove(profileToRemove)
            _internalState.update {
                it.copy(
                    profileDeck = cachedProfiles.toImmutableList(),
                    totalItemsCount = prevTotalItemsCount(),
                    totalVisibleCount = prevTotalVisibleCount(),
                    profileToRewind = null,
                    isRewindAvailable = false,
                    isFromStandouts = true,
                )
            }
        }
    }

    /**
     * This performs the rewind of the stored candidate rather than fetching new profiles.
     */
    override suspend fun loadNextProfiles() {
        // Ignored while a dislike is in flight.
        if (_internalState.value.isProcessingDecision) return

        // The candidate is set only by onProfileRemoved and cleared by block, report,
        // removeTopProfile and refreshFeed.
        val profileToRewind = _internalState.value.profileToRewind ?: return

        // The paywall comes first when the member lacks the Rewind feature and a rewind tier is
        // enabled. With no tier enabled, the rewind request goes ahead, and a PaymentRequired
        // result can still open the paywall.
        if (isRewindPaywallNeeded()) {
            showRewindPaywallAlt(profileToRewind)
        } else {
            rewindProfile(profileToRewind)
        }
    }

    /**
     * When the event is already Idle, the same state instance is returned, so nothing new is
     * emitted.
     */
    override fun clearState() {
        _internalState.update {
            if (it.uiEvent != ProfileFacadeEvent.Idle) {
                it.copy(uiEvent = ProfileFacadeEvent.Idle)
            } else {
                it
            }
        }
    }

    /**
     * For an unknown profile, the deck is republished unchanged with the event reset. For a cached
     * one, the profile is removed and kept as the rewind candidate, with rewind marked available.
     */
    override fun onProfileRemoved(profile: GenericProfile) {
        val profileToRemove = cachedProfiles.find {
            it.id == profile.userId
        }
        if (profileToRemove == null) {
            _internalState.update {
                it.copy(
                    profileDeck = cachedProfiles.toImmutableList(),
                    uiEvent = ProfileFacadeEvent.Idle,
                )
            }
        } else {
            cachedProfiles.remove(profileToRemove)
            _internalState.update {
                it.copy(
                    profileDeck = cachedProfiles.toImmutableList(),
                    totalItemsCount = prevTotalItemsCount(),
                    totalVisibleCount = prevTotalVisibleCount(),
                    profileToRewind = profileToRemove,
                    isRewindAvailable = true,
                    uiEvent = ProfileFacadeEvent.Idle,
                    isFromStandouts = true,
                )
            }
        }
    }

    /**
     * Drops the first cached profile, or nothing on an empty list, and clears any rewind
     * candidate.
     */
    override fun removeTopProfile() {
        cachedProfiles.removeFirstOrNull()
        _internalState.update {
            it.copy(
                profileDeck = cachedProfiles.toImmutableList(),
                totalItemsCount = prevTotalItemsCount(),
                totalVisibleCount = prevTotalVisibleCount(),
                profileToRewind = null,
                isRewindAvailable = false,
                isFromStandouts = true,
            )
        }
    }

    /**
     * The lookup runs before the in-flight guard. Either check failing returns without any state
     * change.
     */
    override suspend fun submitDislike(profile: GenericProfile) {
        val profileToDislike = cachedProfiles.find {
            it.id == profile.userId
        }

        if (_internalState.value.isProcessingDecision) {
            return
        }

        if (profileToDislike == null) {
            return
        }

        // Set before the network call. Each path below clears it, including the exception path.
        _internalState.update {
            it.copy(isProcessingDecision = true)
        }

        try {
            // No profile quality trigger is passed. The decision goes out with the cached
            // profile's id and tracking id.
            val outcome = sendUserProfileDecisionUseCase.decide(
                decision = SwipeDecision.NO,
                userId = profileToDislike.id,
                sourceOrigin = _internalState.value.sourceOrigin,
                trackingId = profileToDislike.trackingId,
                profileQualityTrigger = null,
            )

            // Completed and ProfileQualityBlocked are the two outcomes handled here.
            when (outcome) {
                is DecisionOutcome.Completed -> {
                    val decisionResult = outcome.decisionResult

                    // A null deck origin is tracked as UNKNOWN.
                    val sourceEvent = _internalState.value.sourceOrigin ?: SourceOrigin.UNKNOWN
                    // The duration fields are filled from the profile's itemsPresented and
                    // itemsSeenJoined values.
                    val eventInfo = EventInfoDTO(
                        timeDurationMs = profile.itemsPresented,
                        eventDurationMs = profile.itemsSeenJoined,
                        sourceEvent = SourceEvent.SWIPE,
                        sourceOrigin = sourceEvent,
                    )
                    // The decision is tracked whether or not it succeeded.
                    trackDecisionResultUseCase.saveDecision(SwipeDecision.NO, profileToDislike.id, eventInfo, decisionResult)

                    // On success the profile stays in the cache; only the AnimatePass event is
                    // raised and the flag cleared.
                    if (decisionResult.isSuccessful) {
                        _internalState.update {
                            it.copy(
                                uiEvent = ProfileFacadeEvent.AnimatePass(profileToDislike),
                                isProcessingDecision = false,
                            )
                        }

                        // Only sticker-search swipes bump the swipe counter. The return skips the
                        // flag reset below, which the update above already did.
                        if (_internalState.value.sourceOrigin == SourceOrigin.PHOENIX_STICKER_SEARCH) {
                            swipeCounter.getAndIncrementGalteRexModalSwipeCount()
                        }
                        return
                    }

                    // An unsuccessful decision just clears the flag and raises no event.
                    _internalState.update {
                        it.copy(isProcessingDecision = false)
                    }
                }

                is DecisionOutcome.ProfileQualityBlocked -> {
                    // A quality block opens the profile quality flow with the outcome's step ids.
                    _internalState.update {
                        it.copy(
                            uiEvent = ProfileFacadeEvent.OpenProfileQuality(outcome.profileQualityStepIds),
                            isProcessingDecision = false,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions clear the flag and surface no error or event.
            _internalState.update {
                it.copy(isProcessingDecision = false)
            }
        }
    }

    override suspend fun refreshFeed() {
        // Does nothing without a rewind candidate.
        val profileToRewind = _internalState.value.profileToRewind ?: return
        // Index zero makes the restored profile the top card again.
        cachedProfiles.add(0, profileToRewind)
        _internalState.update {
            // Counts rise by one to undo the decrement from removal. For example, a total of 4
            // goes back to 5, and null stays null.
            it.copy(
                profileDeck = cachedProfiles.toImmutableList(),
                totalItemsCount = it.totalItemsCount?.plus(1),
                totalVisibleCount = it.totalVisibleCount?.plus(1),
                profileToRewind = null,
                isRewindAvailable = false,
                uiEvent = ProfileFacadeEvent.Idle,
                isProcessingDecision = false,
            )
        }

        // Update the counts for received pending
        affinityCountsProvider.updateCounts { currentCounts ->
            currentCounts.copy(
                receivedPending = currentCounts.receivedPending + 1,
            )
        }

        // For the likes deck with visible counts enabled, the deck reloads silently with the
        // stored sort order. That replaces the cache just rebuilt above, and a failed reload keeps
        // it.
        if (_internalState.value.sourceOrigin == SourceOrigin.LIKES_YOU && appConfiguration.isLikesYouVisibleCountEnabled().value) {
            loadProfiles(profileToRewind.id, initialSortOrder, _internalState.value.sourceOrigin, false)
        }
    }

    // --- Helper methods ---

    private fun prevTotalItemsCount(): Int? {
        // A null count stays null. Otherwise it drops by one, for example 5 to 4, with no floor at
        // zero.
        return _internalState.value.totalItemsCount?.minus(1)
    }

    private fun prevTotalVisibleCount(): Int? {
        // Same as prevTotalItemsCount, but for the visible count.
        return _internalState.value.totalVisibleCount?.minus(1)
    }

    /**
     * Fetches the profile layout configuration, caching the result for subsequent calls.
     */
    private suspend fun fetchLayoutConfig(): List<ProfileLayoutItem> {
        // Returns the cached config without calling the use cases again.
        cachedLayoutConfig?.let { return it }

        // The value returned here is the input for the layout config fetch on the next line.
        val callaRo = getCallaRoUseCase.getCallaRo()
        val layout = getProfileLayoutConfigUseCase.getLayoutConfigs(callaRo)
        cachedLayoutConfig = layout
        return layout
    }

    /**
     * Returns the rate card to show for the rewind paywall, or null when none is enabled.
     */
    private fun getRewindRateCardType(): RateCardType2? {
        // Tier one wins when both tiers are enabled. Null means no rewind paywall is configured.
        return when {
            appConfiguration.isRewindTierOneEnabled().value -> RateCardType2.TierOne
            appConfiguration.isRewindTierTwoEnabled().value -> RateCardType2.TierTwo
            else -> null
        }
    }

    /**
     * The TierOne fallback applies when PaymentRequired arrives while no tier is enabled. The
     * subscription event always uses the MAIN origin, whatever the deck's origin.
     */
    private fun showRewindPaywall(profile: ProfileDetailsDomainModel) {
        val rateCard = getRewindRateCardType() ?: RateCardType2.TierOne
        _internalState.update {
            it.copy(
                isRewindAvailable = true,
                uiEvent = ProfileFacadeEvent.ShowSubscription(
                    rateCard = rateCard,
                    sourceOrigin = SourceOrigin.MAIN,
                    sourceEvent = SourceEvent.REWIND_CTA,
                    profile = profile,
                ),
                isProcessingDecision = false,
            )
        }
    }

    /**
     * After a failure, rewind stays available so the user can try again.
     */
    private fun endRewindProcessing() {
        _internalState.update {
            it.copy(
                isRewindAvailable = true,
                isProcessingDecision = false,
            )
        }
    }

    /**
     * Turns each rewind result into a state change. All three branches clear isProcessingDecision.
     */
    private fun handleRewindResult(
        result: RewindResult<ProfileDetailsDomainModel>,
        profile: ProfileDetailsDomainModel,
    ) {
        when (result) {
            is RewindResult.Success -> {
                showRewindAnimation(profile)
            }

            is RewindResult.PaymentRequired -> {
                showRewindPaywall(profile)
            }

            is RewindResult.Failure -> {
                endRewindProcessing()
            }
        }
    }

    /**
     * Only the animation event is raised. The cache and profileToRewind are left unchanged here.
     */
    private fun showRewindAnimation(profile: ProfileDetailsDomainModel) {
        _internalState.update {
            it.copy(
                uiEvent = ProfileFacadeEvent.AnimateRewind(profile),
                isProcessingDecision = false,
            )
        }
    }

    // Rewind
    /**
     * Rewinds the given profile and handles the result; any failure ends rewind processing.
     */
    private suspend fun rewindProfile(
        profile: ProfileDetailsDomainModel,
    ) {
        // Rewind is marked unavailable while the request runs, and each result path sets it again.
        _internalState.update {
            it.copy(
                isRewindAvailable = false,
            )
        }

        try {
            // The current published deck goes to the use case along with the profile and the
            // Profile origin feature.
            val result = rewindProfileUseCase.rewindDislike(
                profile = profile,
                profileDeck = _internalState.value.profileDeck,
                originFeature = LikesOriginType.Profile,
            )
            handleRewindResult(result, profile)
        } catch (e: Exception) {
            endRewindProcessing()
        }
    }

    /**
     * True only for members without the Rewind feature while a rewind tier is enabled.
     */
    private fun isRewindPaywallNeeded(): Boolean {
        return !memberManager.isFeatureEnabled(MemberFeature.Rewind) && getRewindRateCardType() != null
    }

    /**
     * Same event as showRewindPaywall, but it leaves isProcessingDecision untouched.
     */
    private fun showRewindPaywallAlt(profile: ProfileDetailsDomainModel) {
        val rateCard = getRewindRateCardType() ?: RateCardType2.TierOne
        _internalState.update {
            it.copy(
                isRewindAvailable = true,
                uiEvent = ProfileFacadeEvent.ShowSubscription(
                    rateCard = rateCard,
                    sourceOrigin = SourceOrigin.MAIN,
                    sourceEvent = SourceEvent.REWIND_CTA,
                    profile = profile,
                ),
            )
        }
    }
}
