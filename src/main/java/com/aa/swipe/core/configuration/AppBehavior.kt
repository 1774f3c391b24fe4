package com.aa.swipe.core.configuration

import app.ratecard.RateCardOption
import app.ratecard.RateCardType2
import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import app.similarity.ProfileAttributeId2
import app.contracts.DockerAppBrand
import com.aa.swipe.createuser.model.CreateUserFlow
import com.aa.swipe.network.domains.legalconsent.model.LegalConsentsDocumentType
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.rtn.model.RtnType
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Defaults for per-app behavior. Subclasses must supply the three routers and featureToggles.
 * Every open member keeps the value below unless a subclass overrides it.
 */
abstract class AppBehavior : AppConfiguration {

    /*
     * This is all of the A/B Test logic in one place to enable/disable features across apps
     */

    abstract val primaryRouter: RateCardOption
    abstract val secondaryRouter: RateCardOption
    abstract val tertiaryRouter: RateCardOption

    /**
     * This is the only mutable member here. Every other value is fixed once a subclass is built,
     * so a later write is seen by every reader of the same instance.
     */
    var isCreditCardAllowed = false

    abstract val featureToggles: DockerAppBrand
    open val swlyMilestonee2Enabled = true
    open val swlyFirstUpEnabled = true

    open val dockerCrossSellEnabled = true
    open val stickerInterstitialEnabled = false
    open val updateSwlyALcTimerBackground = true
    open val showGamepadOnAds = true
    open val fullScreenPhotoDistanceVisible = false

    open val isGoogleSignInEnabled = true

    open val notesEnabled = true
    // Defaults of the LiveStreamEnabled / WrittenPromptsEnabled developer flags (AppFeatureFlag). Live streaming is
    // built in; the server's liveStreamingEnabled turns it on (SnsLiveConfigRepository.isLiveStreamEnabled)
    open val liveStreamEnabled = true
    open val writtenPromptsEnabled = false
    open val selfieVerificationEnabled = true
    open val ageAssuranceEnabled = true
    open val isSwlyRedesingBannerEnabled = true
    open val connectionsMonetization = true
    open val showSkipOnCaptureRelationshipState = false
    open val showCaptureRelationshipStatusForDating = true
    open val showCaptureSeeking = true
    open val showCaptureRootTitleDuringOnBoarding = true
    open val showSkipOnCaptureRoots = false
    open val showAdBanner = true
    open val isAdsSettingEnabled = true
    /**
     * Nullable and null by default, so readers must handle the case where no search mode is set.
     */
    open val defaultSearchModeOverride: SearchMode? = null
    open val denominationRequired = false
    open val defaultToSocialFromReg = true
    /**
     * Nullable, so a subclass may clear the MALE default by overriding it with null.
     */
    open val defaultGenderCapture: Gender? = Gender.MALE
    open val isSocialPreselected = true
    open val isEvveTraEnabled = true
    open val pushNotificationsPermissionsTest = true
    open val onboardingCaptureAboutMeTextUpdates = true
    open val onboardingCapturePhotoTextUpdates = true
    open val onboardingTextUpdatesEnabled = true

    /** Whether the birthday step's continue stays on once the birthday is accepted (CaptureBirthdayState.Success). */
    open val isContinueEnabled = false
    open val onboardingRequiredScreensTextUpdates = false
    open val onboardingCaptureGenderTextUpdates = false
    open val onboardingCaptureSeekingTextUpdates = true
    open val onboardingCaptureBrandSurveyTextSizeUpdates = true
    open val onboardingCaptureBrandSurveyTextTypeUpdates = false
    open val onboardingCaptureDenominationTextUpdates = false
    open val onboardingCaptureOccupationTextCaseUpdates = false
    open val onboardingCaptureRelationshipTextUpdates = true
    open val onboardingCaptureEducationTextUpdates = false
    open val isDynamicLimitsEnabled = false
    open val isEducationVisible = false
    open val useOnboardingIntentForInitialTab = false
    open val onboardingWrittenPromptsSkippable = true
    open val onboardingCmpTextCaseUpdates = true
    open val onboardingCmpTextSizeUpdates = true
    open val onboardingCaptureNotificationTextUpdates = false
    open val onboardingCaptureLocationTextSizeUpdates = true
    open val onboardingCaptureLocationTextTypeUpdates = false
    open val appLegalVersion = 2
    open val hasMoreSitesBanner = true

