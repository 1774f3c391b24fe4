/*
 * Moves the fetched legacy-endpoint settings, stored under CONFIG_LEGACY, into the live
 * SwipeConfigRepository one field at a time. The map entry is safe-cast to SwipeConfigRepository.
 * A missing or differently typed entry makes the method log and return with nothing changed.
 * Otherwise each copied field is overwritten with the fetched value. The only extra logic is that
 * the outgoing live-streaming provider is saved when it changes, and supported search modes are
 * sorted by id before storing. Writes are plain sequential assignments, so there is no single
 * atomic swap of the whole configuration.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigMap
import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import logging.Logger

/**
 * Holds only the destination repository; the source instance is looked up again on each call and
 * is not kept.
 */
class LegacyAppConfigUpdater(
    private val swipeAppConfiguration: SwipeConfigRepository,
) : AppConfigItem {

    /**
     * If the entry under CONFIG_LEGACY is null or not a SwipeConfigRepository, the safe cast gives
     * null and the call ends at the early return before any write, so there is never a partial
     * update from this path.
     */
    override suspend fun updateConfig(appConfigs: AppConfigMap) {
        // FeatureConfigRepository's configs are SwipeConfigRepository instances (toRepositoryState)
        val config = appConfigs.getConfig("CONFIG_LEGACY") as? SwipeConfigRepository
        Logger.info("AppConfigLoader", "Updating current AppConfig from legacy endpoint...")
        // The log message above is written before this check, so it shows up even for calls that
        // end here.
        if (config == null) return

        // From here on each value replaces the live one whether or not it differs; nothing is
        // merged, validated or skipped.
        swipeAppConfiguration.swlyRevealThreshold.value = config.swlyRevealThreshold.value
        swipeAppConfiguration.swlyEnabled.value = config.swlyEnabled.value

        // The two monetization flags are independent, so either may be on without the other.
        swipeAppConfiguration.monetizationConnectionsCtaEnabled.value =
            config.monetizationConnectionsCtaEnabled.value
        swipeAppConfiguration.monetizationSwiperInterstitialsEnabled.value =
            config.monetizationSwiperInterstitialsEnabled.value

        swipeAppConfiguration.swlyRedesignBannerEnabled.value =
            config.swlyRedesignBannerEnabled.value

        // searchSize and searchPrefetch are written as separate numbers; this code does not relate
        // one to the other.
        swipeAppConfiguration.searchSize.value = config.searchSize.value
        swipeAppConfiguration.searchPrefetch.value = config.searchPrefetch.value

        // The profile text limits below are stored exactly as received, one field each, and a
        // minimum is not compared with its matching maximum here.
        swipeAppConfiguration.aboutMeRequired.value = config.aboutMeRequired.value
        swipeAppConfiguration.aboutMeMinChars.value = config.aboutMeMinChars.value
        swipeAppConfiguration.aboutMeMaxChars.value = config.aboutMeMaxChars.value
        swipeAppConfiguration.educationMaxChars.value = config.educationMaxChars.value
        swipeAppConfiguration.occupationMaxChars.value = config.occupationMaxChars.value
        swipeAppConfiguration.faithStatementMinChars.value = config.faithStatementMinChars.value
        swipeAppConfiguration.faithStatementMaxChars.value = config.faithStatementMaxChars.value

        // distanceIncrements keeps the order it arrived in; unlike supportedSearchModes further
        // down, no sorting is applied.
        swipeAppConfiguration.distanceIncrements.value = config.distanceIncrements.value

        swipeAppConfiguration.cmpSettingsEnabled.value = config.cmpSettingsEnabled.value

        // Each flag in this run is copied on its own, so after the call the enabled set mirrors
        // the fetched instance exactly.
        swipeAppConfiguration.profileAttributesEnabled.value = config.profileAttributesEnabled.value
        swipeAppConfiguration.profileFiltersEnabled.value = config.profileFiltersEnabled.value
        swipeAppConfiguration.stickersEnabled.value = config.stickersEnabled.value
        swipeAppConfiguration.promptsEnabled.value = config.promptsEnabled.value
        swipeAppConfiguration.slowDatingEnabled.value = config.slowDatingEnabled.value
        swipeAppConfiguration.evveTraEnabled.value = config.evveTraEnabled.value
        swipeAppConfiguration.communitiesAppId.value = config.communitiesAppId.value
        swipeAppConfiguration.communitiesMessageMaxCharacters.value =
            config.communitiesMessageMaxCharacters.value
        swipeAppConfiguration.communitiesMessageReportIntroScreenCount.value =
            config.communitiesMessageReportIntroScreenCount.value

        // selfieVerificationEnabled and communitiesSelfieVerificationRequired are separate flags;
        // this code does not make one depend on the other.
        swipeAppConfiguration.selfieVerificationEnabled.value =
            config.selfieVerificationEnabled.value

        swipeAppConfiguration.communitiesSelfieVerificationRequired.value =
            config.communitiesSelfieVerificationRequired.value

        swipeAppConfiguration.spotlightPhoenixEnabled.value =
            config.spotlightPhoenixEnabled.value

        // analyticsMaxBatchSize passes through without clamping, so the live batch size is exactly
        // the fetched number.
        swipeAppConfiguration.analyticsMaxBatchSize.value =
            config.analyticsMaxBatchSize.value

        // The swipe count is written regardless of swlyAlcEnabled; the two are not linked here.
        swipeAppConfiguration.swlyAlcEnabled.value = config.swlyAlcEnabled.value
        swipeAppConfiguration.swlyAlcSwipeCount.value = config.swlyAlcSwipeCount.value

        swipeAppConfiguration.privateModeEnabled.value = config.privateModeEnabled.value

        swipeAppConfiguration.geographyUpdateDistanceThresholdMeters.value =
            config.geographyUpdateDistanceThresholdMeters.value

        swipeAppConfiguration.eliteUpsellComparisonEnabled.value =
            config.eliteUpsellComparisonEnabled.value
        swipeAppConfiguration.areYouSureEnabled.value = config.areYouSureEnabled.value
        swipeAppConfiguration.dockerCrossSellEnabled.value = config.dockerCrossSellEnabled.value
        // This interval and likeUpgradeSwipesInterval are stored
        // without range checks, so zero or negative values reach the repository unchanged.
        swipeAppConfiguration.dockerSwipeInterval.value = config.dockerSwipeInterval.value

        // minimumPhotosRequired and onboardingMinimumPhotosRequired are distinct settings, each
        // taken from its own fetched field, so changing one source value never affects the other.
        swipeAppConfiguration.minimumPhotosRequired.value = config.minimumPhotosRequired.value

        swipeAppConfiguration.onboardingMinimumPhotosRequired.value =
            config.onboardingMinimumPhotosRequired.value
        swipeAppConfiguration.onboardingGenderSeekAutoSelectForGender.value =
            config.onboardingGenderSeekAutoSelectForGender.value
        swipeAppConfiguration.onboardingAutoSelectedOptions.value =
            config.onboardingAutoSelectedOptions.value
        swipeAppConfiguration.onboardingTamExpansionEnabled.value =
            config.onboardingTamExpansionEnabled.value

        swipeAppConfiguration.isNotesEnabled.value = config.isNotesEnabled.value

        // Peak start and end are written as two separate values and are not checked against each
        // other, so any pair the source holds is kept as given.
        swipeAppConfiguration.peakTimeStart.value = config.peakTimeStart.value
        swipeAppConfiguration.peakTimeEnd.value = config.peakTimeEnd.value

        // The live streaming flags are plain copies, while the provider below gets extra handling.
        swipeAppConfiguration.showLivePermanentOptOut.value = config.showLivePermanentOptOut.value
        swipeAppConfiguration.liveStreamingMaintenanceEnabled.value =
            config.liveStreamingMaintenanceEnabled.value
        swipeAppConfiguration.liveStreamingEnabled.value = config.liveStreamingEnabled.value
        // Providers are compared by their toInt() values. Example: with live provider 1 and
        // fetched 2, they differ, so 1 is saved as the previous provider. If both are 2, the
        // previous provider keeps whatever it held before.
        if (config.liveStreamingProvider.value.toInt() !=
            swipeAppConfiguration.liveStreamingProvider.value.toInt()
        ) {
            // This save must run before the provider is overwritten below; if the order were
            // reversed, the previous provider would receive the new value instead of the outgoing
            // one.
            swipeAppConfiguration.prevLiveStreamingProvider.value =
                swipeAppConfiguration.liveStreamingProvider.value
        }
        // The provider is written unconditionally, so after the call it always matches the fetched
        // one, even when no change was detected.
        swipeAppConfiguration.liveStreamingProvider.value = config.liveStreamingProvider.value
        swipeAppConfiguration.liveFollowStreamerEnabled.value = config.liveFollowStreamerEnabled.value
        // The list is sorted ascending by id before storing, so ids fetched as 3, 1, 2 are stored
        // as 1, 2, 3. sortedWith returns a new list and is stable, so entries with equal ids keep
        // their fetched order, and the fetched instance's own list keeps its original order.
        swipeAppConfiguration.supportedSearchModes.value =
            config.supportedSearchModes.value.sortedWith(
                compareBy { it.id },
            )
        swipeAppConfiguration.pushOptInPrimerEnabled.value = config.pushOptInPrimerEnabled.value
        swipeAppConfiguration.pauseProfilePresentationVersion.value =
            config.pauseProfilePresentationVersion.value
        swipeAppConfiguration.rewindToastEnabled.value = config.rewindToastEnabled.value
        // Threshold and display duration are copied as raw numbers; no unit conversion or bounds
        // are applied here.
        swipeAppConfiguration.rewindToastSwipeThreshold.value =
            config.rewindToastSwipeThreshold.value
        swipeAppConfiguration.rewindToastDisplayDuration.value =
            config.rewindToastDisplayDuration.value
        swipeAppConfiguration.nimbusAdProviderEnabled.value =
            config.nimbusAdProviderEnabled.value
        swipeAppConfiguration.profileLayoutEnabled.value =
            config.profileLayoutEnabled.value
        swipeAppConfiguration.profileLayoutSocial.value =
            config.profileLayoutSocial.value
        swipeAppConfiguration.profileLayoutDating.value =
            config.profileLayoutDating.value
        swipeAppConfiguration.coreValuesEnabled.value =
            config.coreValuesEnabled.value
        // The four core values limits are independent fields. Each maximum is written before its
        // minimum, and no pair is compared here.
        swipeAppConfiguration.coreValuesStatementMaxCharacters.value =
            config.coreValuesStatementMaxCharacters.value
        swipeAppConfiguration.coreValuesStatementMinCharacters.value =
            config.coreValuesStatementMinCharacters.value
        swipeAppConfiguration.coreValuesMaxCoreValues.value =
            config.coreValuesMaxCoreValues.value
        swipeAppConfiguration.coreValuesMinCoreValues.value =
            config.coreValuesMinCoreValues.value
        swipeAppConfiguration.streaksEnabled.value = config.streaksEnabled.value
        swipeAppConfiguration.isAccountSimplifiedCarouselEnabled.value = config.isAccountSimplifiedCarouselEnabled.value

        swipeAppConfiguration.isAdToggleEnabled.value = config.isAdToggleEnabled.value
        swipeAppConfiguration.isBoostEnabled.value = config.isBoostEnabled.value
        // eligibleRateCards is assigned as a whole, without filtering or sorting.
        swipeAppConfiguration.eligibleRateCards.value = config.eligibleRateCards.value
        swipeAppConfiguration.isLikesPlusEnabled.value = config.isLikesPlusEnabled.value
        swipeAppConfiguration.isRewindEnabled.value = config.isRewindEnabled.value

        // Tiers
        swipeAppConfiguration.isTierOneEnabled.value = config.isTierOneEnabled.value
        // The tier flags are set independently, so more than one can be enabled at the same time
        // after the call.
        swipeAppConfiguration.isTierTwoEnabled.value = config.isTierTwoEnabled.value
        swipeAppConfiguration.isTierThreeEnabled.value = config.isTierThreeEnabled.value

        // Feature toggles
        swipeAppConfiguration.isMessageBeforeMatchEnabled.value =
            config.isMessageBeforeMatchEnabled.value
        swipeAppConfiguration.isReadReceiptEnabled.value = config.isReadReceiptEnabled.value
        swipeAppConfiguration.isPriorityLikesEnabled.value = config.isPriorityLikesEnabled.value

        //profile quality check
        swipeAppConfiguration.profileQualityCheckEnabled.value =
            config.profileQualityCheckEnabled.value

        // useEuropeanUnionBehavior is copied like any other flag; nothing here derives it from
        // locale or region.
        swipeAppConfiguration.useEuropeanUnionBehavior.value =
            config.useEuropeanUnionBehavior.value
        swipeAppConfiguration.isGoogleAuthEnabled.value = config.isGoogleAuthEnabled.value
        swipeAppConfiguration.isAdvancedFiltersEnabled.value = config.isAdvancedFiltersEnabled.value
        swipeAppConfiguration.isModerationConsentRequired.value =
            config.isModerationConsentRequired.value

        // The blurred flag does not depend on dordaRiaEnabled; it is copied even when the latter
        // is false.
        swipeAppConfiguration.dordaRiaEnabled.value = config.dordaRiaEnabled.value
        swipeAppConfiguration.blurredDordaRiaEnabled.value =
            config.blurredDordaRiaEnabled.value
        // This minimum is separate from challengesDordaRiaMinimumRequired; each is copied
        // from its own field.
        swipeAppConfiguration.dordaRiaMinimumRequired.value =
            config.dordaRiaMinimumRequired.value

        // Show sensitive disclosure
        swipeAppConfiguration.showSensitiveDisclosure.value = config.showSensitiveDisclosure.value

        // Like Upgrade Modals
        swipeAppConfiguration.likeUpgradeModals.value =
            config.likeUpgradeModals.value

        swipeAppConfiguration.likeUpgradeSwipesInterval.value =
            config.likeUpgradeSwipesInterval.value

        swipeAppConfiguration.intentToggleForPreferences.value =
            config.intentToggleForPreferences.value

        swipeAppConfiguration.allowSocialSeekGenderSelection.value =
            config.allowSocialSeekGenderSelection.value

        // The three sms settings starting here are separate flags, with no dependency enforced
        // between them.
        swipeAppConfiguration.smsAuthRegSupported.value = config.smsAuthRegSupported.value

        swipeAppConfiguration.smsAuthLoginSupported.value = config.smsAuthLoginSupported.value

        swipeAppConfiguration.smsVerificationRequired.value = config.smsVerificationRequired.value

        swipeAppConfiguration.onboardingProfilePromptsEnabled.value =
            config.onboardingProfilePromptsEnabled.value
        // writtenPromptsMinRequired and onboardingMinimumProfilePromptsRequired are two different
        // minimums, each copied from its own fetched field.
        swipeAppConfiguration.writtenPromptsMinRequired.value =
            config.writtenPromptsMinRequired.value
        swipeAppConfiguration.onboardingMinimumProfilePromptsRequired.value =
            config.onboardingMinimumProfilePromptsRequired.value
        swipeAppConfiguration.reactionsEnabled.value =
            config.reactionsEnabled.value
        swipeAppConfiguration.onboardingAgeAssuranceEnabled.value =
            config.onboardingAgeAssuranceEnabled.value
        swipeAppConfiguration.onboardingAgeAssuranceShowCustomText.value =
            config.onboardingAgeAssuranceShowCustomText.value

        swipeAppConfiguration.onboardingTextUpdatesEnabled.value =
            config.onboardingTextUpdatesEnabled.value

        swipeAppConfiguration.earlyPushOptInEnabled.value =
            config.earlyPushOptInEnabled.value

        // challengesEnabled does not gate the challenges settings that follow; all of them are
        // copied regardless of its value.
        swipeAppConfiguration.challengesEnabled.value =
            config.challengesEnabled.value

        swipeAppConfiguration.challengesDordaRiaEnabled.value =
            config.challengesDordaRiaEnabled.value

        swipeAppConfiguration.challengesDordaRiaMinimumRequired.value =
            config.challengesDordaRiaMinimumRequired.value

        swipeAppConfiguration.profileDeletionSurveyEnabled.value =
            config.profileDeletionSurveyEnabled.value

        swipeAppConfiguration.sectionedInboxEnabled.value =
            config.sectionedInboxEnabled.value

        swipeAppConfiguration.navBarLabelsEnabled.value =
            config.navBarLabelsEnabled.value

        swipeAppConfiguration.swlyStartRatingButtonEnabled.value =
            config.swlyStartRatingButtonEnabled.value

        swipeAppConfiguration.tappyGreenFlagsEnabled.value =
            config.tappyGreenFlagsEnabled.value

        swipeAppConfiguration.onboardingFutureVisionEnabled.value =
            config.onboardingFutureVisionEnabled.value

        swipeAppConfiguration.onboardingFutureBoardingEnabled.value =
            config.onboardingFutureBoardingEnabled.value

        swipeAppConfiguration.photoUploadBodeEnabled.value =
            config.photoUploadBodeEnabled.value

        swipeAppConfiguration.squareCropperEnabled.value =
            config.squareCropperEnabled.value

        swipeAppConfiguration.bodeSmartSortEnabled.value =
            config.bodeSmartSortEnabled.value

        // The phoenix phase flags are independent; setting phase 1 here neither clears nor
        // requires phase 0.
        swipeAppConfiguration.phoenixPhase0Enabled.value =
            config.phoenixPhase0Enabled.value

        swipeAppConfiguration.phoenixPhase1Enabled.value =
            config.phoenixPhase1Enabled.value

        swipeAppConfiguration.phoenixOnboardingRateCardEnabled.value =
            config.phoenixOnboardingRateCardEnabled.value

        swipeAppConfiguration.limitedDailyLikesRevealEnabled.value =
            config.limitedDailyLikesRevealEnabled.value

        swipeAppConfiguration.learningModeEnabled.value =
            config.learningModeEnabled.value

        swipeAppConfiguration.interactionEngagementDiscoverNudgeEnabled.value =
            config.interactionEngagementDiscoverNudgeEnabled.value

        // Celebration feedback
        swipeAppConfiguration.celebrationFeedbackEnabled.value =
            config.celebrationFeedbackEnabled.value
        // Lookback and threshold values are stored as received, with no unit conversion in this
        // code.
        swipeAppConfiguration.celebrationFeedbackSentInteractionLookbackHours.value =
            config.celebrationFeedbackSentInteractionLookbackHours.value
        swipeAppConfiguration.celebrationFeedbackSentInteractionThreshold.value =
            config.celebrationFeedbackSentInteractionThreshold.value

        // Extended Likes Cap
        swipeAppConfiguration.likesCapExtended.value = config.likesCapExtended.value
        // likesCapLookbackHours is copied independently of likesCapExtended; neither gates the
        // other.
        swipeAppConfiguration.likesCapLookbackHours.value = config.likesCapLookbackHours.value

        // Conversation push opt-in banner
        swipeAppConfiguration.conversationPushOptInBannerEnabled.value =
            config.conversationPushOptInBannerEnabled.value
        swipeAppConfiguration.matchInterstitialAttributesEnabled.value =
            config.matchInterstitialAttributesEnabled.value
        swipeAppConfiguration.dramerenModeEnabled.value = config.dramerenModeEnabled.value

        swipeAppConfiguration.dynamicOnboardingEnabled.value =
            config.dynamicOnboardingEnabled.value

        swipeAppConfiguration.searchLikesYouOnDiscoverEnabled.value =
            config.searchLikesYouOnDiscoverEnabled.value
        swipeAppConfiguration.showReceivedInteractionMessageEnabled.value =
            config.showReceivedInteractionMessageEnabled.value

        // Both discovery swipe versions are copied separately, so both can be enabled at once;
        // choosing between them does not happen here.
        swipeAppConfiguration.discoverySwipeEnabled.value =
            config.discoverySwipeEnabled.value

        swipeAppConfiguration.discoverySwipeV2Enabled.value =
            config.discoverySwipeV2Enabled.value

        swipeAppConfiguration.contextualSwipeEnabled.value =
            config.contextualSwipeEnabled.value

        swipeAppConfiguration.contextualSwipeFutureVisionEnabled.value =
            config.contextualSwipeFutureVisionEnabled.value

        // Interstitial swiping
        swipeAppConfiguration.interstitialSwipingEnabled.value =
            config.interstitialSwipingEnabled.value

        // Events configuration
        swipeAppConfiguration.eventsEnabled.value = config.eventsEnabled.value

        swipeAppConfiguration.messageInDiscoveryEnabled.value =
            config.messageInDiscoveryEnabled.value
        // aiSuggestionsOnMessageBarEnabled is copied whatever aiSuggestionsEnabled holds; the
        // parent flag does not gate it in this code.
        swipeAppConfiguration.aiSuggestionsEnabled.value = config.aiSuggestionsEnabled.value
        swipeAppConfiguration.aiSuggestionsOnMessageBarEnabled.value =
            config.aiSuggestionsOnMessageBarEnabled.value

        // Discover Boost
        swipeAppConfiguration.discoverBoostEnabled.value = config.discoverBoostEnabled.value
        // The show-count flag is copied regardless of discoverBoostEnabled.
        swipeAppConfiguration.discoverBoostShowCountEnabled.value =
            config.discoverBoostShowCountEnabled.value

        swipeAppConfiguration.messagingBodeEnabled.value = config.messagingBodeEnabled.value

        // Dark mode
        swipeAppConfiguration.darkModeEnabled.value = config.darkModeEnabled.value

        swipeAppConfiguration.meDashboardRedesignEnabled.value = config.meDashboardRedesignEnabled.value
        swipeAppConfiguration.dimensionsEnabled.value = config.dimensionsEnabled.value

        // This is the last write. The method gives no completion signal of its own, so callers
        // know the update finished only when the suspend call returns.
        swipeAppConfiguration.isBadgeStripEnabled.value = config.isBadgeStripEnabled.value
    }
}
