package com.aa.swipe.network.domains.config.model

import com.aa.swipe.network.domains.profile.dto.BlurredDordaRiaDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.serialization.Serializable

/**
 * The app's feature configuration as the configurable-features endpoint sends it: a flat map of
 * colon-separated keys (app.config.mapping.toFeatureConfig maps each key to one field; the key is
 * noted beside it). Every field is null when the key is missing or malformed. Serializable: the
 * feature config repository caches it as JSON.
 */
@Serializable
data class FeatureConfig(
    val seeWhoLikedYouPendingLikesVisibilityThreshold: Int? = null, // seeWhoLikedYou:PendingLikesVisibilityThreshold
    val seeWhoLikedYouMonetizationConnectionsCtaEnabled: Boolean? = null, // seeWhoLikedYou:MonetizationConnectionsCtaEnabled
    val seeWhoLikedYouMonetizationSwiperInterstitialsEnabled: Boolean? = null, // seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled
    val seeWhoLikedYouRedesignBannerEnabled: Boolean? = null, // seeWhoLikedYou:RedesignBanner:Enabled
    val appSettingsDarkModeEnabled: Boolean? = null, // appSettings:DarkMode:Enabled
    val searchSize: Int? = null, // search:Size
    val searchPrefetch: Int? = null, // search:Prefetch
    val searchCriteriaDistanceIncrements: List<String>? = null, // search:Criteria:Distance:Increments
    val aboutMeSizeMinCharacters: Int? = null, // aboutMe:Size:MinCharacters
    val aboutMeSizeMaxCharacters: Int? = null, // aboutMe:Size:MaxCharacters
    val schoolSizeMaxCharacters: Int? = null, // school:Size:MaxCharacters
    val workSizeMaxCharacters: Int? = null, // work:Size:MaxCharacters
    val aboutMeRequired: Boolean? = null, // aboutMe:Required
    val faithStatementSizeMinCharacters: Int? = null, // faithStatement:Size:MinCharacters
    val faithStatementSizeMaxCharacters: Int? = null, // faithStatement:Size:MaxCharacters
    val consentManagementEnabled: Boolean? = null, // consentManagementEnabled
    val profileAttributesEnabled: Boolean? = null, // profileAttributesEnabled
    val profileAttributeFiltersEnabled: Boolean? = null, // profileAttributeFiltersEnabled
    val stickersEnabled: Boolean? = null, // stickers:Enabled
    val profilePromptsEnabled: Boolean? = null, // profilePromptsEnabled
    val slowDatingEnabled: Boolean? = null, // slowDatingEnabled
    val communitiesV2Enabled: Boolean? = null, // communitiesV2Enabled
    val contentSafetyAppId: String? = null, // communities:AppId
    val messageReportIntroScreenCount: Int? = null, // communities:MessageReportIntroScreenCount
    val communitiesMessageMaxCharacters: Int? = null, // communities:Message:MaxCharacters
    val communitiesSelfieVerificationRequired: Boolean? = null, // communities:SelfieVerificationRequired
    val liveStreamingMaintenanceEnabled: Boolean? = null, // liveStreaming:MaintenanceEnabled
    val liveStreamingFollowLiveStreamersEnabled: Boolean? = null, // liveStreaming:FollowLiveStreamersEnabled
    val liveStreamingShowPermanentOptOut: Boolean? = null, // liveStreaming:ShowPermanentOptOut
    val liveStreamingProvider: Int? = null, // liveStreaming:Provider
    val liveStreamingEnabled: Boolean? = null, // liveStreamingEnabled
    val spotlightPhoenixEnabled: Boolean? = null, // spotlight:Phoenix:Enabled
    val selfieVerificationEnabled: Boolean? = null, // selfieVerificationEnabled
    val analyticsMaxBatchSize: Int? = null, // analytics:MaxBatchSize
    val seeWhoLikedYouConsumableInterstitialSwipeCount: Int? = null, // seeWhoLikedYou:ConsumableInterstitialSwipeCount
    val geographyUpdateDistanceThresholdMeters: Int? = null, // geographyUpdateDistanceThresholdMeters
    val eliteUpsellComparisonEnabled: Boolean? = null, // eliteUpsellComparisonEnabled
    val messagingContentWarningEnabled: Boolean? = null, // messaging:ContentWarningEnabled
    val photosMinimumRequired: Int? = null, // photos:MinimumRequired
    val onboardingPhotosMinimumRequired: Int? = null, // onboarding:Photos:MinimumRequired
    val onboardingProfilePromptsMinimumRequired: Int? = null, // onboarding:ProfilePrompts:MinimumRequired
    val onboardingGenderSeekAutoSelectForGender: Boolean? = null, // onboarding:GenderSeek:AutoSelectForGender
    val onboardingProfileAttributesAutoSelectedOptions: Map<Int, List<Int>>? = null, // onboarding:ProfileAttributes:AutoSelectedOptions
    val onboardingAuthenticationGoogleAuthEnabled: Boolean? = null, // onboarding:Authentication:GoogleAuthEnabled
    val onboardingAuthenticationSmsAuthRegSupported: Boolean? = null, // onboarding:Authentication:SmsAuthRegSupported
    val onboardingAuthenticationSmsAuthLoginSupported: Boolean? = null, // onboarding:Authentication:SmsAuthLoginSupported
    val onboardingAuthenticationSmsVerificationRequired: Boolean? = null, // onboarding:Authentication:SmsVerificationRequired
    val onboardingDockerDisclaimerEnabled: Boolean? = null, // onboarding:Docker:DisclaimerEnabled
    val onboardingProfilePromptsEnabled: Boolean? = null, // onboarding:ProfilePrompts:Enabled
    val onboardingPhotosAgeAssuranceEnabled: Boolean? = null, // onboarding:Photos:AgeAssuranceEnabled
    val onboardingPhotosAgeAssuranceShowCustomText: Boolean? = null, // onboarding:Photos:AgeAssuranceShowCustomText
    val onboardingTitleFontNormalizationEnabled: Boolean? = null, // onboarding:TitleFont:NormalizationEnabled
    val onboardingTamExpansionEnabled: Boolean? = null, // onboarding:TamExpansion:Enabled
    val onboardingEarlyPushOptInEnabled: Boolean? = null, // onboarding:EarlyPushOptIn:Enabled
    val dockerEnabled: Boolean? = null, // docker:Enabled
    val dockerSwipeInterval: Int? = null, // docker:SwipeInterval
    val peakTimeStartsLocalTimeZone: String? = null, // peakTime:StartsLocalTimeZone
    val peakTimeEndsLocalTimeZone: String? = null, // peakTime:EndsLocalTimeZone
    val appSettingsPauseProfilePresentationVersion: Int? = null, // appSettings:PauseProfilePresentation:Version
    val appUseSupportedModes: List<SearchMode>? = null, // appUse:SupportedModes
    val realTimeCommunicationPushOptInPrimerEnabled: Boolean? = null, // realTimeCommunication:PushOptInPrimerEnabled
    val rewindToastEnabled: Boolean? = null, // rewindToast:Enabled
    val rewindToastMinProfileBuffer: Int? = null, // rewindToast:MinProfileBuffer
    val rewindToastDisplayDurationInSec: Int? = null, // rewindToast:DisplayDurationInSec
    val nimbusAdProviderEnabled: Boolean? = null, // nimbusAdProvider:Enabled
    val profileLayoutsEnabled: Boolean? = null, // profileLayout:Enabled
    val profileLayoutsConfigDatingLayoutId: Int? = null, // profileLayout:Config:Layout:Social
    val profileLayoutsConfigSocialLayoutId: Int? = null, // profileLayout:Config:Layout:Dating
    val streaksEnabled: Boolean? = null, // streaks:Enabled
    val settingsPageSimplifiedCarouselEnabled: Boolean? = null, // settingsPage:SimplifiedCarousel:Enabled
    val appMonetizationSeeWhoLikedYouEnabled: Boolean? = null, // monetization:SeeWhoLikedYou:Enabled
    val appMonetizationSeeWhoLikedYouConsumableEnabled: Boolean? = null, // monetization:SeeWhoLikedYouConsumable:Enabled
    val appMonetizationNotesEnabled: Boolean? = null, // monetization:Notes:Enabled
    val appMonetizationAdToggleEnabled: Boolean? = null, // monetization:AdToggle:Enabled
    val appMonetizationBoostEnabled: Boolean? = null, // monetization:Boost:Enabled
    val appMonetizationEligibleRateCards: List<RateCardTypeDto>? = null, // monetization:EligibleRateCards
    val appMonetizationLikesPlusEnabled: Boolean? = null, // monetization:LikesPlus:Enabled
    val appMonetizationRewindEnabled: Boolean? = null, // monetization:Rewind:Enabled
    val appMonetizationTier1SubscriptionEnabled: Boolean? = null, // monetization:Tier1Subscription:Enabled
    val appMonetizationTier2SubscriptionEnabled: Boolean? = null, // monetization:Tier2Subscription:Enabled
    val appMonetizationTier3SubscriptionEnabled: Boolean? = null, // monetization:Tier3Subscription:Enabled
    val appMonetizationMessageBeforeMatchEnabled: Boolean? = null, // monetization:MessageBeforeMatch:Enabled
    val appMonetizationReadReceiptsEnabled: Boolean? = null, // monetization:ReadReceipts:Enabled
    val appMonetizationPriorityLikesEnabled: Boolean? = null, // monetization:PriorityLikes:Enabled
    val profileQualityCheckEnabled: Boolean? = null, // profile:QualityCheck:Enabled
    val popularUsersOnUnpaidLikePopups: List<RateCardRequestDto>? = null, // popularUsers:OnUnpaidLike:Popups
    val popularUsersOnUnpaidLikeSwipesInterval: Int? = null, // popularUsers:OnUnpaidLike:SwipesInterval
    val monetizationAdvancedFiltersEnabled: Boolean? = null, // monetization:AdvancedFilters:Enabled
    val messagingModerationConsentRequired: Boolean? = null, // messaging:ModerationConsentRequired
    val monetizationPrivateModeEnabled: Boolean? = null, // monetization:PrivateMode:Enabled
    val internationalizationUseEuropeanUnionBehavior: Boolean? = null, // internationalization:UseEuropeanUnionBehavior
    val dordaRiaEnabled: Boolean? = null, // dordaRia:Enabled
    val dordaRiaIncompleteSelfProfileBehavior: BlurredDordaRiaDto? = null, // dordaRia:IncompleteSelfProfileBehavior
    val dordaRiaMinimumRequired: Int? = null, // dordaRia:MinimumRequired
    val profilePromptsWrittenPromptOptionsMaxCharacters: Int? = null, // profilePrompts:WrittenPromptOptions:MaxCharacters
    val profilePromptsWrittenPromptOptionsMinPrompts: Int? = null, // profilePrompts:WrittenPromptOptions:MinPrompts
    val intentToggleForPreferences: Boolean? = null, // intentToggleForPreferences
    val allowSocialSeekGenderSelection: Boolean? = null, // allowSocialSeekGenderSelection
    val reactionsEnabled: Boolean? = null, // reactions:Enabled
    val challengesEnabled: Boolean? = null, // challenges:Enabled
    val challengesDordaRiaEnabled: Boolean? = null, // challenges:DordaRiaEnabled
    val challengesDordaRiaMinimumRequired: Int? = null, // challenges:DordaRiaMinimumRequired
    val appSettingsProfileDeletionSurveyVersion: Int? = null, // appSettings:ProfileDeletionSurvey:Version
    val navigationTabBarIncludeLabels: Boolean? = null, // navigation:TabBar:IncludeLabels
    val photosSquareCropEnabled: Boolean? = null, // photos:SquareCrop:Enabled
    val photosPhotoUploadBodeEnabled: Boolean? = null, // photos:PhotoUploadBode:Enabled
    val photosBodeSmartSortEnabled: Boolean? = null, // photos:BodeSmartSort:Enabled
    val phoenixPhase0Enabled: Boolean? = null, // phoenix:Phase0:Enabled
    val phoenixPhase1Enabled: Boolean? = null, // phoenix:Phase1:Enabled
    val onboardingPostOnboardingRateCardInterstitialEnabled: Boolean? = null, // onboarding:PostOnboardingRateCardInterstitial:Enabled
    val seeWhoLikedYouLimitedDailyLikesRevealEnabled: Boolean? = null, // seeWhoLikedYou:LimitedDailyLikesReveal:Enabled
    val seeWhoLikedYouPhoenixGridRatingsButtonEnabled: Boolean? = null, // seeWhoLikedYou:Phoenix:Grid:RatingsButton:Enabled
    val seeWhoLikedYouTappyGreenFlagsEnabled: Boolean? = null, // seeWhoLikedYou:TappyGreenFlags:Enabled
    val discoverSwipeToVoteEnabled: Boolean? = null, // discover:SwipeToVote:Enabled
    val discoverSwipeToVoteV2Enabled: Boolean? = null, // discover:SwipeToVote:V2:Enabled
    val contextualSwipeEnabled: Boolean? = null, // contextualSwipe:Enabled
    val contextualSwipeFutureVisionEnabled: Boolean? = null, // contextualSwipe:FutureVision:Enabled
    val discoverMessageDrawerEnabled: Boolean? = null, // discover:MessageDrawer:Enabled
    val discoverSuggestionsEnabled: Boolean? = null, // suggestions:Enabled
    val discoverSuggestionsMessageBarEnabled: Boolean? = null, // suggestions:MessageBar:Enabled
    val discoverBoostEnabled: Boolean? = null, // discover:Boost:Enabled
    val discoverBoostShowCount: Boolean? = null, // discover:Boost:ShowCount
    val discoverBadgeStripEnabled: Boolean? = null, // discover:BadgeStrip:Enabled
    val coreValuesEnabled: Boolean? = null, // coreValues:Enabled
    val coreValuesStatementSizeMaxCharacters: Int? = null, // coreValuesStatement:Size:MaxCharacters
    val coreValuesStatementSizeMinCharacters: Int? = null, // coreValuesStatement:Size:MinCharacters
    val coreValuesMaxCoreValues: Int? = null, // coreValues:MaxCoreValues
    val coreValuesMinCoreValues: Int? = null, // coreValues:MinCoreValues
    val interactionEngagementDiscoverLearningModeEnabled: Boolean? = null, // interactionEngagement:discover:learningMode:enabled
    val interactionEngagementDiscoverNudgeEnabled: Boolean? = null, // interactionEngagement:discover:nudge:enabled
    val interactionEngagementDiscoverNudgeSentInteractionThreshold: Int? = null, // interactionEngagement:discover:nudge:sentInteractionThreshold
    val interactionEngagementDiscoverNudgeSentInteractionLookbackHours: Int? = null, // interactionEngagement:discover:nudge:sentInteractionLookbackHours
    val interactionEngagementDiscoverCelebrationFeedbackEnabled: Boolean? = null, // interactionEngagement:discover:celebrationFeedback:enabled
    val interactionEngagementDiscoverCelebrationFeedbackSentInteractionThreshold: Int? = null, // interactionEngagement:discover:celebrationFeedback:sentInteractionThreshold
    val interactionEngagementDiscoverCelebrationFeedbackSentInteractionLookbackHours: Int? = null, // interactionEngagement:discover:celebrationFeedback:sentInteractionLookbackHours
    val interactionEngagementDiscoverLikesCapExtended: Boolean? = null, // interactionEngagement:discover:likesCap:extended
    val interactionEngagementDiscoverLikesCapLookbackHours: Int? = null, // interactionEngagement:discover:likesCap:lookbackHours
    val interactionEngagementInboxPushOptInBannerEnabled: Boolean? = null, // interactionEngagement:inbox:pushOptInBanner:enabled
    val interactionEngagementMatchInterstitialAttributesEnabled: Boolean? = null, // interactionEngagement:matchInterstitial:attributes:enabled
    val inboxSectionedEnabled: Boolean? = null, // inbox:Sectioned:Enabled
    val dramerenModeEnabled: Boolean? = null, // dramerenMode:Enabled
    val onboardingConfigurableEnabled: Boolean? = null, // onboarding:Configurable:Enabled
    val discoverShowReceivedInteractionTagEnabled: Boolean? = null, // discover:ShowReceivedInteractionTag:Enabled
    val discoverShowReceivedInteractionMessageEnabled: Boolean? = null, // discover:ShowReceivedInteractionMessage:Enabled
    val eventsIRLEventsEnabled: Boolean? = null, // events:IRLEvents:Enabled
    val messagingBodeEnabled: Boolean? = null, // messaging:BodeEnabled
    val meDashboardRedesignEnabled: Boolean? = null, // meDashboard:Redesign:Enabled
    val dimensionsEnabled: Boolean? = null, // dimensions:Enabled
    val dynamicInterstitialSwipeEnabled: Boolean? = null, // dynamicInterstitial:Swipe:Enabled
    val onboardingFutureVisionEnabled: Boolean? = null, // onboarding:FutureVision:Enabled
    val onboardingFutureBoardingEnabled: Boolean? = null, // onboarding:FutureBoarding:Enabled
)