    open val shouldShowContextualOptions = false

    open val isAutoSelectForGender = false

    open val isHideAdvancedPreferencesEnabled = false

    open val showAgeOnAccountFragment = true

    open val isDefaultSwiperAppLaunchEnabled = true

    open val createUserFlow = CreateUserFlow.BLK

    // The create-user steps a new user goes through.
    open fun onboardingFlow(): CreateUserFlow = createUserFlow

    // The steps a complete profile must have passed (the same flow, checked as for an existing user).
    open fun getProfileCompletionConfig(): CreateUserFlow = createUserFlow

    open val onboardingConfig = OnboardingFlow.BLK

    open val bodeSmartSortEnabled = false

    open val newSocialProfileEnabled = true

    open val useLegacyCommunitiesIcon = false

    open val isHeaderSubHeaderAlignmentOnCenter = false

    /**
     * Holds the Int values of the ProfileAttributeId2 entries rather than the enum constants, so it
     * is compared against plain attribute ids. Being a set, a repeated id counts once.
     */
    open val importantAttributeIdLevel1 = setOf(
        ProfileAttributeId2.Denominations.value,
        ProfileAttributeId2.Roots.value,
        ProfileAttributeId2.AppUseIntent.value,
        ProfileAttributeId2.Education.value,
        ProfileAttributeId2.Language.value,
    )

    /**
     * Empty by default and typed Set<Int> to match level 1, so overrides use the same id form.
     */
    open val importantAttributeIdLevel2 = emptySet<Int>()

    /**
     * Attribute ids the edit profile screen lists as editable whatever their edit mode. Empty by
     * default, in the same id form as the important levels.
     */
    open val viewEditableAttributeIds = emptySet<Int>()

    open val isRelationshipStatusRequired = false

    open val showLogoOnSocial = true

    open val accountScreenSubheadingUserAttribute: ProfileAttributeId? = null

    open val isFiftyPlusRegEventEnabled = false

    /**
     * A getter with no backing field, so it is evaluated on each read and an override can compute
     * the tier instead of fixing it.
     */
    open val subheadingStyle: RateCardType2.TierBase
        get() = RateCardType2.TierOne

    open val showLocalAssetRootIcons = true

    open val isSalamsTokenExchangeEnabled = false

    open val isEmailVerificationEnabled = true

    open val isSwlyAlcEnabled = true

    /**
     * Builds a new list on every read, so callers should not rely on its identity. An override can
     * narrow or extend the six default types.
     */
    open val enabledRtnTypes: List<RtnType>
        get() = listOf(
            RtnType.Message,
            RtnType.Typing,
            RtnType.LikeReceived,
            RtnType.LikePlusReceived,
            RtnType.CommunitiesUnreadCount,
            RtnType.DramerenModeTimer,
        )

    open val denominationAttributeID = 825

    open val isFacePhotoFormatEnabled = false

    /**
     * Private, so subclasses cannot override this value and code outside this class cannot read
     * it.
     */
    private val useV2AppsFlyerInit = true

    private val isDefaultSeekingGenderEveryone = false

   open val shouldShowNewMatchScreenOutSideSocialTest = false

    open val shouldShowFullGamePad = true

    open val appConsentDocumentType = LegalConsentsDocumentType.BlkAppConsent

    open val shouldShowRewindOnAd = true

    open val shouldShowNotesOnRegularMutualMatch = false

    open val isUpwardSlowdownEnabled = false

    /**
     * Indicates whether message moderation consent is enabled for the app.
     */
    open val isMessageModerationConsentEnabled = true

