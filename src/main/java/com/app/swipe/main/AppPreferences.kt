package com.app.swipe.main

import app.similarity.ProfileAttributeId2
import app.time.TimeOfDay
import com.aa.swipe.network.domains.infrastructure.moshi.PushOptInBannerInboxEntry
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's loaded configuration (SwipeConfigRepository): each setting is a StateFlow that holds
 * its default until a loaded config overwrites it. Nullable element types (timeZoneOffsetMinutes,
 * the ad units, pushOptInBannerInbox) may hold null.
 */
interface AppPreferences {
    /** True once a configuration has been loaded. */
    val loaded: StateFlow<Boolean>

    /**
     * Suspends until the configuration has been loaded, then hands back the same flow, so it can
     * only be called inside an AppPreferences scope, such as with(prefs) { flow.awaitLoaded() }.
     */
    suspend fun <T> StateFlow<T>.awaitLoaded(): StateFlow<T>

    val swlyRevealThreshold: StateFlow<Int>
    val swlyEnabled: StateFlow<Boolean>
    val swlyRedesignBannerEnabled: StateFlow<Boolean>
    val darkModeEnabled: StateFlow<Boolean>
    val monetizationConnectionsCtaEnabled: StateFlow<Boolean>
    val monetizationSwiperInterstitialsEnabled: StateFlow<Boolean>
    val searchSize: StateFlow<Int>
    val searchPrefetch: StateFlow<Int>
    val aboutMeRequired: StateFlow<Boolean>
    val aboutMeMinChars: StateFlow<Int>
    val aboutMeMaxChars: StateFlow<Int>
    val educationMaxChars: StateFlow<Int>
    val occupationMaxChars: StateFlow<Int>
    val dynamicEssayLimitsEnabled: StateFlow<Boolean>
    val faithStatementMinChars: StateFlow<Int>
    val faithStatementMaxChars: StateFlow<Int>
    val distanceIncrements: StateFlow<List<String>>
    val cmpSettingsEnabled: StateFlow<Boolean>
    val liveStreamingEnabled: StateFlow<Boolean>
    val liveFollowStreamerEnabled: StateFlow<Boolean>
    val liveStreamingMaintenanceEnabled: StateFlow<Boolean>
    val liveStreamingProvider: StateFlow<Int>
    val evveTraEnabled: StateFlow<Boolean>
    val learningModeEnabled: StateFlow<Boolean>
    val communitiesAppId: StateFlow<String>
    val communitiesMessageMaxCharacters: StateFlow<Int>
    val communitiesMessageReportIntroScreenCount: StateFlow<Int>
    val profileAttributesEnabled: StateFlow<Boolean>
    val profileFiltersEnabled: StateFlow<Boolean>
    val stickersEnabled: StateFlow<Boolean>
    val showLivePermanentOptOut: StateFlow<Boolean>
    val promptsEnabled: StateFlow<Boolean>
    val slowDatingEnabled: StateFlow<Boolean>
    val spotlightPhoenixEnabled: StateFlow<Boolean>
    fun getSelfieVerificationEnabled(): StateFlow<Boolean>
    val communitiesSelfieVerificationRequired: StateFlow<Boolean>
    val analyticsMaxBatchSize: StateFlow<Int>
    val swlyAlcEnabled: StateFlow<Boolean>
    val swlyAlcSwipeCount: StateFlow<Int>
    val privateModeEnabled: StateFlow<Boolean>
    val geographyUpdateDistanceThresholdMeters: StateFlow<Int>
    val eliteUpsellComparisonEnabled: StateFlow<Boolean>
    val areYouSureEnabled: StateFlow<Boolean>
    val displayAds: StateFlow<Boolean>
    val profileVisibility: StateFlow<ProfileVisibility>
    val timeZoneOffsetMinutes: StateFlow<Int?>
    val dockerCrossSellEnabled: StateFlow<Boolean>
    val dockerSwipeInterval: StateFlow<Int>
    val minimumPhotosRequired: StateFlow<Int>
    val onboardingMinimumPhotosRequired: StateFlow<Int>
    /** Whether the photo grid is capped at its maximum photo count; off until a config sets it. */
    fun maxPhotosFlag(): StateFlow<Boolean>
    val onboardingGenderSeekAutoSelectForGender: StateFlow<Boolean>
    /** Whether social search mode offers the gender seek preference; off until a config sets it. */
    fun getGenderSeekPreference(): StateFlow<Boolean>
    /** Whether that gender seek preference is shown; off until a config sets it. */
    fun getGenderSeekVisibility(): StateFlow<Boolean>
    /** Whether discovery shows who liked or messaged the member (EngagementBadgeBuilder); off until a config sets it. */
    val likesYouDiscoverEnabled: StateFlow<Boolean>
    /** Whether the messaged-you badge on a discovery card can be tapped (ProfileBadgeMapper); off until a config sets it. */
    val messageBadgeClickEnabled: StateFlow<Boolean>
    /** Whether the core values card on the swiper drops its top padding (CoreValuesComposeViewHolder); off until a config sets it. */
    fun coreValuesTopPaddingDisabled(): StateFlow<Boolean>
    /** Whether the core values card on a profile can be expanded (ProfileItemMapper); off until a config sets it. */
    fun coreValuesExpandableFlag(): StateFlow<Boolean>
    /** Whether search preferences hide the seeking icon and label (SearchPreferencesView); off until a config sets it. */
    fun isSeekingHidden(): StateFlow<Boolean>
    val onboardingAutoSelectedOptions: StateFlow<Map<Int, List<Int>>>
    val isNotesEnabled: StateFlow<Boolean>
    val peakTimeStart: StateFlow<TimeOfDay>
    val peakTimeEnd: StateFlow<TimeOfDay>
    val supportedSearchModes: StateFlow<List<SearchMode>>
    val searchModes: StateFlow<List<SearchMode>> get() = supportedSearchModes
    val pushOptInPrimerEnabled: StateFlow<Boolean>
    val pauseProfilePresentationVersion: StateFlow<Int>
    val rewindToastEnabled: StateFlow<Boolean>
    val rewindToastSwipeThreshold: StateFlow<Int>
    val rewindToastDisplayDuration: StateFlow<Int>
    val swiperAdUnit: StateFlow<String?>
    val bannerAdUnit: StateFlow<String?>
    val boostAdUnit: StateFlow<String?>
    val likesPlusAdUnit: StateFlow<String?>
    val nimbusAdProviderEnabled: StateFlow<Boolean>
    val profileLayoutEnabled: StateFlow<Boolean>
    val profileLayoutSocial: StateFlow<Int>
    val profileLayoutDating: StateFlow<Int>
    val profileLayoutSettings: StateFlow<Int>
    val streaksEnabled: StateFlow<Boolean>
    val isAccountSimplifiedCarouselEnabled: StateFlow<Boolean>
    val isAdToggleEnabled: StateFlow<Boolean>
    val isBoostEnabled: StateFlow<Boolean>
    val eligibleRateCards: StateFlow<List<RateCardTypeDto>>
    val isLikesPlusEnabled: StateFlow<Boolean>
    val likeUpgradeModals: StateFlow<List<RateCardTypeDto>>
    val likeUpgradeSwipesInterval: StateFlow<Int>
    val isRewindEnabled: StateFlow<Boolean>
    val isTierOneEnabled: StateFlow<Boolean>
    val isTierTwoEnabled: StateFlow<Boolean>
    val isTierThreeEnabled: StateFlow<Boolean>
    fun tierThreeEnabled(): StateFlow<Boolean> = isTierThreeEnabled
    val isMessageBeforeMatchEnabled: StateFlow<Boolean>
    val isReadReceiptEnabled: StateFlow<Boolean>
    val isPriorityLikesEnabled: StateFlow<Boolean>
    /** Whether the liked-you screen is behind the paywall (SeeWhoLikedYouFragment). */
    val swlyPaywallEnabled: StateFlow<Boolean>
    /** Whether the liked-you list shows its all-hidden state when no like is visible (ConnectionsUseCase). */
    val hideAllUsersState: StateFlow<Boolean>
    /** Whether liked-you cards mark super likes with the toggle icon rather than the banner one (SeeWhoLikedYouAdapter). */
    val superLikeIconEnabled: StateFlow<Boolean>
    val profileQualityCheckEnabled: StateFlow<Boolean>
    val discoverPhotoUpdate: StateFlow<Boolean>
    val isGoogleAuthEnabled: StateFlow<Boolean>
    val isAdvancedFiltersEnabled: StateFlow<Boolean>
    val isModerationConsentRequired: StateFlow<Boolean>
    val useEuropeanUnionBehavior: StateFlow<Boolean>
    val dordaRiaEnabled: StateFlow<Boolean>
    val blurredDordaRiaEnabled: StateFlow<Boolean>
    val dordaRiaMinimumRequired: StateFlow<Int>
    val showSensitiveDisclosure: StateFlow<Boolean>
    val sensitiveDataAttributeTypes: StateFlow<List<ProfileAttributeId2>>
    val writtenPromptsMaxChars: StateFlow<Int>
    val writtenPromptsMinRequired: StateFlow<Int>
    val onboardingMinimumProfilePromptsRequired: StateFlow<Int>
    val onboardingTamExpansionEnabled: StateFlow<Boolean>
    val allowSocialSeekGenderSelection: StateFlow<Boolean>
    val intentToggleForPreferences: StateFlow<Boolean>
    val smsAuthRegSupported: StateFlow<Boolean>
    val smsAuthLoginSupported: StateFlow<Boolean>
    val smsVerificationRequired: StateFlow<Boolean>
    /** Shows SMS capture to new users even when they signed in with Google. */
    val smsCaptureEnabled: StateFlow<Boolean>
    /** New users get the redesigned notification permission step instead of the legacy one. */
    val notificationPhoenixEnabled: StateFlow<Boolean>
    val onboardingProfilePromptsEnabled: StateFlow<Boolean>
    val reactionsEnabled: StateFlow<Boolean>
    val firebasePerformanceEnabled: StateFlow<Boolean>
    val onboardingAgeAssuranceEnabled: StateFlow<Boolean>
    val onboardingAgeAssuranceShowCustomText: StateFlow<Boolean>
    val onboardingTextUpdatesEnabled: StateFlow<Boolean>
    val earlyPushOptInEnabled: StateFlow<Boolean>
    val challengesEnabled: StateFlow<Boolean>
    val challengesDordaRiaEnabled: StateFlow<Boolean>
    val challengesDordaRiaMinimumRequired: StateFlow<Int>
    val profileDeletionSurveyEnabled: StateFlow<Boolean>
    val navBarLabelsEnabled: StateFlow<Boolean>
    val coreValuesEnabled: StateFlow<Boolean>
    val coreValuesStatementMaxCharacters: StateFlow<Int>
    val coreValuesStatementMinCharacters: StateFlow<Int>
    val coreValuesMaxCoreValues: StateFlow<Int>
    val coreValuesMinCoreValues: StateFlow<Int>
    val sectionedInboxEnabled: StateFlow<Boolean>
    /** Whether a real-time message toast opens the messages tab of MainActivity instead of the conversation screen (RtnToastView); off until a config sets it. */
    val inboxConfig: StateFlow<Boolean>
    val messagingBodeEnabled: StateFlow<Boolean>
    val meDashboardRedesignEnabled: StateFlow<Boolean>
    val dimensionsEnabled: StateFlow<Boolean>
    val interstitialSwipingEnabled: StateFlow<Boolean>
    val onboardingFutureVisionEnabled: StateFlow<Boolean>
    val onboardingFutureBoardingEnabled: StateFlow<Boolean>
    val squareCropperEnabled: StateFlow<Boolean>
    val photoUploadBodeEnabled: StateFlow<Boolean>
    val bodeSmartSortEnabled: StateFlow<Boolean>
    val phoenixPhase0Enabled: StateFlow<Boolean>
    val phoenixPhase1Enabled: StateFlow<Boolean>
    val phoenixOnboardingRateCardEnabled: StateFlow<Boolean>
    val limitedDailyLikesRevealEnabled: StateFlow<Boolean>
    val swlyStartRatingButtonEnabled: StateFlow<Boolean>
    val tappyGreenFlagsEnabled: StateFlow<Boolean>
    val discoverySwipeEnabled: StateFlow<Boolean>
    val discoverySwipeV2Enabled: StateFlow<Boolean>
    val contextualSwipeEnabled: StateFlow<Boolean>
    val contextualSwipeFutureVisionEnabled: StateFlow<Boolean>
    val messageInDiscoveryEnabled: StateFlow<Boolean>
    val messageDrawerTapInterval: StateFlow<Int>
    val aiSuggestionsEnabled: StateFlow<Boolean>
    val aiSuggestionsOnMessageBarEnabled: StateFlow<Boolean>
    val discoverBoostEnabled: StateFlow<Boolean>
    val discoverBoostShowCountEnabled: StateFlow<Boolean>
    val isBadgeStripEnabled: StateFlow<Boolean>
    val interactionEngagementDiscoverNudgeEnabled: StateFlow<Boolean>
    val interactionEngagementDiscoverNudgeSentInteractionThreshold: StateFlow<Int>
    val interactionEngagementDiscoverNudgeSentInteractionLookbackHours: StateFlow<Int>
    val celebrationFeedbackEnabled: StateFlow<Boolean>
    val celebrationFeedbackSentInteractionThreshold: StateFlow<Int>
    val celebrationFeedbackSentInteractionLookbackHours: StateFlow<Int>
    val matchInterstitialAttributesEnabled: StateFlow<Boolean>
    val likesCapExtended: StateFlow<Boolean>
    val likesCapLookbackHours: StateFlow<Int>
    val conversationPushOptInBannerEnabled: StateFlow<Boolean>
    val pushOptInBannerInbox: StateFlow<PushOptInBannerInboxEntry?>
    val dramerenModeEnabled: StateFlow<Boolean>
    val dynamicOnboardingEnabled: StateFlow<Boolean>
    val searchLikesYouOnDiscoverEnabled: StateFlow<Boolean>
    val showReceivedInteractionMessageEnabled: StateFlow<Boolean>
    val eventsEnabled: StateFlow<Boolean>
    // Interstitials (InterstitialManager); off until a config sets them
    val popularLikesEnabled: StateFlow<Boolean>
    val eliteEnabled: StateFlow<Boolean>
    val interestReceivedEnabled: StateFlow<Boolean>
    val usdIntroEnabled: StateFlow<Boolean>
    val swlySwiperInterstitialEnabled: StateFlow<Boolean>
    /** Whether the likes list offers its upsell, and whether that upsell also leaves out subscribers (MemberInteractionState); off until a config sets them. */
    fun upsellEnabled(): StateFlow<Boolean>
    fun featureEnabled(): StateFlow<Boolean>
    /** Whether the attention cards offer the discover (sticker) action and sending a message (AttentionCardMapper); off until a config sets them. */
    fun discoverEnabledFlow(): StateFlow<Boolean>
    fun sendMessageEnabledFlow(): StateFlow<Boolean>
    /** Whether rate card features come from the subscription tagline endpoint (SubscriptionFeaturesRepository); off until a config sets it. */
    fun isAutoRenew(): StateFlow<Boolean>
}
