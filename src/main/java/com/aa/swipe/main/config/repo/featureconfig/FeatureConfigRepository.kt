/*
 * Loads the app's feature configuration, either from the remote config service or from a JSON copy
 * kept in settings, and turns it into a SwipeConfigRepository of preference values.
 * fetchRemoteConfig waits for the network client to be ready, downloads a FeatureConfig, stores
 * its JSON under cachedConfigKey through saveToCache, and converts it with toRepositoryState.
 * parseConfig decodes that same JSON back through the same conversion. The SSL and anonymous fetch
 * overrides defer to the base class and, on success, write a time-to-live in milliseconds into
 * settings, while resetCache writes -1 into both timestamp keys. Failed downloads yield a default
 * repository whose reveal threshold is 1 instead of null.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.comparisons.compareValues
import org.joda.time.Duration
import logging.Logger

/**
 * The settings store is held by the base class and shared with it. The four key properties below
 * name the settings entries this repository uses, so changing a key string leaves values already
 * stored under the old key unreachable.
 */
class FeatureConfigRepository(
    settings: SettingsManager,
    private val networkClient: ApiRegistry,
    private val affinityConfigService: AffinityConfigRepository
) : BaseAppConfigRepository(settings) {

    /**
     * Key under which both fetch overrides below store their TTL value in milliseconds.
     */
    override val sslTimestampKey: String
        get() = "featureConfigRepositoryTTL"
    /**
     * Within this class it is written only by resetCache, which sets it to -1.
     */
    override val anonTimestampKey: String
        get() = "featureConfigRepositoryLastSaved"
    override val sourceKey: String
        get() = "featureConfigRepositorySource"
    /**
     * Entry holding the JSON text of the last successful download, written by saveToCache in the
     * FeatureConfig serialized form that parseConfig decodes.
     */
    override val cachedConfigKey: String
        get() = "featureConfigRepositoryCachedFile"

    /**
     * Writes -1 to both the anonymous and SSL keys; the cached JSON under cachedConfigKey and the
     * source entry are not cleared here.
     */
    override suspend fun resetCache() {
        settings.putSetting(anonTimestampKey, -1)
        settings.putSetting(sslTimestampKey, -1)
    }

    /**
     * Delegates the fetch to the base class; a null result is passed through with settings
     * unchanged, and only a non-null result records the shorter TTL.
     */
    override suspend fun fetchSslConfig(): AppPreferences? {
        val result = super.fetchSslConfig()
        result ?: return null
        // Stores minTTL as milliseconds: five minutes gives 300000.
        settings.putSetting(sslTimestampKey, minTTL.millis)
        return result
    }

    /**
     * Same shape as fetchSslConfig but records the full timeToLive. It writes under
     * sslTimestampKey, the same entry fetchSslConfig uses, so whichever fetch succeeded last
     * determines the stored value.
     */
    override suspend fun fetchAnonConfig(): AppPreferences? {
        val result = super.fetchAnonConfig()
        result ?: return null
        // One hour as milliseconds is 3600000.
        settings.putSetting(sslTimestampKey, timeToLive.millis)
        return result
    }

    /**
     * Turns cached JSON text into preferences through the same mapping used for freshly downloaded
     * data.
     */
    override fun parseConfig(json: String): AppPreferences? {
        // Json.decodeFromString throws a SerializationException on malformed or mismatched text,
        // and the default Json instance also rejects keys FeatureConfig does not declare; nothing
        // here catches that, so it reaches the caller.
        val config = Json.decodeFromString<FeatureConfig>(json)
        return config.toRepositoryState()
    }

    /**
     * Only cancellation escapes as an exception. A successful response maps to preferences, a
     * successful response with no body gives null, and an unsuccessful response or any other
     * thrown error gives the fallback repository.
     */
    override suspend fun fetchRemoteConfig(): AppPreferences? {
        Logger.debug(
            "AppConfigLoader",
            "Requesting FeatureConfig data..."
        )
        // The ready flow is collected until it first emits true, so this suspends while the client
        // reports not ready. If the flow completes without ever emitting true, first throws
        // NoSuchElementException, which the Throwable handler turns into the fallback.
        try {
            // Wait until the network client reports it is ready
            networkClient.ready.first { it }
            val response = affinityConfigService.getFeatureConfig()
            return when (response.isSuccessful) {
                true -> {
                    // A success with a null body returns null without touching the cache, unlike
                    // the failure branch, which returns defaults.
                    val data = response.data ?: return null
                    // The cache is written before conversion, so the stored JSON is the raw
                    // FeatureConfig, not the converted values; a later parseConfig call reproduces
                    // the same mapping from it.
                    saveToCache(data)
                    data.toRepositoryState()
                }

                false -> {
                    // A null or blank message becomes Unknown Reason, so an empty message logs as
                    // "Failed to download FeatureConfig data: Unknown Reason."
                    val msg = response.message.orEmpty().let { if (it.isBlank()) "Unknown Reason" else it }
                    val exception = Exception("Failed to download FeatureConfig data: $msg.")
                    Logger.error("AppConfigLoader", exception, exception.message ?: "")
                    // The fallback is a fresh repository with its own defaults except the reveal
                    // threshold. It is not cached, so the cached entry keeps whatever the last
                    // successful download saved.
                    SwipeConfigRepository().apply {
                        this.swlyRevealThreshold.value = 1       // Fallback defaults with a reveal threshold of 1
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working; without it the
            // Throwable handler below would swallow it and return defaults from a cancelled job.
            throw e
        } catch (e: Throwable) {
            // Covers network errors, a failed readiness wait, and errors thrown by saveToCache or
            // the conversion, all ending in the same fallback as an unsuccessful response.
            val exception = Exception("Failed to download FeatureConfig data: ${e.message}.")
            Logger.error("AppConfigLoader", exception, exception.message ?: "")
            return SwipeConfigRepository().apply {
                this.swlyRevealThreshold.value = 1       // Fallback defaults with a reveal threshold of 1
            }
        }
    }

    /**
     * Copies each non-null FeatureConfig field onto a new SwipeConfigRepository; a null field
     * leaves that preference at the repository's default, so an absent key never clears a value.
     * Inside also, this is the FeatureConfig and it is the new repository. A few fields are
     * transformed rather than copied. Supported search modes are sorted by id with
     * SearchModeIdComparator. The profile deletion survey version becomes a flag that is true for
     * version 1 or above, so 0 gives false and 2 gives true.
     */
    fun FeatureConfig.toRepositoryState(): SwipeConfigRepository {
        return SwipeConfigRepository().also {
            // Each line follows one pattern: read a nullable field and, if present, assign it to
            // the matching preference's value. Adding a setting means a FeatureConfig field plus
            // one such line here.
            this.seeWhoLikedYouPendingLikesVisibilityThreshold?.let { value -> it.swlyRevealThreshold.value = value }
            this.appMonetizationSeeWhoLikedYouEnabled?.let { value -> it.swlyEnabled.value = value }
            this.seeWhoLikedYouRedesignBannerEnabled?.let { value -> it.swlyRedesignBannerEnabled.value = value }
            this.appSettingsDarkModeEnabled?.let { value -> it.darkModeEnabled.value = value }
            this.seeWhoLikedYouMonetizationConnectionsCtaEnabled?.let { value -> it.monetizationConnectionsCtaEnabled.value = value }
            this.seeWhoLikedYouMonetizationSwiperInterstitialsEnabled?.let { value -> it.monetizationSwiperInterstitialsEnabled.value = value }
            this.searchSize?.let { value -> it.searchSize.value = value }
            this.searchPrefetch?.let { value -> it.searchPrefetch.value = value }
            this.aboutMeRequired?.let { value -> it.aboutMeRequired.value = value }
            this.aboutMeSizeMinCharacters?.let { value -> it.aboutMeMinChars.value = value }
            this.aboutMeSizeMaxCharacters?.let { value -> it.aboutMeMaxChars.value = value }
            this.schoolSizeMaxCharacters?.let { value -> it.educationMaxChars.value = value }
            this.workSizeMaxCharacters?.let { value -> it.occupationMaxChars.value = value }
            this.faithStatementSizeMinCharacters?.let { value -> it.faithStatementMinChars.value = value }
            this.faithStatementSizeMaxCharacters?.let { value -> it.faithStatementMaxChars.value = value }
            this.searchCriteriaDistanceIncrements?.let { value -> it.distanceIncrements.value = value }
            this.consentManagementEnabled?.let { value -> it.cmpSettingsEnabled.value = value }
            this.profileAttributesEnabled?.let { value -> it.profileAttributesEnabled.value = value }
            this.profileAttributeFiltersEnabled?.let { value -> it.profileFiltersEnabled.value = value }
            this.stickersEnabled?.let { value -> it.stickersEnabled.value = value }
            this.profilePromptsEnabled?.let { value -> it.promptsEnabled.value = value }
            this.slowDatingEnabled?.let { value -> it.slowDatingEnabled.value = value }

            // Communities feature flags
            this.communitiesV2Enabled?.let { value -> it.evveTraEnabled.value = value }
            this.interactionEngagementDiscoverLearningModeEnabled?.let { value -> it.learningModeEnabled.value = value }
            this.contentSafetyAppId?.let { value -> it.communitiesAppId.value = value }

            // Communities messaging limits / safety flags
            this.communitiesMessageMaxCharacters?.let { value -> it.communitiesMessageMaxCharacters.value = value }
            this.messageReportIntroScreenCount?.let { value -> it.communitiesMessageReportIntroScreenCount.value = value }
            this.communitiesSelfieVerificationRequired?.let { value -> it.communitiesSelfieVerificationRequired.value = value }

            // Spotlight Phoenix
            this.spotlightPhoenixEnabled?.let { value -> it.spotlightPhoenixEnabled.value = value }

            this.selfieVerificationEnabled?.let { value -> it.selfieVerificationEnabled.value = value }
            this.analyticsMaxBatchSize?.let { value -> it.analyticsMaxBatchSize.value = value }

            this.appMonetizationSeeWhoLikedYouConsumableEnabled?.let { value -> it.swlyAlcEnabled.value = value }
            this.seeWhoLikedYouConsumableInterstitialSwipeCount?.let { value -> it.swlyAlcSwipeCount.value = value }
            this.monetizationPrivateModeEnabled?.let { value -> it.privateModeEnabled.value = value }
            this.geographyUpdateDistanceThresholdMeters?.let { value -> it.geographyUpdateDistanceThresholdMeters.value = value }

            this.eliteUpsellComparisonEnabled?.let { value -> it.eliteUpsellComparisonEnabled.value = value }

            this.dockerEnabled?.let { value -> it.dockerCrossSellEnabled.value = value }
            this.dockerSwipeInterval?.let { value -> it.dockerSwipeInterval.value = value }

            this.photosMinimumRequired?.let { value -> it.minimumPhotosRequired.value = value }
            this.onboardingPhotosMinimumRequired?.let { value -> it.onboardingMinimumPhotosRequired.value = value }
            this.onboardingProfilePromptsMinimumRequired?.let { value -> it.onboardingMinimumProfilePromptsRequired.value = value }

            this.onboardingGenderSeekAutoSelectForGender?.let { value -> it.onboardingGenderSeekAutoSelectForGender.value = value }
            this.onboardingProfileAttributesAutoSelectedOptions?.let { value -> it.onboardingAutoSelectedOptions.value = value }
            this.messagingContentWarningEnabled?.let { value -> it.areYouSureEnabled.value = value }
            this.appMonetizationNotesEnabled?.let { value -> it.isNotesEnabled.value = value }
            // Only the first TimeOfDay argument comes from config; the second is fixed at 17 here
            // and at 20 for the end time, so the server cannot change it.
            this.peakTimeStartsLocalTimeZone?.let { value -> it.peakTimeStart.value = TimeOfDay(value, 17) }
            this.peakTimeEndsLocalTimeZone?.let { value -> it.peakTimeEnd.value = TimeOfDay(value, 20) }

            // Live Streaming
            val isLiveStreamingMaintenanceModeEnabled = this.liveStreamingMaintenanceEnabled
            // These live streaming fields use explicit null checks into local vals instead of let,
            // with the same effect: the preference changes only when the field is present.
            if (isLiveStreamingMaintenanceModeEnabled != null) {
                it.liveStreamingMaintenanceEnabled.value = isLiveStreamingMaintenanceModeEnabled
            }

            val isFollowingStreamersEnabled = this.liveStreamingFollowLiveStreamersEnabled
            if (isFollowingStreamersEnabled != null) {
                it.liveFollowStreamerEnabled.value = isFollowingStreamersEnabled
            }

            val isLiveStreamPermanentOptOutEnabled = this.liveStreamingShowPermanentOptOut
            if (isLiveStreamPermanentOptOutEnabled != null) {
                it.showLivePermanentOptOut.value = isLiveStreamPermanentOptOutEnabled
            }

            val liveStreamingProvider = this.liveStreamingProvider
            if (liveStreamingProvider != null) {
                it.liveStreamingProvider.value = liveStreamingProvider
            }

            val isLiveStreamingEnabled = this.liveStreamingEnabled
            if (isLiveStreamingEnabled != null) {
                it.liveStreamingEnabled.value = isLiveStreamingEnabled
            }

            // Search config
            this.appUseSupportedModes
                ?.sortedWith(SearchModeIdComparator())
                ?.let { value -> it.supportedSearchModes.value = value }

            // Push opt in primer
            this.realTimeCommunicationPushOptInPrimerEnabled?.let { value -> it.pushOptInPrimerEnabled.value = value }

            // Pause Profile
            val pauseProfilePresentation = this.appSettingsPauseProfilePresentationVersion
            if (pauseProfilePresentation != null) {
                it.pauseProfilePresentationVersion.value = pauseProfilePresentation
            }

            // Rewind Toast
            this.rewindToastEnabled?.let { value -> it.rewindToastEnabled.value = value }
            this.rewindToastMinProfileBuffer?.let { value -> it.rewindToastSwipeThreshold.value = value }
            this.rewindToastDisplayDurationInSec?.let { value -> it.rewindToastDisplayDuration.value = value }

            this.nimbusAdProviderEnabled?.let { value -> it.nimbusAdProviderEnabled.value = value }

            this.profileLayoutsEnabled?.let { value -> it.profileLayoutEnabled.value = value }
            this.profileLayoutsConfigSocialLayoutId?.let { value -> it.profileLayoutSocial.value = value }
            this.profileLayoutsConfigDatingLayoutId?.let { value -> it.profileLayoutDating.value = value }

            this.streaksEnabled?.let { value -> it.streaksEnabled.value = value }

            this.settingsPageSimplifiedCarouselEnabled?.let { value -> it.isAccountSimplifiedCarouselEnabled.value = value }
            this.appMonetizationAdToggleEnabled?.let { value -> it.isAdToggleEnabled.value = value }
            this.appMonetizationBoostEnabled?.let { value -> it.isBoostEnabled.value = value }

            // Eligible rate cards
            this.appMonetizationEligibleRateCards?.let { value -> it.eligibleRateCards.value = value }

            this.appMonetizationLikesPlusEnabled?.let { value -> it.isLikesPlusEnabled.value = value }
            this.appMonetizationRewindEnabled?.let { value -> it.isRewindEnabled.value = value }
            // Each modal becomes its rate card type, with a null type replaced by
            // RateCardTypeDto.Unknown, so the list keeps its length and order; for example, three
            // modals where the second lacks a type give first, Unknown, third.
            this.popularUsersOnUnpaidLikePopups?.let { value -> it.likeUpgradeModals.value = value.map { modal -> modal.rateCardType ?: RateCardTypeDto.Unknown } }
            this.popularUsersOnUnpaidLikeSwipesInterval?.let { value -> it.likeUpgradeSwipesInterval.value = value }
            this.appMonetizationTier1SubscriptionEnabled?.let { value -> it.isTierOneEnabled.value = value }
            this.appMonetizationTier2SubscriptionEnabled?.let { value -> it.isTierTwoEnabled.value = value }
            this.appMonetizationTier3SubscriptionEnabled?.let { value -> it.isTierThreeEnabled.value = value }
            this.appMonetizationMessageBeforeMatchEnabled?.let { value -> it.isMessageBeforeMatchEnabled.value = value }
            this.appMonetizationReadReceiptsEnabled?.let { value -> it.isReadReceiptEnabled.value = value }
            this.appMonetizationPriorityLikesEnabled?.let { value -> it.isPriorityLikesEnabled.value = value }

            // Profile quality check
            this.profileQualityCheckEnabled?.let { value -> it.profileQualityCheckEnabled.value = value }

            // Google Auth
            this.onboardingAuthenticationGoogleAuthEnabled?.let { value -> it.isGoogleAuthEnabled.value = value }
            this.monetizationAdvancedFiltersEnabled?.let { value -> it.isAdvancedFiltersEnabled.value = value }
            this.messagingModerationConsentRequired?.let { value -> it.isModerationConsentRequired.value = value }
            this.internationalizationUseEuropeanUnionBehavior?.let { value -> it.useEuropeanUnionBehavior.value = value }
            this.dordaRiaEnabled?.let { value -> it.dordaRiaEnabled.value = value }
            // Only the blurAll part of the incomplete-profile behavior object is kept, as a
            // boolean flag.
            this.dordaRiaIncompleteSelfProfileBehavior?.let { value -> it.blurredDordaRiaEnabled.value = value.blurAll }
            this.dordaRiaMinimumRequired?.let { value -> it.dordaRiaMinimumRequired.value = value }
            this.onboardingDockerDisclaimerEnabled?.let { value -> it.showSensitiveDisclosure.value = value }

            // Written prompts
            this.profilePromptsWrittenPromptOptionsMaxCharacters?.let { value -> it.writtenPromptsMaxChars.value = value }
            this.profilePromptsWrittenPromptOptionsMinPrompts?.let { value -> it.writtenPromptsMinRequired.value = value }

            // Intent Toggle
            this.intentToggleForPreferences?.let { value -> it.intentToggleForPreferences.value = value }

            // Social Seek
            this.allowSocialSeekGenderSelection?.let { value -> it.allowSocialSeekGenderSelection.value = value }

            // SMS Auth Registration Support
            this.onboardingAuthenticationSmsAuthRegSupported?.let { value -> it.smsAuthRegSupported.value = value }
            this.onboardingAuthenticationSmsAuthLoginSupported?.let { value -> it.smsAuthLoginSupported.value = value }

            // SMS/`phone number` verification
            this.onboardingAuthenticationSmsVerificationRequired?.let { value -> it.smsVerificationRequired.value = value }

            // Onboarding Profile Prompts
            this.onboardingProfilePromptsEnabled?.let { value -> it.onboardingProfilePromptsEnabled.value = value }

            // Reactions
            this.reactionsEnabled?.let { value -> it.reactionsEnabled.value = value }

            // Onboarding Age Assurance
            this.onboardingPhotosAgeAssuranceEnabled?.let { value -> it.onboardingAgeAssuranceEnabled.value = value }
            this.onboardingPhotosAgeAssuranceShowCustomText?.let { value -> it.onboardingAgeAssuranceShowCustomText.value = value }

            // Onboarding Text Updates
            this.onboardingTitleFontNormalizationEnabled?.let { value -> it.onboardingTextUpdatesEnabled.value = value }

            // Onboarding TAM Expansion
            this.onboardingTamExpansionEnabled?.let { value -> it.onboardingTamExpansionEnabled.value = value }

            // Early Push Opt-In
            this.onboardingEarlyPushOptInEnabled?.let { value -> it.earlyPushOptInEnabled.value = value }

            // Challenges
            this.challengesEnabled?.let { value -> it.challengesEnabled.value = value }

            // "Currently Into" for Challenges
            this.challengesDordaRiaEnabled?.let { value -> it.challengesDordaRiaEnabled.value = value }
            this.challengesDordaRiaMinimumRequired?.let { value -> it.challengesDordaRiaMinimumRequired.value = value }

            // Profile Deletion Survey
            this.appSettingsProfileDeletionSurveyVersion?.let { value -> it.profileDeletionSurveyEnabled.value = value >= 1 }

            // Nav bar labels toggle
            this.navigationTabBarIncludeLabels?.let { value -> it.navBarLabelsEnabled.value = value }

            this.photosSquareCropEnabled?.let { value -> it.squareCropperEnabled.value = value }
            this.photosPhotoUploadBodeEnabled?.let { value -> it.photoUploadBodeEnabled.value = value }
            this.photosBodeSmartSortEnabled?.let { value -> it.bodeSmartSortEnabled.value = value }
            this.phoenixPhase0Enabled?.let { value -> it.phoenixPhase0Enabled.value = value }

            // Phoenix Phase 1
            this.phoenixPhase1Enabled?.let { value -> it.phoenixPhase1Enabled.value = value }
            this.onboardingPostOnboardingRateCardInterstitialEnabled?.let { value -> it.phoenixOnboardingRateCardEnabled.value = value }
            this.seeWhoLikedYouLimitedDailyLikesRevealEnabled?.let { value -> it.limitedDailyLikesRevealEnabled.value = value }
            this.seeWhoLikedYouPhoenixGridRatingsButtonEnabled?.let { value -> it.swlyStartRatingButtonEnabled.value = value }

            this.seeWhoLikedYouTappyGreenFlagsEnabled?.let { value -> it.tappyGreenFlagsEnabled.value = value }
            this.discoverSwipeToVoteEnabled?.let { value -> it.discoverySwipeEnabled.value = value }
            this.discoverSwipeToVoteV2Enabled?.let { value -> it.discoverySwipeV2Enabled.value = value }
            this.contextualSwipeEnabled?.let { value -> it.contextualSwipeEnabled.value = value }
            this.contextualSwipeFutureVisionEnabled?.let { value -> it.contextualSwipeFutureVisionEnabled.value = value }
            this.discoverMessageDrawerEnabled?.let { value -> it.messageInDiscoveryEnabled.value = value }
            this.discoverSuggestionsEnabled?.let { value -> it.aiSuggestionsEnabled.value = value }
            this.discoverSuggestionsMessageBarEnabled?.let { value -> it.aiSuggestionsOnMessageBarEnabled.value = value }
            this.discoverBoostEnabled?.let { value -> it.discoverBoostEnabled.value = value }
            this.discoverBoostShowCount?.let { value -> it.discoverBoostShowCountEnabled.value = value }
            this.discoverBadgeStripEnabled?.let { value -> it.isBadgeStripEnabled.value = value }

            // Interaction Engagement Discover Nudge
            this.interactionEngagementDiscoverNudgeEnabled?.let { value -> it.interactionEngagementDiscoverNudgeEnabled.value = value }
            this.interactionEngagementDiscoverNudgeSentInteractionThreshold?.let { value -> it.interactionEngagementDiscoverNudgeSentInteractionThreshold.value = value }
            this.interactionEngagementDiscoverNudgeSentInteractionLookbackHours?.let { value -> it.interactionEngagementDiscoverNudgeSentInteractionLookbackHours.value = value }

            // Celebration Feedback
            this.interactionEngagementDiscoverCelebrationFeedbackEnabled?.let { value -> it.celebrationFeedbackEnabled.value = value }
            this.interactionEngagementDiscoverCelebrationFeedbackSentInteractionThreshold?.let { value -> it.celebrationFeedbackSentInteractionThreshold.value = value }
            this.interactionEngagementDiscoverCelebrationFeedbackSentInteractionLookbackHours?.let { value -> it.celebrationFeedbackSentInteractionLookbackHours.value = value }

            // Match Interstitial Attributes
            this.interactionEngagementMatchInterstitialAttributesEnabled?.let { value -> it.matchInterstitialAttributesEnabled.value = value }

            // Likes Cap Extension
            this.interactionEngagementDiscoverLikesCapExtended?.let { value -> it.likesCapExtended.value = value }
            this.interactionEngagementDiscoverLikesCapLookbackHours?.let { value -> it.likesCapLookbackHours.value = value }

            // Core Values
            this.coreValuesEnabled?.let { value -> it.coreValuesEnabled.value = value }
            this.coreValuesStatementSizeMaxCharacters?.let { value -> it.coreValuesStatementMaxCharacters.value = value }
            this.coreValuesStatementSizeMinCharacters?.let { value -> it.coreValuesStatementMinCharacters.value = value }
            this.coreValuesMaxCoreValues?.let { value -> it.coreValuesMaxCoreValues.value = value }
            this.coreValuesMinCoreValues?.let { value -> it.coreValuesMinCoreValues.value = value }

            // Conversation push opt-in banner
            this.interactionEngagementInboxPushOptInBannerEnabled?.let { value -> it.conversationPushOptInBannerEnabled.value = value }

            // Sectioned Inbox
            this.inboxSectionedEnabled?.let { value -> it.sectionedInboxEnabled.value = value }

            // Drameren Mode
            this.dramerenModeEnabled?.let { value -> it.dramerenModeEnabled.value = value }

            // Dynamic Onboarding
            this.onboardingConfigurableEnabled?.let { value -> it.dynamicOnboardingEnabled.value = value }

            // Field and preference names often differ; here the received interaction tag flag sets
            // searchLikesYouOnDiscoverEnabled, so finding where a preference is fed means
            // searching this mapping by preference name.
            this.discoverShowReceivedInteractionTagEnabled?.let { value -> it.searchLikesYouOnDiscoverEnabled.value = value }

            this.discoverShowReceivedInteractionMessageEnabled?.let { value -> it.showReceivedInteractionMessageEnabled.value = value }

            this.eventsIRLEventsEnabled?.let { value -> it.eventsEnabled.value = value }

            this.messagingBodeEnabled?.let { value -> it.messagingBodeEnabled.value = value }

            this.meDashboardRedesignEnabled?.let { value -> it.meDashboardRedesignEnabled.value = value }

            this.dimensionsEnabled?.let { value -> it.dimensionsEnabled.value = value }

            this.dynamicInterstitialSwipeEnabled?.let { value -> it.interstitialSwipingEnabled.value = value }

            this.onboardingFutureVisionEnabled?.let { value -> it.onboardingFutureVisionEnabled.value = value }
            this.onboardingFutureBoardingEnabled?.let { value -> it.onboardingFutureBoardingEnabled.value = value }
        }
    }

    /**
     * Serializes with the default Json instance, matching parseConfig, and overwrites any earlier
     * cached value. Within this class it is called only after a successful download.
     */
    fun saveToCache(data: FeatureConfig) {
        val json = Json.encodeToString(data)
        settings.putSetting(cachedConfigKey, json)
    }

    /**
     * Orders search modes ascending by id using compareValues; modes with equal ids keep their
     * original relative order because sortedWith is a stable sort.
     */
    private class SearchModeIdComparator : Comparator<SearchMode> {
        override fun compare(a: SearchMode, b: SearchMode): Int = compareValues(a.id, b.id)
    }

    companion object {
        /**
         * Full lifetime recorded after an anonymous fetch: one hour, 3600000 ms.
         */
        private val timeToLive = Duration.standardHours(1L)
        /**
         * Shorter lifetime recorded after an SSL fetch: five minutes, 300000 ms.
         */
        private val minTTL = Duration.standardMinutes(5L)
    }
}