    open val isSensitiveDataDisclosureEnabled = true

    open val isSocialOnboardingTest = false

    open val pronounsEnabled = false

    open val analyticsBatchingEnabled = true

    // Resource id
    open val defaultAdSwipes = 2131952367

    open val showSwlyBoostIconWithText = false

    /**
     * 0 is Android's null resource id, so by default no drawable is named here.
     */
    open val datingModeAroundLockDrawableRes = 0

    open val datingModeLockBolded = false

    open val disableScreenshotForNotMatchedEnabled = false

    open val isBoostRateCardSystemBarsLight = false

    /** Whether the super boost rate card shows the elite star badge instead of the boost one. */
    open val isEliteIconEnabled = false

    /** Whether the consumable rate card header shows its logo in the drawable's own colours instead of the brand tint. */
    open val useOriginalIconColors = false

    open val isDarkModeEnabled = false

    /** A behavior is its own configuration: its switches are the feature flags. */
    override val featureFlags: AppBehavior
        get() = this

    /** Its settings are its own switches too. */
    override val settings: AppBehavior
        get() = this

    override fun darkModeEnabledFlow(): Flow<Boolean> = flowOf(isDarkModeEnabled)

    private val isSmsRemovalEnabled = false

    open val isStickerInterstitialSystemBarsLight = false

    private val notesSwiperTutorial = false

    open val overrideDatingStateValidator = false

    private val usePremiumTitleLogo = false

    private val isMissedMatchedEnabled = true

    open val isStreaksEnabled = true

    open val captureDordaRiaEnabled = true

    open val pauseProfilePresentation = true

    open val isMyBirthdayVisible = true

    open val isPowerBoostEnabled = true

    open val isPowerBoostV2Enabled = true

    private val notesV2Enabled = true

    open val captureIntentRenovationEnabled = true

    open val stickersEnabled = true

    /** Whether the brand offers the search-distance (USD) intro interstitial; off unless a brand opts in. */
    open val isUsdIntroEnabled = false

    open val isStickerOptionsEnabled = false

    open val riveBoostActiveThemeId = 1

    open val isRiveBoostEnabled = true

    /** Whether the boost summary uses the new boost UI (BoostSummaryDialogFragment); off unless a brand opts in. */
    open val isNewBoostUi = false

    open val canFirebasePerformanceBeEnabled = true

    // Resource id
    open val captureNameErrorTextColor = 2131099751

    open val phoenixSpotlightEnabled = true

    open val isLearningModeEnabled = true

    /**
     * Getter-based flags are re-evaluated on each read. A subclass may override them with either a
     * getter or a plain value.
     */
    open val abTestingEnabled: Boolean
        get() = true

    open val accessibilityLabelsEnabled: Boolean
        get() = true

    open val accountDeletionSurveyEnabled: Boolean
        get() = false

    open val accountPauseEnabled: Boolean
        get() = false

    open val isVerifiedBadgeEnabled: Boolean
        get() = false

    /** Whether the likes list shows the member badge (MemberInteractionState.canShowBadge); off unless an app turns it on. */
    open val isBadgeEnabled: Boolean
        get() = false

    open val isVoiceMessagesEnabled: Boolean
        get() = true

    open val isWaitlistEnabled: Boolean
        get() = false

    open val isWelcomeBackScreenEnabled: Boolean
        get() = false

    open val isWhoLikedMeEnabled: Boolean
        get() = true

    /** Whether swiper cards show the app-use-intent profile attribute (SwiperUserCard); off unless a brand opts in. */
    open val isIntentAttributeEnabled: Boolean
        get() = false

    /** Whether a new member from onboarding starts in the Social search mode when both modes are offered (SearchModeToggleManager). */
    open val isSocialAndDatingEnabled: Boolean
        get() = false

    /** Whether a new member from onboarding gets the Dating mode promotion by default (SearchModeToggleManager). */
    open val isDatingDefaultForNewUsers: Boolean
        get() = false

