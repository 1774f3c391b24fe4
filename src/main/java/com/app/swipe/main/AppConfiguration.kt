package com.app.swipe.main

import app.time.TimeOfDay
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's remote-config settings as its readers see them: each getter hands back the setting's
 * StateFlow, so a reader takes `.value` now or collects later changes. The settings arrive from
 * the app-config loaders into SwipeConfigRepository (the implementation that AppModule provides
 * under this type); the flows hold the repository's defaults until a loaded config overwrites them.
 */
interface AppConfiguration {
    // Phoenix (redesigned app) phases and dynamic onboarding, read by PhoenixFeatureProvider
    fun phoenixPhase0Config(): StateFlow<Boolean>
    fun phoenixPhase1Config(): StateFlow<Boolean>
    fun dynamicOnboardingConfig(): StateFlow<Boolean>
    fun phoenixTabConfig(): StateFlow<Boolean>

    // Drameren (chivalry) mode, the inbox's drameren tab and the match screen
    fun dramerenConfig(): StateFlow<Boolean>
    fun inboxDramerenConfig(): StateFlow<Boolean>
    fun matchScreenConfig(): StateFlow<Boolean>

    // Onboarding / create-user capture
    fun writtenPromptsEnabled(): StateFlow<Boolean>
    fun newUserPromptsCount(): StateFlow<Int>
    fun existingUserPromptsCount(): StateFlow<Int>
    fun captureCompatibilityEnabled(): StateFlow<Boolean>
    fun aboutMeUpdateEnabled(): StateFlow<Boolean>
    fun minPhotosCount(): StateFlow<Int>
    fun minimumPhotoCount(): StateFlow<Int>
    fun rateCardPrimerEnabled(): StateFlow<Boolean>
    fun coreValuesEnabled(): StateFlow<Boolean>
    fun dordaRiaEnabled(): StateFlow<Boolean>
    fun ageAssuranceEnabled(): StateFlow<Boolean>
    val autoSelectForGender: StateFlow<Boolean>
    val phoneVerificationRequired: StateFlow<Boolean>

    // Features
    fun telmeLixEnabled(): StateFlow<Boolean>
    fun telmeLixEligible(): StateFlow<Boolean>
    fun smartSortEnabled(): StateFlow<Boolean>
    fun dramerenEnabled(): StateFlow<Boolean>
    fun dramerenWarningEnabled(): StateFlow<Boolean>
    fun boostPromoEnabled(): StateFlow<Boolean>
    fun promoStartTime(): StateFlow<TimeOfDay>
    fun promoEndTime(): StateFlow<TimeOfDay>
    fun profileVisibility(): StateFlow<ProfileVisibility>
    fun primarySizzleFeatureFlag(): StateFlow<Boolean>
    fun secondarySizzleFeatureFlag(): StateFlow<Boolean>
    fun selfieVerificationAvailable(): StateFlow<Boolean>
    fun getSelfieVerificationEnabled(): StateFlow<Boolean>
    // Messaging on the new (bode) conversation screen, read by InboxViewModel
    val isMessagingFeatureEnabled: StateFlow<Boolean>

