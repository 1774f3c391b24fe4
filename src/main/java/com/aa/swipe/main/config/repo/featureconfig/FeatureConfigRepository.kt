package com.aa.swipe.main.config.repo.featureconfig

import app.network.ApiRegistry
import app.time.TimeOfDay
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.repo.BaseAppConfigRepository
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.comparisons.compareValues
import org.joda.time.Duration
import logging.debug
import logging.error

class FeatureConfigRepository(
    settings: SettingsManager,
    private val networkClient: ApiRegistry,
    private val affinityConfigService: AffinityConfigRepository
) : BaseAppConfigRepository(settings) {

    /**
     * These strings are the storage keys in settings. Renaming any of them leaves values saved
     * under the old name unread.
     */
    override val sslTimestampKey: String
        get() = "featureConfigRepositoryTTL"
    override val anonTimestampKey: String
        get() = "featureConfigRepositoryLastSaved"
    override val sourceKey: String
        get() = "featureConfigRepositorySource"
    override val cachedConfigKey: String
        get() = "featureConfigRepositoryCachedFile"

    /**
     * Both stored timestamps are reset to -1 together. The JSON under cachedConfigKey is left in
     * place.
     */
    override suspend fun resetCache() {
        settings[anonTimestampKey] = -1
        settings[sslTimestampKey] = -1
    }

    override suspend fun fetchSslConfig(): AppPreferences? {
        val result = super.fetchSslConfig()
        result ?: return null
        // A new timestamp is recorded only when the fetch returns a non-null result, and it is
        // derived from minTTL. A failed fetch leaves the previous value untouched.
        settings[sslTimestampKey] = minTTL.k()
        return result
    }

    override suspend fun fetchAnonConfig(): AppPreferences? {
        val result = super.fetchAnonConfig()
        result ?: return null
        settings[sslTimestampKey] = timeToLive.k()
        return result
    }

    /**
     * This reads the JSON that saveToCache writes. Json.decodeFromString throws on malformed input
     * or on a shape that does not match FeatureConfig, and nothing here catches it.
     */
    override fun parseConfig(json: String): AppPreferences? {
        val config = Json.decodeFromString<FeatureConfig>(json)
        return config.toRepositoryState()
    }

    override suspend fun fetchRemoteConfig(): AppPreferences? {
        debug(
            "AppConfigLoader",
            "Requesting FeatureConfig data..."
        )
        try {
            // Wait until the network client reports it is ready
            networkClient.getReady().first { it }
            val response = affinityConfigService.getFeatureConfig()
            return when (response.isSuccessful) {
                true -> {
                    // A successful response with no body returns null and skips both caching and
                    // the fallback. The caller cannot tell this apart from a fetch that produced
                    // nothing.
                    val data = response.body ?: return null
                    // The raw FeatureConfig is cached before mapping, so parseConfig can rebuild
                    // the same state from the stored JSON. If the mapping below throws, the cache
                    // is still updated.
                    saveToCache(data)
                    data.toRepositoryState()
                }

                false -> {
                    // A blank error message is replaced so the logged text always has a reason
                    // after the colon.
                    val msg = response.errorMessage().let { if (it.isBlank()) "Unknown Reason" else it }
                    val exception = Exception("Failed to download FeatureConfig data: $msg.")
                    error("AppConfigLoader", exception, exception.message ?: "")
                    // A failed response does not return null. It returns defaults with a reveal
                    // threshold of 1, the same as the exception path.
                    SwipeConfigRepository().apply {
                        this.swlyRevealThreshold.value = 1       // Fallback defaults with a reveal threshold of 1
                    }
                }
            }
        } catch (e: Throwable) {
            val exception = Exception("Failed to download FeatureConfig data: ${e.message}.")
            error("AppConfigLoader", exception, exception.message ?: "")
            return SwipeConfigRepository().apply {
                this.swlyRevealThreshold.value = 1       // Fallback defaults with a reveal threshold of 1
            }
        }
    }

    /**
     * Every field is copied only when the server sent a non-null value. A missing or null field
     * keeps the SwipeConfigRepository default rather than clearing it. The result is always a
     * fresh instance, so no state carries over from an earlier fetch.
     */
    fun FeatureConfig.toRepositoryState(): SwipeConfigRepository {
        return SwipeConfigRepository().also {
            this.swlyRevealThreshold?.let { value -> it.swlyRevealThreshold.value = value }
            this.swlyEnabled?.let { value -> it.swlyEnabled.value = value }
            this.swlyRedesignBannerEnabled?.let { value -> it.swlyRedesignBannerEnabled.value = value }
            this.darkModeEnabled?.let { value -> it.darkModeEnabled.value = value }
            this.monetizationConnectionsCtaEnabled?.let { value -> it.monetizationConnectionsCtaEnabled.value = value }
            this.monetizationSwiperInterstitialsEnabled?.let { value -> it.monetizationSwiperInterstitialsEnabled.value = value }
            this.searchSize?.let { value -> it.searchSize.value = value }
            this.searchPrefetch?.let { value -> it.searchPrefetch.value = value }
            this.aboutMeSizeRequired?.let { value -> it.aboutMeRequired.value = value }
            this.aboutMeSizeMinCharacters?.let { value -> it.aboutMeMinChars.value = value }
            this.aboutMeSizeMaxCharacters?.let { value -> it.aboutMeMaxChars.value = value }
            this.educationSizeMaxCharacters?.let { value -> it.educationMaxChars.value = value }
            this.occupationSizeMaxCharacters?.let { value -> it.occupationMaxChars.value = value }
            this.faithStatementSizeMinCharacters?.let { value -> it.faithStatementMinChars.value = value }
            this.faithStatementSizeMaxCharacters?.let { value -> it.faithStatementMaxChars.value = value }
            this.distanceIncrements?.let { value -> it.distanceIncrements.value = value }
            // The server field consentManagementEnabled is stored under cmpSettingsEnabled.
            this.consentManagementEnabled?.let { value -> it.cmpSettingsEnabled.value = value }
            this.profileAttributesEnabled?.let { value -> it.profileAttributesEnabled.value = value }
            this.profileFiltersEnabled?.let { value -> it.profileFiltersEnabled.value = value }
            this.stickersEnabled?.let { value -> it.stickersEnabled.value = value }
            this.promptsEnabled?.let { value -> it.promptsEnabled.value = value }
            this.slowDatingEnabled?.let { value -> it.slowDatingEnabled.value = value }

            // Communities feature flags
            this.communitiesV2Enabled?.let { value -> it.evveTraEnabled.value = value }
            this.interactionEngagementDiscoverLearningModeEnabled?.let { value -> it.learningModeEnabled.value = value }
            this.communitiesAppId?.let { value -> it.communitiesAppId.value = value }

            // Communities messaging limits / safety flags
            this.communitiesMessageMaxCharacters?.let { value -> it.communitiesMessageMaxCharacters.value = value }
            this.communitiesMessageReportIntroScreenCount?.let { value -> it.communitiesMessageReportIntroScreenCount.value = value }
            this.communitiesSelfieVerificationRequired?.let { value -> it.communitiesSelfieVerificationRequired.value = value }

            // Spotlight Phoenix
            this.spotlightPhoenixEnabled?.let { value -> it.spotlightPhoenixEnabled.value = value }

            this.selfieVerificationEnabled?.let { value -> it.selfieVerificationEnabled.value = value }
            this.analyticsMaxBatchSize?.let { value -> it.analyticsMaxBatchSize.value = value }

            this.swlyAlcEnabled?.let { value -> it.swlyAlcEnabled.value = value }
            this.swlyAlcSwipeCount?.let { value -> it.swlyAlcSwipeCount.value = value }
            this.privateModeEnabled?.let { value -> it.privateModeEnabled.value = value }
            this.geographyUpdateDistanceThresholdMeters?.let { value -> it.geographyUpdateDistanceThresholdMeters.value = value }

            this.eliteUpsellComparisonEnabled?.let { value -> it.eliteUpsellComparisonEnabled.value = value }

            this.dockerCrossSellEnabled?.let { value -> it.dockerCrossSellEnabled.value = value }
            this.dockerSwipeInterval?.let { value -> it.dockerSwipeInterval.value = value }

            this.minimumPhotosRequired?.let { value -> it.minimumPhotosRequired.value = value }
            this.onboardingMinimumPhotosRequired?.let { value -> it.onboardingMinimumPhotosRequired.value = value }
            this.onboardingMinimumProfilePromptsRequired?.let { value -> it.onboardingMinimumProfilePromptsRequired.value = value }

            this.onboardingGenderSeekAutoSelectForGender?.let { value -> it.onboardingGenderSeekAutoSelectForGender.value = value }
            this.onboardingAutoSelectedOptions?.let { value -> it.onboardingAutoSelectedOptions.value = value }
            this.areYouSureEnabled?.let { value -> it.areYouSureEnabled.value = value }
            this.isNotesEnabled?.let { value -> it.isNotesEnabled.value = value }
            // The server value becomes the first TimeOfDay argument. The second argument is fixed
            // separately for the start and end bounds.
            this.peakTimeStart?.let { value -> it.peakTimeStart.value = TimeOfDay(value, 17) }
            this.peakTimeEnd?.let { value -> it.peakTimeEnd.value = TimeOfDay(value, 20) }

            // Live Streaming
            val isLiveStreamingMaintenanceModeEnabled = this.isLiveStreamMaintenanceEnabled
            // Same rule as the other fields: maintenance mode is changed only when the server
            // sends a value.
            if (isLiveStreamingMaintenanceModeEnabled != null) {
                it.liveStreamingMaintenanceEnabled.value = isLiveStreamingMaintenanceModeEnabled
            }

            val isFollowingStreamersEnabled = this.isFollowLiveStreamersEnabled
            if (isFollowingStreamersEnabled != null) {
                it.liveFollowStreamerEnabled.value = isFollowingStreamersEnabled
            }

            val isLiveStreamPermanentOptOutEnabled = this.isLiveStreamPermanentOptOutEnabled
            if (isLiveStreamPermanentOptOutEnabled != null) {
                it.showLivePermanentOptOut.value = isLiveStreamPermanentOptOutEnabled
            }

            val liveStreamingProvider = this.liveStreamProvider
            if (liveStreamingProvider != null) {
                it.liveStreamingProvider.value = liveStreamingProvider
            }

            val isLiveStreamingEnabled = this.isLiveStreamEnabled
            if (isLiveStreamingEnabled != null) {
                it.liveStreamingEnabled.value = isLiveStreamingEnabled
            }

            // Search config
            this.supportedSearchModes
                ?.sortedWith(SearchModeIdComparator())
                ?.let { value -> it.supportedSearchModes.value = value }

            // Push opt in primer
            this.pushOptInPrimerEnabled?.let { value -> it.pushOptInPrimerEnabled.value = value }

            // Pause Profile
            val pauseProfilePresentation = this.pauseProfilePresentation
            // The server's pauseProfilePresentation value is stored as
            // pauseProfilePresentationVersion. A null leaves the default in place.
            if (pauseProfilePresentation != null) {
                it.pauseProfilePresentationVersion.value = pauseProfilePresentation
            }

            // Rewind Toast
            this.rewindToastEnabled?.let { value -> it.rewindToastEnabled.value = value }
            this.rewindToastSwipeThreshold?.let { value -> it.rewindToastSwipeThreshold.value = value }
            this.rewindToastDisplayDuration?.let { value -> it.rewindToastDisplayDuration.value = value }

            this.nimbusAdProviderEnabled?.let { value -> it.nimbusAdProviderEnabled.value = value }

            this.profileLayoutEnabled?.let { value -> it.profileLayoutEnabled.value = value }
            this.profileLayoutSocial?.let { value -> it.profileLayoutSocial.value = value }
            this.profileLayoutDating?.let { value -> it.profileLayoutDating.value = value }

            this.streaksEnabled?.let { value -> it.streaksEnabled.value = value }

            this.accountSimplifiedCarouselEnabled?.let { value -> it.isAccountSimplifiedCarouselEnabled.value = value }
            this.isAdToggleEnabled?.let { value -> it.isAdToggleEnabled.value = value }
            this.isBoostEnabled?.let { value -> it.isBoostEnabled.value = value }

            // Eligible rate cards
            this.eligibleRateCards?.let { value -> it.eligibleRateCards.value = value }

            this.isLikesPlusEnabled?.let { value -> it.isLikesPlusEnabled.value = value }
            this.isRewindEnabled?.let { value -> it.isRewindEnabled.value = value }
            // Entries with a null rateCardType map to RateCardTypeDto.Unknown instead of being
            // dropped. The resulting list keeps the server's length and order.
            this.likeUpgradeModals?.let { value -> it.likeUpgradeModals.value = value.map { modal -> modal.rateCardType ?: RateCardTypeDto.Unknown } }
            this.likeUpgradeSwipesInterval?.let { value -> it.likeUpgradeSwipesInterval.value = value }
            this.isTierOneEnabled?.let { value -> it.isTierOneEnabled.value = value }
            this.isTierTwoEnabled?.let { value -> it.isTierTwoEnabled.value = value }
            this.isTierThreeEnabled?.let { value -> it.isTierThreeEnabled.value = value }
            this.isMessageBeforeMatchEnabled?.let { value -> it.isMessageBeforeMatchEnabled.value = value }
            this.isReadReceiptEnabled?.let { value -> it.isReadReceiptEnabled.value = value }
            this.isPriorityLikesEnabled?.let { value -> it.isPriorityLikesEnabled.value = value }

            // Profile quality check
            this.profileQualityCheckEnabled?.let { value -> it.profileQualityCheckEnabled.value = value }

            // Google Auth
            this.isGoogleAuthEnabled?.let { value -> it.isGoogleAuthEnabled.value = value }
            this.isAdvancedFiltersEnabled?.let { value -> it.isAdvancedFiltersEnabled.value = value }
            this.isModerationConsentRequired?.let { value -> it.isModerationConsentRequired.value = value }
            this.useEuropeanUnionBehavior?.let { value -> it.useEuropeanUnionBehavior.value = value }
            this.dordaRiaEnabled?.let { value -> it.dordaRiaEnabled.value = value }
            // Only the blurAll flag of this object is kept. Its other fields are not copied.
            this.blurredDordaRiaEnabled?.let { value -> it.blurredDordaRiaEnabled.value = value.blurAll }
            this.dordaRiaMinimumRequired?.let { value -> it.dordaRiaMinimumRequired.value = value }
            this.showSensitiveDisclosure?.let { value -> it.showSensitiveDisclosure.value = value }

            // Written prompts
            this.writtenPromptsMaxChars?.let { value -> it.writtenPromptsMaxChars.value = value }
            this.writtenPromptsMinRequired?.let { value -> it.writtenPromptsMinRequired.value = value }

            // Intent Toggle
            this.intentToggleForPreferences?.let { value -> it.intentToggleForPreferences.value = value }

            // Social Seek
            this.allowSocialSeekGenderSelection?.let { value -> it.allowSocialSeekGenderSelection.value = value }

            // SMS Auth Registration Support
            this.smsAuthRegSupported?.let { value -> it.smsAuthRegSupported.value = value }
            this.smsAuthLoginSupported?.let { value -> it.smsAuthLoginSupported.value = value }

            // SMS/`phone number` verification
            this.smsVerificationRequired?.let { value -> it.smsVerificationRequired.value = value }

            // Onboarding Profile Prompts
            this.onboardingProfilePromptsEnabled?.let { value -> it.onboardingProfilePromptsEnabled.value = value }

            // Reactions
            this.reactionsEnabled?.let { value -> it.reactionsEnabled.value = value }

            // Onboarding Age Assurance
            this.onboardingAgeAssuranceEnabled?.let { value -> it.onboardingAgeAssuranceEnabled.value = value }
            this.onboardingAgeAssuranceShowCustomText?.let { value -> it.onboardingAgeAssuranceShowCustomText.value = value }

            // Onboarding Text Updates
            this.onboardingTextUpdatesEnabled?.let { value -> it.onboardingTextUpdatesEnabled.value = value }

            // Onboarding TAM Expansion
            this.onboardingTamExpansionEnabled?.let { value -> it.onboardingTamExpansionEnabled.value = value }

            // Early Push Opt-In
            this.earlyPushOptInEnabled?.let { value -> it.earlyPushOptInEnabled.value = value }

            // Challenges
            this.challengesEnabled?.let { value -> it.challengesEnabled.value = value }

            // "Currently Into" for Challenges
            this.challengesDordaRiaEnabled?.let { value -> it.challengesDordaRiaEnabled.value = value }
            this.challengesDordaRiaMinimumRequired?.let { value -> it.challengesDordaRiaMinimumRequired.value = value }

            // Profile Deletion Survey
            this.profileDeletionSurveyVersion?.let { value -> it.profileDeletionSurveyEnabled.value = value >= 1 }

            // Nav bar labels toggle
            this.navBarLabelsEnabled?.let { value -> it.navBarLabelsEnabled.value = value }

            this.squareCropperEnabled?.let { value -> it.squareCropperEnabled.value = value }
            this.photoUploadBodeEnabled?.let { value -> it.photoUploadBodeEnabled.value = value }
            this.bodeSmartSortEnabled?.let { value -> it.bodeSmartSortEnabled.value = value }
            this.phoenixPhase0Enabled?.let { value -> it.phoenixPhase0Enabled.value = value }

            // Phoenix Phase 1
            this.phoenixPhase1Enabled?.let { value -> it.phoenixPhase1Enabled.value = value }
            this.phoenixOnboardingRateCardEnabled?.let { value -> it.phoenixOnboardingRateCardEnabled.value = value }
            this.limitedDailyLikesRevealEnabled?.let { value -> it.limitedDailyLikesRevealEnabled.value = value }
            this.showSwlyStartRatingButtonEnabled?.let { value -> it.swlyStartRatingButtonEnabled.value = value }

            this.tappyGreenFlagsEnabled?.let { value -> it.tappyGreenFlagsEnabled.value = value }
            this.discoverySwipeEnabled?.let { value -> it.discoverySwipeEnabled.value = value }
            this.discoverySwipeV2Enabled?.let { value -> it.discoverySwipeV2Enabled.value = value }
            this.contextualSwipeEnabled?.let { value -> it.contextualSwipeEnabled.value = value }
            this.contextualSwipeFutureVisionEnabled?.let { value -> it.contextualSwipeFutureVisionEnabled.value = value }
            this.messageInDiscoveryEnabled?.let { value -> it.messageInDiscoveryEnabled.value = value }
            this.aiSuggestionsEnabled?.let { value -> it.aiSuggestionsEnabled.value = value }
            this.aiSuggestionsOnMessageBarEnabled?.let { value -> it.aiSuggestionsOnMessageBarEnabled.value = value }
            this.discoverBoostEnabled?.let { value -> it.discoverBoostEnabled.value = value }
            this.discoverBoostShowCountEnabled?.let { value -> it.discoverBoostShowCountEnabled.value = value }
            this.isBadgeStripEnabled?.let { value -> it.isBadgeStripEnabled.value = value }

            // Interaction Engagement Discover Nudge
            this.interactionEngagementDiscoverNudgeEnabled?.let { value -> it.interactionEngagementDiscoverNudgeEnabled.value = value }
            this.interactionEngagementDiscoverNudgeSentInteractionThreshold?.let { value -> it.interactionEngagementDiscoverNudgeSentInteractionThreshold.value = value }
            this.interactionEngagementDiscoverNudgeSentInteractionLookbackHours?.let { value -> it.interactionEngagementDiscoverNudgeSentInteractionLookbackHours.value = value }

            // Celebration Feedback
            this.celebrationFeedbackEnabled?.let { value -> it.celebrationFeedbackEnabled.value = value }
            this.celebrationFeedbackSentInteractionThreshold?.let { value -> it.celebrationFeedbackSentInteractionThreshold.value = value }
            this.celebrationFeedbackSentInteractionLookbackHours?.let { value -> it.celebrationFeedbackSentInteractionLookbackHours.value = value }

            // Match Interstitial Attributes
            this.matchInterstitialAttributesEnabled?.let { value -> it.matchInterstitialAttributesEnabled.value = value }

            // Likes Cap Extension
            this.likesCapExtended?.let { value -> it.likesCapExtended.value = value }
            this.likesCapLookBackHours?.let { value -> it.likesCapLookbackHours.value = value }

            // Core Values
            this.coreValuesEnabled?.let { value -> it.coreValuesEnabled.value = value }
            this.coreValuesStatementMaxCharacters?.let { value -> it.coreValuesStatementMaxCharacters.value = value }
            this.coreValuesStatementMinCharacters?.let { value -> it.coreValuesStatementMinCharacters.value = value }
            this.coreValuesMaxCoreValues?.let { value -> it.coreValuesMaxCoreValues.value = value }
            this.coreValuesMinCoreValues?.let { value -> it.coreValuesMinCoreValues.value = value }

            // Conversation push opt-in banner
            this.conversationPushOptInBannerEnabled?.let { value -> it.conversationPushOptInBannerEnabled.value = value }

            // Sectioned Inbox
            this.sectionedInboxEnabled?.let { value -> it.sectionedInboxEnabled.value = value }

            // Drameren Mode
            this.dramerenModeEnabled?.let { value -> it.dramerenModeEnabled.value = value }

            // Dynamic Onboarding
            this.dynamicOnboardingEnabled?.let { value -> it.dynamicOnboardingEnabled.value = value }

            this.searchLikesYouOnDiscoverEnabled?.let { value -> it.searchLikesYouOnDiscoverEnabled.value = value }

            this.showReceivedInteractionMessageEnabled?.let { value -> it.showReceivedInteractionMessageEnabled.value = value }

            this.eventsEnabled?.let { value -> it.eventsEnabled.value = value }

            this.messagingBodeEnabled?.let { value -> it.messagingBodeEnabled.value = value }

            this.meDashboardRedesignEnabled?.let { value -> it.meDashboardRedesignEnabled.value = value }

            this.dimensionsEnabled?.let { value -> it.dimensionsEnabled.value = value }

            this.interstitialSwipingEnabled?.let { value -> it.interstitialSwipingEnabled.value = value }

            this.onboardingFutureVisionEnabled?.let { value -> it.onboardingFutureVisionEnabled.value = value }
            this.onboardingFutureBoardingEnabled?.let { value -> it.onboardingFutureBoardingEnabled.value = value }
        }
    }

    /**
     * kotlinx.serialization writes the whole FeatureConfig, null fields included, as one JSON
     * string. Each call overwrites the previous cached string.
     */
    fun saveToCache(data: FeatureConfig) {
        val json = Json.encodeToString(data)
        settings[cachedConfigKey] = json
    }

    /**
     * Compares SearchMode by id alone, in ascending order.
     */
    private class SearchModeIdComparator : Comparator<SearchMode> {
        override fun compare(a: SearchMode, b: SearchMode): Int = compareValues(a.id, b.id)
    }

    /**
     * These durations are shared by every instance and feed the timestamps written after each
     * successful fetch.
     */
    companion object {
        private val timeToLive = Duration.b(1L)
        private val minTTL = Duration.c(5L)
    }
}