    /** Whether a stored swiper toggle of 0 lets the configured default mode be picked (SearchModeToggleManager). */
    open val isSearchModeAutoSelectEnabled: Boolean
        get() = false

    /**
     * Plain functions with false defaults. A subclass overrides them to opt in.
     */
    open fun shouldShowRatingPrompt(): Boolean = false

    open fun supportsTabletLayout(): Boolean = false

    // Sign-in screen: lifestyle image pager, accent colour and underline of its legal links
    open fun isLifestyleImageryDisabled(): Boolean = false

    open fun isBlackAccentEnabled(): Boolean = false

    open fun isLinkUnderlineEnabled(): Boolean = true

    /** Whether a member may seek both genders (GenderValidator lets Gender.BOTH pass only then). */
    open fun isBothGendersEnabled(): Boolean = false

    open fun isPromptEditingEnabled(): Boolean = false

    /** Whether the swiper's mode toggle is on; the remembered toggle is reset on backgrounding only then. */
    open fun isSwiperToggleEnabled(): Boolean = false

    /** Whether searches offer a gender to seek (SearchMode.supportsGenderSeek); an app without it overrides false. */
    open fun isGenderSeekAvailable(): Boolean = true

    /** Whether registration keeps the seeking gender it has instead of deriving it from the self gender (RegisterUserUseCase). */
    open fun skipSeekingDerivation(): Boolean = false

    /** Whether the member summary shows the core feature (MemberSummaryItem). */
    open fun isCoreFeatureEnabled(): Boolean = false

    /** Whether preferences keep the extended setting -1003 (PreferencesViewModel drops it otherwise). */
    open fun isExtendedPreferencesEnabled(): Boolean = false

    /** Brand faith features on the member's profile (UserViewModel, UserInformationViewModel pages). */
    open fun isRootsEnabled(): Boolean = false

    open fun isDenominationsEnabled(): Boolean = false

    open fun isAboutMeEnabled(): Boolean = false

    open fun isFaithStatementEnabled(): Boolean = false

    /** Existing members' Roots and denomination steps in the create-user flow (CreateUserStateFilter). */
    open fun isRootsUpdateSuppressed(): Boolean = false

    open fun isRootsUpdateEnabled(): Boolean = false

    open fun isDenominationUpdateEnabled(): Boolean = false

    /** Whether dating eligibility also looks at the member's dating preference attribute (CreateUserStateFilter). */
    open fun isDatingPreferenceCheckEnabled(): Boolean = false

    /** Settings read through the configuration's settings (CreateUserStateFilter). */
    open fun isSocialOnboardingDisabled(): Boolean = false

    open fun isDatingEnabled(): Boolean = false

    open fun isSocialIntentionDefault(): Boolean = false

    /** Swiper layouts and membership-based swiper options (SwiperViewModel); off unless an app opts in. */
    open fun supportsLayoutThree(): Boolean = false

    open fun isLayoutTwoEnabled(): Boolean = false

    open fun isUpsellEligible(): Boolean = false

    open fun isSubscriber(): Boolean = false

    open fun isGoldMember(): Boolean = false

    /** Buttons keep their all-caps text unless a brand turns it off (the like upgrade modal's send button reads it). */
    open fun isButtonAllCapsDisabled(): Boolean = false

    // Profile attribute filtering for shown users: attribute 256 stays in the list only with the
    // override, and hiddenAttributeId is dropped unless compact profiles are hidden.
    open fun isOverrideEnabled(): Boolean = false

    open fun isCompactHidden(): Boolean = true

    open fun hiddenAttributeId(): Int = 0

    // The app-wide monetization level (DeveloperSettingsManager.getMonetizationLevel).
    open val monetizationLevel = MonetizationLevel.ALL

    /** Premium or trial membership puts Distance in the swiper's bio card (CallaRo); off unless an app opts in. */
    open val isPremium: Boolean get() = false

    open val isTrialActive: Boolean get() = false
}