    // Swiper
    fun searchModes(): StateFlow<List<SearchMode>>
    fun crossSellModalEnabled(): StateFlow<Boolean>
    fun crossSellSwipeCap(): StateFlow<Int>
    fun gamePadEnabled(): StateFlow<Boolean>
    fun rewindEnabled(): StateFlow<Boolean>
    fun getNumResultsPerPage(): StateFlow<Int>
    fun isLayoutThreeEnabled(): StateFlow<Boolean>
    fun isSwipeCountFeatureEnabled(): StateFlow<Boolean>
    fun isSwlyAlcEnabled(): StateFlow<Boolean>
    fun datingLayoutId(): StateFlow<Int>
    fun defaultLayoutId(): StateFlow<Int>
    fun socialLayoutId(): StateFlow<Int>
    // Layout two (SwiperViewModel.updateLayoutId): on together with AppBehavior.isLayoutTwoEnabled;
    // the versions are LayoutTypes ids
    val layoutTwoEnabled: StateFlow<Boolean>
    val currentLayoutVersion: StateFlow<Int>
    val defaultLayoutVersion: StateFlow<Int>
    val legacyLayoutVersion: StateFlow<Int>
    val showSocialLayoutFlag: StateFlow<Boolean>
    val swipeButtonsEnabled: StateFlow<Boolean>
    // SearchMode.searchValue of the mode the swiper searches in
    val searchModeValue: StateFlow<Int>
    val notesEnabled: StateFlow<Boolean>
    val swlyEnabled: StateFlow<Boolean>
    val swlyInterstitialsEnabled: StateFlow<Boolean>
    val primaryUpsellEnabled: StateFlow<Boolean>
    val secondaryUpsellEnabled: StateFlow<Boolean>
    val isPremiumFlowEnabled: StateFlow<Boolean>
    // Account screen (AccountViewModel): the boost button opens the boost flow only with the entry point on;
    // the sticker placeholder shows only with the profile section on
    val boostEntryPointEnabled: StateFlow<Boolean>
    val profileSectionEnabled: StateFlow<Boolean>
    fun getModerationEnabledFlow(): StateFlow<Boolean>
    // Missed-match toast/nudge after a pass on a user who liked back; the cool-down counts swipes
    fun isMissedMatchEnabled(): StateFlow<Boolean>
    fun isMissedMatchToastEnabled(): StateFlow<Boolean>
    fun isMissedMatchNudgeEnabled(): StateFlow<Boolean>
    fun missedMatchCoolDownSwipes(): StateFlow<Int>

    /** Upward-slowdown overrides that let a reached rate-limit card reset (RateLimitCardViewModel); off until a config sets them. */
    fun isSlowdownOverriden(): StateFlow<Boolean>
    fun isSlowdownTesting(): StateFlow<Boolean>

    /** The remote switch for the message-moderation consent step before notes (LikeUpgradeModalViewModel); off until a config sets it. */
    val moderationConsentEnabled: StateFlow<Boolean>

    // Subscription tiers that are on (MemberBalanceManager.isSubscribed): basic = tier one, plus =
    // tier two, premium = tier three
    val basicTierState: StateFlow<Boolean>
    val plusTierState: StateFlow<Boolean>
    val premiumTierState: StateFlow<Boolean>
    // Super likes (the LikesPlus rate card), offered in the account cards and like-upgrade modals
    val superLikeEnabled: StateFlow<Boolean>
    // Boosts and stealth mode, offered in the account cards and the Elite interstitial
    val boostEnabled: StateFlow<Boolean>
    val stealthModeEnabled: StateFlow<Boolean>

    // Dark mode, followed by SwipeApplication
    fun darkModeEnabledFlow(): StateFlow<Boolean>

    // Sign-in screen (SignInViewModel): sign-in progress and the Google sign-in setting
    fun isSigningIn(): StateFlow<Boolean>
    fun isSignedIn(): StateFlow<Boolean>
    fun isGoogleSignInEnabled(): StateFlow<Boolean>
    // Super-like tooltip on discovery (SuperLikeTooltipCheck)
    val galteRexTooltipEnabled: StateFlow<Boolean>
    /** The discovery deck's encouragement banner and bouncer toast (SwipeSessionControllerImpl); off until a config sets them. */
    fun isDiscoveryBannerEnabled(): StateFlow<Boolean>
    fun bannerMaxShownCount(): StateFlow<Int>
    fun bannerWindowHours(): StateFlow<Int>
    fun isBannerFeatureEnabled(): StateFlow<Boolean>
    fun bannerLikesThreshold(): StateFlow<Int>
    fun bannerLikesWindowHours(): StateFlow<Int>
    fun isBouncerToastEnabled(): StateFlow<Boolean>
    fun bouncerToastIntervalHours(): StateFlow<Int>
}
