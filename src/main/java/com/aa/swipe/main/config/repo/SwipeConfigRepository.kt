/*
 * Holds the app's remote configuration in memory. Each setting is a `MutableStateFlow` seeded from
 * a companion constant, so collectors get the current value at once and see every later write. The
 * interface members either are those flows or return them. Several getters return the same flow
 * object, so a write under one name is seen under all its aliases. `loaded` is the one piece of
 * shared state that orders calls: `awaitLoaded` suspends readers until some writer sets it to
 * true, and only then do they read.
 */
package com.aa.swipe.main.config.repo

import app.similarity.ProfileAttributeId2
import app.swipe.updates.LayoutTypes
import app.time.TimeOfDay
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.infrastructure.moshi.PushOptInBannerInboxEntry
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * One object serves three roles: it extends `SwipeAppConfiguration` and implements both
 * `AppPreferences` and `AppConfiguration`. It can therefore be handed to consumers of any of the
 * three, and they all share the same flow instances.
 */
class SwipeConfigRepository : SwipeAppConfiguration(), AppPreferences, AppConfiguration {
    /**
     * Starts false. Nothing in this class sets it to true. `awaitLoaded` only waits for a true
     * value. If a writer later sets it back to false, any later `awaitLoaded` call waits again.
     */
    override val loaded = MutableStateFlow(false)

    // Suspends until the configuration has been loaded, then hands back the receiver unchanged.
    override suspend fun <T> StateFlow<T>.awaitLoaded(): StateFlow<T> {
        // This fast path skips starting a collection when loading has already finished, which is
        // the common case after startup.
        if (!loaded.value) {
            // A `StateFlow` hands its current value to a new collector first. If `loaded` turned
            // true between the check above and this call, `first` returns at once instead of
            // missing the change. If it never turns true, the caller stays suspended until its
            // coroutine is cancelled, and then `first` throws `CancellationException`.
            loaded.first { it }
        }

        // This returns the live flow, not a snapshot. A caller can chain `.value` to read the
        // post-load value, or keep collecting for later updates.
        return this
    }

    /**
     * The threshold starts at 1, and its enabled flag on the next line starts off. Each is its own
     * flow, so one can change without the other.
     */
    override val swlyRevealThreshold = MutableStateFlow(DEFAULT_THRESHOLD)
    override val swlyEnabled = MutableStateFlow(DEFAULT_SWLY_ENABLED)

    override val swlyRedesignBannerEnabled = MutableStateFlow(DEFAULT_SWLY_REDESIGN_BANNER)
    override val darkModeEnabled = MutableStateFlow(DEFAULT_DARK_MODE_ENABLED)
    override val monetizationConnectionsCtaEnabled =
        MutableStateFlow(DEFAULT_MONETIZATION_CONNECTIONS_CTA_ENABLED)
    override val monetizationSwiperInterstitialsEnabled =
        MutableStateFlow(DEFAULT_MONETIZATION_SWIPER_INTERSTITIAL_ENABLED)

    /**
     * Starts at 40. `getNumResultsPerPage()` returns this same flow, so page size and this field
     * can never differ.
     */
    override val searchSize = MutableStateFlow(DEFAULT_SEARCH_SIZE)
    /**
     * The prefetch count starts at 10 and is independent of `searchSize`.
     */
    override val searchPrefetch = MutableStateFlow(DEFAULT_PREFETCH)
    override val aboutMeRequired = MutableStateFlow(DEFAULT_ABOUT_ME_REQUIRED)
    /**
     * The minimum starts at 0, so empty text meets it. The maximum starts at 500, the same start
     * as the education, occupation and faith-statement limits, which are all separate flows.
     */
    override val aboutMeMinChars = MutableStateFlow(DEFAULT_ABOUT_ME_MIN_CHARS)
    override val aboutMeMaxChars = MutableStateFlow(DEFAULT_ABOUT_ME_MAX_CHARS)
    override val educationMaxChars = MutableStateFlow(DEFAULT_EDUCATION_MAX_CHARS)
    override val occupationMaxChars = MutableStateFlow(DEFAULT_OCCUPATION_MAX_CHARS)
    /**
     * The flag starts off. It is a separate flow from the min/max limits around it, and nothing
     * here ties the two together.
     */
    override val dynamicEssayLimitsEnabled = MutableStateFlow(DEFAULT_DYNAMIC_ESSAY_LIMITS_ENABLED)
    override val faithStatementMinChars = MutableStateFlow(DEFAULT_FAITH_STMT_MIN_CHARS)
    override val faithStatementMaxChars = MutableStateFlow(DEFAULT_FAITH_STMT_MAX_CHARS)
    /**
     * Starts as an empty list, so a reader sees no increments until a list is written.
     */
    override val distanceIncrements = MutableStateFlow(DEFAULT_DISTANCE_INCREMENTS)
    override val cmpSettingsEnabled = MutableStateFlow(DEFAULT_CMP_ENABLED)
    override val liveStreamingEnabled = MutableStateFlow(DEFAULT_LIVESTREAMING_ENABLED)
    override val liveFollowStreamerEnabled =
        MutableStateFlow(DEFAULT_LIVE_FOLLOW_STREAMER_ENABLED)
    override val liveStreamingMaintenanceEnabled =
        MutableStateFlow(DEFAULT_LIVESTREAMING_MAINTENANCE_ENABLED)
    /**
     * Starts at 0.
     */
    override val liveStreamingProvider = MutableStateFlow(DEFAULT_LIVESTREAMING_PROVIDER)
    /**
     * This is not an interface member. It starts at the same default as `liveStreamingProvider`,
     * but it is a separate flow: writing `liveStreamingProvider` does not change it.
     */
    val prevLiveStreamingProvider = MutableStateFlow(DEFAULT_LIVESTREAMING_PROVIDER)
    override val evveTraEnabled = MutableStateFlow(DEFAULT_SOCIAL_PLAYBOOK_ENABLED)
    override val learningModeEnabled = MutableStateFlow(DEFAULT_LEARNING_MODE_ENABLED)

    override val communitiesAppId = MutableStateFlow(DEFAULT_COMMUNITIES_APP_ID)
    override val communitiesMessageMaxCharacters =
        MutableStateFlow(DEFAULT_COMMUNITIES_MESSAGE_MAX_CHARACTERS)
    override val communitiesMessageReportIntroScreenCount =
        MutableStateFlow(DEFAULT_COMMUNITIES_MESSAGE_REPORT_INTRO_SCREEN_COUNT)
    override val profileAttributesEnabled = MutableStateFlow(DEFAULT_PROFILE_ATTRIBUTES_ENABLED)
    override val profileFiltersEnabled = MutableStateFlow(DEFAULT_PROFILE_FILTERS_ENABLED)
    override val stickersEnabled = MutableStateFlow(DEFAULT_STICKERS_ENABLED)
    override val showLivePermanentOptOut = MutableStateFlow(DEFAULT_SHOW_PERMANENT_OPT_OUT)
    override val promptsEnabled = MutableStateFlow(DEFAULT_PROMPTS_ENABLED)
    override val slowDatingEnabled = MutableStateFlow(DEFAULT_SLOW_DATING_ENABLED)
    override val spotlightPhoenixEnabled = MutableStateFlow(DEFAULT_SPOTLIGHT_PHOENIX_ENABLED)
    /**
     * The JVM getter is renamed. Without that, Kotlin would generate
     * `getSelfieVerificationEnabled()`, which would clash with the explicit
     * `getSelfieVerificationEnabled()` override declared further down. Both that override and
     * `selfieVerificationAvailable()` return this flow.
     */
    @get:JvmName("selfieVerificationEnabled")
    val selfieVerificationEnabled =
        MutableStateFlow(DEFAULT_SELFIE_VERIFICATION_ENABLED)
    override val communitiesSelfieVerificationRequired =
        MutableStateFlow(DEFAULT_COMMUNITIES_SELFIE_VERIFICATION_REQUIRED)
    /**
     * Starts at 10.
     */
    override val analyticsMaxBatchSize = MutableStateFlow(DEFAULT_ANALYTICS_MAX_BATCH_SIZE)
    override val swlyAlcEnabled = MutableStateFlow(DEFAULT_SWLY_ALC_ENABLED)
    /**
     * The swipe count starts at 13. `isSwlyAlcEnabled()` returns the flag on the line above, which
     * starts off.
     */
    override val swlyAlcSwipeCount = MutableStateFlow(DEFAULT_SWLY_ALC_SWIPE_COUNT)
    override val privateModeEnabled = MutableStateFlow(DEFAULT_PRIVATE_MODE_ENABLED)
    /**
     * Starts at 1000.
     */
    override val geographyUpdateDistanceThresholdMeters =
        MutableStateFlow(DEFAULT_DISTANCE_UPDATE_THRESHOLD)
    override val eliteUpsellComparisonEnabled =
        MutableStateFlow(DEFAULT_ELITE_UPSELL_COMPARISON_ENABLED)
    override val areYouSureEnabled = MutableStateFlow(DEFAULT_ARE_YOU_SURE_ENABLED)
    override val displayAds = MutableStateFlow(DEFAULT_DISPLAY_ADS)
    /**
     * The element type is `ProfileVisibility`, fixed by the declared type of the default, so any
     * visibility value can be written later. The flow starts at `Hidden`.
     */
    override val profileVisibility = MutableStateFlow(DEFAULT_PROFILE_VISIBILITY)
    /**
     * The default is declared `Int?`, so this is a `MutableStateFlow<Int?>` that stays null until
     * a writer supplies an offset.
     */
    override val timeZoneOffsetMinutes = MutableStateFlow(DEFAULT_TIMEZONE_OFFSET)
    override val dockerCrossSellEnabled = MutableStateFlow(DEFAULT_CROSSSELL_ENABLED)
    /**
     * Starts at 2. `crossSellSwipeCap()` returns this flow, and `crossSellModalEnabled()` returns
     * the flag on the line above.
     */
    override val dockerSwipeInterval = MutableStateFlow(DEFAULT_DOCKER_SWIPE_INTERVAL)
    /**
     * This field and `onboardingMinimumPhotosRequired` both start at 1 but are separate flows.
     * `minimumPhotoCount()` reads this one and `minPhotosCount()` reads the onboarding one, so
     * writing one leaves the other at its old value.
     */
    override val minimumPhotosRequired = MutableStateFlow(DEFAULT_MINIMUM_PHOTOS_REQUIRED)
    override val onboardingMinimumPhotosRequired =
        MutableStateFlow(DEFAULT_MINIMUM_PHOTOS_REQUIRED)
    /**
     * Private, so the only way out is `maxPhotosFlag()`. It starts false.
     */
    private val maxPhotosEnabled = MutableStateFlow(DEFAULT_MAX_PHOTOS_ENABLED)
    override val onboardingGenderSeekAutoSelectForGender =
        MutableStateFlow(DEFAULT_OBOARDING_SEEKING_GENDER_AUTO_SELECT_GENDER)
    /**
     * Starts as an empty map, so no options are preselected until one is written.
     */
    override val onboardingAutoSelectedOptions =
        MutableStateFlow(AUTO_SELECTED_OPTIONS)
    override val isNotesEnabled = MutableStateFlow(DEFAULT_NOTES_ENABLED)
    /**
     * Seeded from `DEFAULT_PEAK_TIME_START` and `DEFAULT_PEAK_TIME_END`. `promoStartTime()` and
     * `promoEndTime()` return these two flows.
     */
    override val peakTimeStart =
        MutableStateFlow(TimeOfDay("", DEFAULT_PEAK_TIME_START))
    override val peakTimeEnd =
        MutableStateFlow(TimeOfDay("", DEFAULT_PEAK_TIME_END))
    /**
     * Starts with the single default mode. `searchModes()` returns this flow.
     */
    override val supportedSearchModes = MutableStateFlow(DEFAULT_SEARCH_MODES)
    override val pushOptInPrimerEnabled = MutableStateFlow(DEFAULT_PUSH_OPT_IN_PRIMER_ENABLED)
    /**
     * An `Int` flow starting at 0, not a Boolean, despite the constant it is seeded from.
     */
    override val pauseProfilePresentationVersion = MutableStateFlow(DEFAULT_PAUSE_PROFILE_ENABLED)
    override val rewindToastEnabled = MutableStateFlow(DEFAULT_REWIND_TOAST_ENABLED)
    /**
     * The swipe threshold and the display duration both start at 5 and are separate flows.
     */
    override val rewindToastSwipeThreshold = MutableStateFlow(DEFAULT_REWIND_TOAST_SWIPE_THRESHOLD)
    override val rewindToastDisplayDuration = MutableStateFlow(DEFAULT_REWIND_TOAST_DURATION)

    /**
     * All four ad-unit flows start from the same nullable default, so each is a
     * `MutableStateFlow<String?>` that holds null until its own unit is written. They do not share
     * an instance.
     */
    override val swiperAdUnit = MutableStateFlow(DEFAULT_AD_UNIT)
    override val bannerAdUnit = MutableStateFlow(DEFAULT_AD_UNIT)
    override val boostAdUnit = MutableStateFlow(DEFAULT_AD_UNIT)
    override val likesPlusAdUnit = MutableStateFlow(DEFAULT_AD_UNIT)
    override val nimbusAdProviderEnabled = MutableStateFlow(DEFAULT_NIMBUS_ADPROVIDER_ENABLED)

    /**
     * Starts false. It is read back through `isLayoutThreeEnabled()`.
     */
    override val profileLayoutEnabled = MutableStateFlow(PROFILE_LAYOUT_ENABLED)
    /**
     * Social, dating and settings layout ids each start at 1. They are returned by
     * `socialLayoutId()`, `datingLayoutId()` and `defaultLayoutId()` in that order; note that the
     * settings flow is the one behind `defaultLayoutId()`.
     */
    override val profileLayoutSocial = MutableStateFlow(DEFAULT_PROFILE_LAYOUT_SOCIAL)
    override val profileLayoutDating = MutableStateFlow(DEFAULT_PROFILE_LAYOUT_DATING)
    override val profileLayoutSettings = MutableStateFlow(DEFAULT_PROFILE_LAYOUT_SETTINGS)
    override val streaksEnabled = MutableStateFlow(DEFAULT_STREAKS_ENABLED)
    override val isAccountSimplifiedCarouselEnabled =
        MutableStateFlow(ACCOUNT_SIMPLIFIED_CAROUSEL_ENABLED)
    override val isAdToggleEnabled = MutableStateFlow(DEFAULT_ADS_TOGGLE_ENABLED)
    override val isBoostEnabled = MutableStateFlow(DEFAULT_BOOST_ENABLED)
    /**
     * Starts empty.
     */
    override val eligibleRateCards = MutableStateFlow(DEFAULT_ELIGIBLE_RATECARD)
    override val isLikesPlusEnabled = MutableStateFlow(DEFAULT_LIKES_PLUS_ENABLED)
    /**
     * Starts empty, and the swipe interval on the next line starts at 0.
     */
    override val likeUpgradeModals = MutableStateFlow(DEFAULT_LIKE_UPGRADE_RATECARDS)
    override val likeUpgradeSwipesInterval = MutableStateFlow(DEFAULT_LIKE_UPGRADE_SWIPE_INTERVALS)
    override val isRewindEnabled = MutableStateFlow(DEFAULT_REWIND_ENABLED)
    /**
     * The three tier flags back `basicTierState`, `plusTierState` and `premiumTierState`, one to
     * one.
     */
    override val isTierOneEnabled = MutableStateFlow(DEFAULT_TIER_ONE_ENABLED)
    override val isTierTwoEnabled = MutableStateFlow(DEFAULT_TIER_TWO_ENABLED)
    override val isTierThreeEnabled = MutableStateFlow(DEFAULT_TIER_THREE_ENABLED)
    override val isMessageBeforeMatchEnabled = MutableStateFlow(DEFAULT_MESSAGE_BEFORE_MATCH_ENABLED)
    override val isReadReceiptEnabled = MutableStateFlow(DEFAULT_READ_RECEIPT_ENABLED)
    override val isPriorityLikesEnabled = MutableStateFlow(DEFAULT_PRIORITY_LIKES_ENABLED)
    /**
     * These four start from a literal false rather than a companion constant.
     */
    override val swlyPaywallEnabled = MutableStateFlow(false)
    override val hideAllUsersState = MutableStateFlow(false)
    override val superLikeIconEnabled = MutableStateFlow(false)
    override val galteRexTooltipEnabled = MutableStateFlow(false)
    override val profileQualityCheckEnabled = MutableStateFlow(DEFAULT_PROFILE_QAULITY_CHECK_ENABLED)
    override val discoverPhotoUpdate = MutableStateFlow(DEFAULT_DISCOVER_PHOTO_UPDATE)
    /**
     * One of the few flags that starts true, so `isGoogleSignInEnabled()` reports true before any
     * config is written.
     */
    override val isGoogleAuthEnabled = MutableStateFlow(DEFAULT_GOOGLE_AUTH_ENABLED)
    override val isAdvancedFiltersEnabled = MutableStateFlow(DEFAULT_ADVANCED_FILTERS_ENABLED)
    /**
     * `getModerationEnabledFlow()` returns this flow. It is separate from
     * `moderationConsentEnabled`, declared further down.
     */
    override val isModerationConsentRequired = MutableStateFlow(DEFAULT_MODERATION_CONSENT_ENABLED)
    override val useEuropeanUnionBehavior = MutableStateFlow(DEFAULT_IN_EUROPEAN_UNION)
    /**
     * The `dordaRiaEnabled()` function returns this same property's flow. The minimum-required
     * flow two lines down starts at 3.
     */
    override val dordaRiaEnabled = MutableStateFlow(CURRENTLY_INTO_ENABLED)
    override val blurredDordaRiaEnabled = MutableStateFlow(BLURRED_CURRENTLY_INTO_ENABLED)
    override val dordaRiaMinimumRequired = MutableStateFlow(DEFAULT_MINIMUM_CURRENT_INTEREST_REQUIRED)
    override val showSensitiveDisclosure = MutableStateFlow(DEFAULT_SENSITIVE_DISCLOSURE)
    override val sensitiveDataAttributeTypes = MutableStateFlow(DEFAULT_SENSITIVE_DATA_ATTRIBUTE_TYPES)
    /**
     * The max starts at 120. The min starts at 0 and is returned by `existingUserPromptsCount()`.
     */
    override val writtenPromptsMaxChars = MutableStateFlow(DEFAULT_WRITTEN_PROMPTS_MAX_CHARS)
    override val writtenPromptsMinRequired = MutableStateFlow(DEFAULT_MIN_WRITTEN_PROMPTS_REQUIRED)
    /**
     * Starts at 0 and is returned by `newUserPromptsCount()`. It is separate from
     * `writtenPromptsMinRequired`, so new and existing users can be given different counts.
     */
    override val onboardingMinimumProfilePromptsRequired =
        MutableStateFlow(DEFAULT_ONBOARDING_MINIMUM_PROFILE_PROMPTS_REQUIRED)
    override val onboardingTamExpansionEnabled = MutableStateFlow(DEFAULT_ONBOARDING_TAM_EXPANSION_ENABLED)
    override val allowSocialSeekGenderSelection =
        MutableStateFlow(DEFAULT_ALLOW_SOCIAL_SEEK_GENDER_SELECTION)
    override val intentToggleForPreferences =
        MutableStateFlow(DEFAULT_INTENT_TOGGLE_FOR_PREFERENCES)
    override val smsAuthRegSupported = MutableStateFlow(DEFAULT_SMS_REG_ENABLED)
    override val smsAuthLoginSupported = MutableStateFlow(DEFAULT_SMS_LOGIN_ENABLED)
    /**
     * `phoneVerificationRequired` returns this flow.
     */
    override val smsVerificationRequired = MutableStateFlow(DEFAULT_SMS_VERIFY_ENABLED)
    override val smsCaptureEnabled = MutableStateFlow(false)
    override val notificationPhoenixEnabled = MutableStateFlow(false)
    /**
     * `writtenPromptsEnabled()` returns this flow.
     */
    override val onboardingProfilePromptsEnabled =
        MutableStateFlow(DEFAULT_ONBOARDING_WRITTEN_PROMPTS_ENABLED)
    override val reactionsEnabled = MutableStateFlow(DEFAULT_REACTIONS_ENABLED)
    override val firebasePerformanceEnabled = MutableStateFlow(DEFAULT_FIREBASE_PERF_ENABLED)
    /**
     * `ageAssuranceEnabled()` returns this flow.
     */
    override val onboardingAgeAssuranceEnabled = MutableStateFlow(DEFAULT_AGE_ASSURANCE_ENABLED)
    override val onboardingAgeAssuranceShowCustomText =
        MutableStateFlow(DEFAULT_AGE_ASSURANCE_CUSTOM_TEXT_ENABLED)
    override val onboardingTextUpdatesEnabled = MutableStateFlow(DEFAULT_ONBOARDING_TEXT_ENABLED)
    override val earlyPushOptInEnabled = MutableStateFlow(DEFAULT_EARLY_PUSH_OPT_IN_ENABLED)
    override val challengesEnabled = MutableStateFlow(DEFAULT_CHALLENGES_ENABLED)
    override val challengesDordaRiaEnabled =
        MutableStateFlow(DEFAULT_CHALLENGES_CURRENTLY_INTO_ENABLED)
    /**
     * Starts at 6, double the default minimum of the non-challenges flow.
     */
    override val challengesDordaRiaMinimumRequired =
        MutableStateFlow(DEFAULT_CHALLENGES_CURRENTLY_INTO_MIN_REQUIRED)
    override val profileDeletionSurveyEnabled =
        MutableStateFlow(DEFAULT_PROFILE_DELETION_SURVEY_ENABLED)
    override val navBarLabelsEnabled = MutableStateFlow(DEFAULT_NAV_BAR_LABELS_ENABLED)
    override val coreValuesEnabled = MutableStateFlow(CORE_VALUES_ENABLED)
    /**
     * The max starts at 120 and the min at 0.
     */
    override val coreValuesStatementMaxCharacters =
        MutableStateFlow(DEFAULT_CORE_VALUES_STATEMENT_MAX_CHARACTERS)
    override val coreValuesStatementMinCharacters =
        MutableStateFlow(DEFAULT_CORE_VALUES_STATEMENT_MIN_CHARACTERS)
    /**
     * The max and min counts both start at 3. Until either is written, a range check of min..max
     * admits exactly 3 values.
     */
    override val coreValuesMaxCoreValues = MutableStateFlow(DEFAULT_CORE_VALUES_MAX_CORE_VALUES)
    override val coreValuesMinCoreValues = MutableStateFlow(DEFAULT_CORE_VALUES_MIN_CORE_VALUES)
    override val sectionedInboxEnabled = MutableStateFlow(DEFAULT_SECTIONED_INBOX_ENABLED)
    override val inboxConfig = MutableStateFlow(false)
    /**
     * `isMessagingFeatureEnabled` returns this flow.
     */
    override val messagingBodeEnabled = MutableStateFlow(DEFAULT_MESSAGING_BODE_ENABLED)
    override val meDashboardRedesignEnabled = MutableStateFlow(DEFAULT_ME_DASHBOARD_REDESIGN_ENABLED)
    override val dimensionsEnabled = MutableStateFlow(DEFAULT_DIMENSIONS_ENABLED)
    override val interstitialSwipingEnabled = MutableStateFlow(DEFAULT_INTERSTITIAL_SWIPING_ENABLED)
    override val onboardingFutureVisionEnabled = MutableStateFlow(DEFAULT_ONBOARDING_FUTURE_VISION_ENABLED)
    override val onboardingFutureBoardingEnabled = MutableStateFlow(DEFAULT_ONBOARDING_FUTURE_BOARDING_ENABLED)
    override val squareCropperEnabled = MutableStateFlow(DEFAULT_SQUARE_CROPPER_ENABLED)
    /**
     * `telmeLixEnabled()` returns this flow, while `telmeLixEligible()` returns a separate flow
     * declared below.
     */
    override val photoUploadBodeEnabled = MutableStateFlow(DEFAULT_PHOTO_UPLOAD_BODE_ENABLED)
    override val bodeSmartSortEnabled = MutableStateFlow(DEFAULT_BODE_SMART_SORT_ENABLED)
    /**
     * `phoenixPhase0Config()` and `phoenixTabConfig()` both return the phase-0 flow, so those two
     * can never disagree.
     */
    override val phoenixPhase0Enabled = MutableStateFlow(DEFAULT_PHOENIX_PHASE0_ENABLED)
    override val phoenixPhase1Enabled = MutableStateFlow(DEFAULT_PHOENIX_PHASE1_ENABLED)
    /**
     * Starts true, so `rateCardPrimerEnabled()` reports true before any config is written.
     */
    override val phoenixOnboardingRateCardEnabled = MutableStateFlow(DEFAULT_PHOENIX_ONBOARDING_RATE_CARD_ENABLED)
    override val limitedDailyLikesRevealEnabled = MutableStateFlow(DEFAULT_LIMITED_LIKES_REVEAL)
    override val swlyStartRatingButtonEnabled = MutableStateFlow(DEFAULT_SWLY_PHOENIX_GRID_RATINGS_BUTTON_ENABLED)
    override val tappyGreenFlagsEnabled = MutableStateFlow(DEFAULT_TAPPY_GREEN_FLAGS_ENABLED)
    override val discoverySwipeEnabled = MutableStateFlow(DEFAULT_DISCOVERY_SWIPE_ENABLED)
    override val discoverySwipeV2Enabled = MutableStateFlow(DEFAULT_DISCOVERY_SWIPE_V2_ENABLED)
    override val contextualSwipeEnabled = MutableStateFlow(DEFAULT_CONTEXTUAL_SWIPE_ENABLED)
    override val contextualSwipeFutureVisionEnabled = MutableStateFlow(DEFAULT_CONTEXTUAL_SWIPE_FUTURE_VISION_ENABLED)
    override val messageInDiscoveryEnabled = MutableStateFlow(DEFAULT_MESSAGE_IN_DISCOVERY_ENABLED)
    /**
     * Starts at 5.
     */
    override val messageDrawerTapInterval = MutableStateFlow(DEFAULT_MESSAGE_DRAWER_TAP_INTERVAL)
    override val aiSuggestionsEnabled = MutableStateFlow(DEFAULT_AI_SUGGESTIONS_ENABLED)
    override val aiSuggestionsOnMessageBarEnabled = MutableStateFlow(DEFAULT_AI_SUGGESTIONS_ON_MESSAGE_BAR_ENABLED)
    override val discoverBoostEnabled = MutableStateFlow(DEFAULT_DISCOVER_BOOST_ENABLED)
    override val discoverBoostShowCountEnabled = MutableStateFlow(DEFAULT_DISCOVER_BOOST_SHOW_COUNT_ENABLED)
    override val isBadgeStripEnabled = MutableStateFlow(DEFAULT_BADGE_STRIP_ENABLED)
    override val interactionEngagementDiscoverNudgeEnabled =
        MutableStateFlow(DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_ENABLED)
    /**
     * The threshold starts at 1 and the lookback at 24. The celebration-feedback pair below starts
     * at the same values but uses its own flows.
     */
    override val interactionEngagementDiscoverNudgeSentInteractionThreshold =
        MutableStateFlow(DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_SENT_INTERACTION_THRESHOLD)
    override val interactionEngagementDiscoverNudgeSentInteractionLookbackHours =
        MutableStateFlow(DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_SENT_INTERACTION_LOOKBACK_HOURS)
    override val celebrationFeedbackEnabled =
        MutableStateFlow(DEFAULT_CELEBRATION_FEEDBACK_ENABLED)
    override val celebrationFeedbackSentInteractionThreshold =
        MutableStateFlow(DEFAULT_CELEBRATION_FEEDBACK_SENT_INTERACTION_THRESHOLD)
    override val celebrationFeedbackSentInteractionLookbackHours =
        MutableStateFlow(DEFAULT_CELEBRATION_FEEDBACK_SENT_INTERACTION_LOOKBACK_HOURS)
    override val matchInterstitialAttributesEnabled =
        MutableStateFlow(DEFAULT_MATCH_INTERSTITIAL_ATTRIBUTES_ENABLED)
    /**
     * The lookback on the next line starts at 24.
     */
    override val likesCapExtended = MutableStateFlow(DEFAULT_LIKES_CAP_EXTENDED)
    override val likesCapLookbackHours = MutableStateFlow(DEFAULT_LIKES_CAP_LOOKBACK_HOURS)
    override val conversationPushOptInBannerEnabled =
        MutableStateFlow(DEFAULT_CONVERSATION_PUSH_OPT_IN_BANNER_ENABLED)
    /**
     * The type argument is given explicitly because a bare null would be inferred as `Nothing?`,
     * and the flow could then never hold an entry. It starts null.
     */
    override val pushOptInBannerInbox = MutableStateFlow<PushOptInBannerInboxEntry?>(null)
    /**
     * `dramerenConfig()`, `inboxDramerenConfig()` and `dramerenEnabled()` all return this one
     * flow.
     */
    override val dramerenModeEnabled = MutableStateFlow(DEFAULT_DRAMEREN_MODE_ENABLED)
    override val dynamicOnboardingEnabled = MutableStateFlow(DEFAULT_DYNAMIC_ONBOARDING_ENABLED)
    override val searchLikesYouOnDiscoverEnabled = MutableStateFlow(DEFAULT_SEARCH_LIKES_YOU_ON_DISCOVER_ENABLED)
    override val showReceivedInteractionMessageEnabled = MutableStateFlow(DEFAULT_SHOW_RECEIVED_INTERACTION_MESSAGE_ENABLED)
    override val eventsEnabled = MutableStateFlow(DEFAULT_EVENTS_ENABLED)

    // AppConfiguration: its getters hand back the flows above by meaning. The settings that no
    // loaded config carries (and the sign-in progress that SignInViewModel reads) get their own
    // flows, off until written.
    val captureCompatibilityEnabledFlow = MutableStateFlow(false)
    val telmeLixEligibleFlow = MutableStateFlow(false)
    val primarySizzleEnabled = MutableStateFlow(false)
    val secondarySizzleEnabled = MutableStateFlow(false)
    val gamePadEnabledFlow = MutableStateFlow(false)
    val swipeCountFeatureEnabled = MutableStateFlow(false)
    /**
     * `isSigningIn()` and `isSignedIn()` return these two flows, and both start false.
     */
    val signingIn = MutableStateFlow(false)
    val signedIn = MutableStateFlow(false)
    /**
     * Both JVM getters are renamed so they do not produce `getGenderSeekPreference()` or
     * `getGenderSeekVisibility()`, which would clash on the JVM with the explicit overrides just
     * below.
     */
    @get:JvmName("genderSeekPreference")
    val genderSeekPreference = MutableStateFlow(false)
    @get:JvmName("genderSeekVisibility")
    val genderSeekVisibility = MutableStateFlow(false)
    override fun getGenderSeekPreference() = genderSeekPreference
    override fun getGenderSeekVisibility() = genderSeekVisibility
    override val likesYouDiscoverEnabled = MutableStateFlow(false)
    override val messageBadgeClickEnabled = MutableStateFlow(false)
    val coreValuesTopPaddingDisabledFlow = MutableStateFlow(false)
    override fun coreValuesTopPaddingDisabled() = coreValuesTopPaddingDisabledFlow
    val coreValuesExpandable = MutableStateFlow(false)
    override fun coreValuesExpandableFlag() = coreValuesExpandable
    val seekingHidden = MutableStateFlow(false)
    override fun isSeekingHidden() = seekingHidden
    val slowdownOverriden = MutableStateFlow(false)
    val slowdownTesting = MutableStateFlow(false)
    override fun isSlowdownOverriden() = slowdownOverriden
    override fun isSlowdownTesting() = slowdownTesting
    val discoveryBannerEnabled = MutableStateFlow(false)
    /**
     * The count and hour flows for the banners, the toast and the missed-match cooldown all start
     * at 0.
     */
    val discoveryBannerMaxShown = MutableStateFlow(0)
    val discoveryBannerWindowHours = MutableStateFlow(0)
    val likesBannerEnabled = MutableStateFlow(false)
    val likesBannerThreshold = MutableStateFlow(0)
    val likesBannerWindowHours = MutableStateFlow(0)
    val bouncerToastEnabled = MutableStateFlow(false)
    val bouncerToastInterval = MutableStateFlow(0)
    /**
     * The discovery banner and the likes banner read different flows. `isBannerFeatureEnabled()`
     * returns the likes banner flag, not `discoveryBannerEnabled`. `bannerMaxShownCount()` and
     * `bannerWindowHours()` return the discovery flows, while `bannerLikesThreshold()` and
     * `bannerLikesWindowHours()` return the likes flows.
     */
    override fun isDiscoveryBannerEnabled() = discoveryBannerEnabled
    override fun bannerMaxShownCount() = discoveryBannerMaxShown
    override fun bannerWindowHours() = discoveryBannerWindowHours
    override fun isBannerFeatureEnabled() = likesBannerEnabled
    override fun bannerLikesThreshold() = likesBannerThreshold
    override fun bannerLikesWindowHours() = likesBannerWindowHours
    override fun isBouncerToastEnabled() = bouncerToastEnabled
    override fun bouncerToastIntervalHours() = bouncerToastInterval
    /**
     * This is separate from `isModerationConsentRequired`, which is the flow that
     * `getModerationEnabledFlow()` returns.
     */
    override val moderationConsentEnabled = MutableStateFlow(false)
    val missedMatchEnabled = MutableStateFlow(false)
    val missedMatchToastEnabled = MutableStateFlow(false)
    val missedMatchNudgeEnabled = MutableStateFlow(false)
    val missedMatchCoolDown = MutableStateFlow(0)
    override fun isMissedMatchEnabled() = missedMatchEnabled
    override fun isMissedMatchToastEnabled() = missedMatchToastEnabled
    override fun isMissedMatchNudgeEnabled() = missedMatchNudgeEnabled
    override fun missedMatchCoolDownSwipes() = missedMatchCoolDown
    override val layoutTwoEnabled = MutableStateFlow(false)
    /**
     * The current, default and legacy layout versions each start at the version-one id and are
     * independent flows.
     */
    override val currentLayoutVersion = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)
    override val defaultLayoutVersion = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)
    override val legacyLayoutVersion = MutableStateFlow(LayoutTypes.LayoutVersionOne.layoutId)
    override val showSocialLayoutFlag = MutableStateFlow(false)
    override val swipeButtonsEnabled = MutableStateFlow(false)
    override val boostEntryPointEnabled = MutableStateFlow(false)
    override val profileSectionEnabled = MutableStateFlow(false)
    /**
     * Starts as the search value of the same default mode that `supportedSearchModes` holds, so at
     * startup the selected value matches the one supported mode.
     */
    override val searchModeValue = MutableStateFlow(SearchMode.getDefault().searchValue)
    override val primaryUpsellEnabled = MutableStateFlow(false)
    override val secondaryUpsellEnabled = MutableStateFlow(false)
    override val isPremiumFlowEnabled = MutableStateFlow(false)
    override val popularLikesEnabled = MutableStateFlow(false)
    override val eliteEnabled = MutableStateFlow(false)
    override val interestReceivedEnabled = MutableStateFlow(false)
    override val usdIntroEnabled = MutableStateFlow(false)
    override val swlySwiperInterstitialEnabled = MutableStateFlow(false)
    val likesUpsellEnabled = MutableStateFlow(false)
    val likesUpsellFeatureEnabled = MutableStateFlow(false)
    override fun upsellEnabled() = likesUpsellEnabled
    override fun featureEnabled() = likesUpsellFeatureEnabled
    val discoverEnabled = MutableStateFlow(false)
    val sendMessageEnabled = MutableStateFlow(false)
    override fun discoverEnabledFlow() = discoverEnabled
    override fun sendMessageEnabledFlow() = sendMessageEnabled
    val autoRenew = MutableStateFlow(false)
    override fun isAutoRenew() = autoRenew

    override fun phoenixPhase0Config() = phoenixPhase0Enabled
    override fun phoenixPhase1Config() = phoenixPhase1Enabled
    override fun dynamicOnboardingConfig() = dynamicOnboardingEnabled
    override fun phoenixTabConfig() = phoenixPhase0Enabled
    override fun dramerenConfig() = dramerenModeEnabled
    override fun inboxDramerenConfig() = dramerenModeEnabled
    override fun matchScreenConfig() = matchInterstitialAttributesEnabled
    override fun writtenPromptsEnabled() = onboardingProfilePromptsEnabled
    override fun newUserPromptsCount() = onboardingMinimumProfilePromptsRequired
    override fun existingUserPromptsCount() = writtenPromptsMinRequired
    override fun captureCompatibilityEnabled() = captureCompatibilityEnabledFlow
    /**
     * This returns the about-me required flag, so it reports false until that flag is written.
     */
    override fun aboutMeUpdateEnabled() = aboutMeRequired
    override fun minPhotosCount() = onboardingMinimumPhotosRequired
    override fun minimumPhotoCount() = minimumPhotosRequired
    /**
     * This is the only public path to the private `maxPhotosEnabled`.
     */
    override fun maxPhotosFlag() = maxPhotosEnabled
    override fun rateCardPrimerEnabled() = phoenixOnboardingRateCardEnabled
    override fun coreValuesEnabled() = coreValuesEnabled
    override fun dordaRiaEnabled() = dordaRiaEnabled
    override fun ageAssuranceEnabled() = onboardingAgeAssuranceEnabled
    override fun telmeLixEnabled() = photoUploadBodeEnabled
    override fun telmeLixEligible() = telmeLixEligibleFlow
    override fun smartSortEnabled() = bodeSmartSortEnabled
    override fun dramerenEnabled() = dramerenModeEnabled
    /**
     * This returns `areYouSureEnabled`, not a separate flow.
     */
    override fun dramerenWarningEnabled() = areYouSureEnabled
    /**
     * `boostPromoEnabled()` and the `boostEnabled` property both return `isBoostEnabled`.
     */
    override fun boostPromoEnabled() = isBoostEnabled
    override fun promoStartTime() = peakTimeStart
    override fun promoEndTime() = peakTimeEnd
    /**
     * The property and this function share a name but compile to different JVM methods
     * (`getProfileVisibility` and `profileVisibility`), and both hand back the same flow.
     */
    override fun profileVisibility() = profileVisibility
    override fun primarySizzleFeatureFlag() = primarySizzleEnabled
    override fun secondarySizzleFeatureFlag() = secondarySizzleEnabled
    /**
     * Both functions return the one flow, whose JVM getter is renamed at its declaration.
     */
    override fun selfieVerificationAvailable() = selfieVerificationEnabled
    override fun getSelfieVerificationEnabled() = selfieVerificationEnabled
    override fun searchModes() = supportedSearchModes
    /**
     * These are custom getters with no backing field. Each read returns the same underlying flow,
     * so no new state is created here.
     */
    override val autoSelectForGender get() = onboardingGenderSeekAutoSelectForGender
    override val phoneVerificationRequired get() = smsVerificationRequired
    override fun crossSellModalEnabled() = dockerCrossSellEnabled
    override fun crossSellSwipeCap() = dockerSwipeInterval
    override fun gamePadEnabled() = gamePadEnabledFlow
    override fun rewindEnabled() = isRewindEnabled
    override fun getNumResultsPerPage() = searchSize
    override fun isLayoutThreeEnabled() = profileLayoutEnabled
    override fun isSwipeCountFeatureEnabled() = swipeCountFeatureEnabled
    override fun isSwlyAlcEnabled() = swlyAlcEnabled
    override fun datingLayoutId() = profileLayoutDating
    override fun defaultLayoutId() = profileLayoutSettings
    override fun socialLayoutId() = profileLayoutSocial
    override fun isSigningIn() = signingIn
    override fun isSignedIn() = signedIn
    override fun isGoogleSignInEnabled() = isGoogleAuthEnabled
    override fun darkModeEnabledFlow() = darkModeEnabled
    /**
     * `basicTierState`, `plusTierState` and `premiumTierState` map to tier one, two and three.
     */
    override val basicTierState get() = isTierOneEnabled
    override val plusTierState get() = isTierTwoEnabled
    override val premiumTierState get() = isTierThreeEnabled
    override val superLikeEnabled get() = isLikesPlusEnabled
    override val boostEnabled get() = isBoostEnabled
    /**
     * The only flow created in this block that an overridden property owns directly. It starts
     * from its own constant, which is false.
     */
    override val stealthModeEnabled = MutableStateFlow(DEFAULT_STEALTH_MODE_ENABLED)
    override val isMessagingFeatureEnabled get() = messagingBodeEnabled
    override val notesEnabled get() = isNotesEnabled
    override val swlyInterstitialsEnabled get() = monetizationSwiperInterstitialsEnabled
    override fun getModerationEnabledFlow() = isModerationConsentRequired

    companion object {
        /**
         * Seeds `swlyRevealThreshold`.
         */
        const val DEFAULT_THRESHOLD = 1
        const val DEFAULT_SWLY_ENABLED = false
        const val DEFAULT_SWLY_REDESIGN_BANNER = false
        const val DEFAULT_SWIPER_SWLY_M3_ENABLED = false
        const val DEFAULT_SWLY_ALC_ENABLED = false
        const val DEFAULT_SWLY_ALC_SWIPE_COUNT = 13
        /**
         * A plain private `val`, not `const`, yet it seeds `privateModeEnabled` the same way.
         */
        private val DEFAULT_PRIVATE_MODE_ENABLED = false
        const val DEFAULT_DARK_MODE_ENABLED = false
        const val DEFAULT_MONETIZATION_CONNECTIONS_CTA_ENABLED = false
        const val DEFAULT_MONETIZATION_SWIPER_INTERSTITIAL_ENABLED = false
        const val DEFAULT_SEARCH_SIZE = 40
        const val DEFAULT_PREFETCH = 10
        const val DEFAULT_ABOUT_ME_REQUIRED = false
        const val DEFAULT_ABOUT_ME_MIN_CHARS = 0
        const val DEFAULT_ABOUT_ME_MAX_CHARS = 500
        const val DEFAULT_EDUCATION_MAX_CHARS = 500
        const val DEFAULT_OCCUPATION_MAX_CHARS = 500
        const val DEFAULT_DYNAMIC_ESSAY_LIMITS_ENABLED = false
        const val DEFAULT_FAITH_STMT_MIN_CHARS = 0
        const val DEFAULT_FAITH_STMT_MAX_CHARS = 500
        /**
         * List, nullable and enum defaults are private `val`s because `const` only allows
         * primitives and strings. Their declared types set the element types of the flows seeded
         * from them.
         */
        private val DEFAULT_DISTANCE_INCREMENTS: List<String> = emptyList()
        const val DEFAULT_CMP_ENABLED = false
        const val DEFAULT_LIVESTREAMING_ENABLED = false
        const val DEFAULT_LIVE_FOLLOW_STREAMER_ENABLED = false
        const val DEFAULT_LIVESTREAMING_MAINTENANCE_ENABLED = false
        const val DEFAULT_LIVESTREAMING_PROVIDER = 0
        const val DEFAULT_SOCIAL_PLAYBOOK_ENABLED = false
        const val DEFAULT_LEARNING_MODE_ENABLED = false
        const val DEFAULT_COMMUNITIES_APP_ID = ""
        const val DEFAULT_COMMUNITIES_ENABLED = false
        const val DEFAULT_COMMUNITIES_MESSAGE_MAX_CHARACTERS = 5000
        const val DEFAULT_COMMUNITIES_MESSAGE_REPORT_ENABLED = false
        const val DEFAULT_COMMUNITIES_MESSAGE_REPORT_INTRO_SCREEN_COUNT = 1
        const val DEFAULT_PROFILE_ATTRIBUTES_ENABLED = false
        const val DEFAULT_STICKERS_ENABLED = false
        const val DEFAULT_PROFILE_SEARCH_FROM_STICKER_LIST_ENABLED = false
        const val DEFAULT_SHOW_PERMANENT_OPT_OUT = false
        const val DEFAULT_PROMPTS_ENABLED = false
        const val DEFAULT_SLOW_DATING_ENABLED = false
        const val DEFAULT_SPOTLIGHT_PHOENIX_ENABLED = false
        const val DEFAULT_SELFIE_VERIFICATION_ENABLED = false
        const val DEFAULT_COMMUNITIES_SELFIE_VERIFICATION_REQUIRED = false
        const val DEFAULT_ANALYTICS_MAX_BATCH_SIZE = 10
        const val DEFAULT_ELITE_UPSELL_COMPARISON_ENABLED = false
        const val DEFAULT_ARE_YOU_SURE_ENABLED = false
        const val DEFAULT_DISPLAY_ADS = false
        /**
         * Declared as `ProfileVisibility` rather than left to inference, so the flow accepts every
         * visibility value and not only `Hidden`.
         */
        private val DEFAULT_PROFILE_VISIBILITY: ProfileVisibility = ProfileVisibility.Hidden
        /**
         * The nullable type here is what makes `timeZoneOffsetMinutes` a flow of `Int?`.
         */
        private val DEFAULT_TIMEZONE_OFFSET: Int? = null
        const val DEFAULT_CROSSSELL_ENABLED = false
        const val DEFAULT_DOCKER_SWIPE_INTERVAL = 2
        const val DEFAULT_MINIMUM_PHOTOS_REQUIRED = 1
        const val DEFAULT_MAX_PHOTOS_ENABLED = false
        const val DEFAULT_NOTES_ENABLED = false
        /**
         * Seeds the two peak-time flows, whose public accessors are `promoStartTime()` and
         * `promoEndTime()`.
         */
        const val DEFAULT_PEAK_TIME_START = 17
        const val DEFAULT_PEAK_TIME_END = 20
        // Unlike the other list defaults, this one is non-empty, so supportedSearchModes starts
        // with SearchMode.getDefault() rather than no modes.
        private val DEFAULT_SEARCH_MODES: List<SearchMode> = listOf(SearchMode.getDefault())
        const val DEFAULT_PUSH_OPT_IN_PRIMER_ENABLED = false
        const val DEFAULT_PAUSE_PROFILE_ENABLED = 0
        const val DEFAULT_REWIND_TOAST_ENABLED = false
        const val DEFAULT_REWIND_TOAST_SWIPE_THRESHOLD = 5
        const val DEFAULT_REWIND_TOAST_DURATION = 5
        /**
         * Shared by all four ad-unit flows. Being a null `String?`, it gives each of them a
         * nullable element type.
         */
        private val DEFAULT_AD_UNIT: String? = null
        const val DEFAULT_NIMBUS_ADPROVIDER_ENABLED = false
        const val PROFILE_LAYOUT_ENABLED = false
        const val DEFAULT_PROFILE_LAYOUT_SOCIAL = 1
        const val DEFAULT_PROFILE_LAYOUT_DATING = 1
        const val DEFAULT_PROFILE_LAYOUT_SETTINGS = 1
        private val DEFAULT_STREAKS_ENABLED = false
        const val ACCOUNT_SIMPLIFIED_CAROUSEL_ENABLED = false
        const val DEFAULT_ADS_TOGGLE_ENABLED = false
        const val DEFAULT_BOOST_ENABLED = false
        const val DEFAULT_STEALTH_MODE_ENABLED = false
        private val DEFAULT_ELIGIBLE_RATECARD: List<RateCardTypeDto> = emptyList()
        const val DEFAULT_LIKES_PLUS_ENABLED = false
        private val DEFAULT_LIKE_UPGRADE_RATECARDS: List<RateCardTypeDto> = emptyList()
        private val DEFAULT_LIKE_UPGRADE_SWIPE_INTERVALS: Int = 0
        const val DEFAULT_REWIND_ENABLED = false
        const val DEFAULT_TIER_ONE_ENABLED = false
        const val DEFAULT_TIER_TWO_ENABLED = false
        const val DEFAULT_TIER_THREE_ENABLED = false
        const val DEFAULT_MESSAGE_BEFORE_MATCH_ENABLED = false
        const val DEFAULT_READ_RECEIPT_ENABLED = false
        const val DEFAULT_PRIORITY_LIKES_ENABLED = false
        const val DEFAULT_DISTANCE_UPDATE_THRESHOLD = 1000
        const val DEFAULT_PROFILE_QAULITY_CHECK_ENABLED = false
        const val DEFAULT_DISCOVER_PHOTO_UPDATE = false
        /**
         * One of two Boolean defaults here that are true; the other seeds the onboarding rate-card
         * flag.
         */
        const val DEFAULT_GOOGLE_AUTH_ENABLED = true
        const val DEFAULT_ADVANCED_FILTERS_ENABLED = false
        const val DEFAULT_MODERATION_CONSENT_ENABLED = false
        const val DEFAULT_IN_EUROPEAN_UNION = false
        const val CURRENTLY_INTO_ENABLED = false
        const val BLURRED_CURRENTLY_INTO_ENABLED = false
        const val DEFAULT_PROFILE_FILTERS_ENABLED = false
        /**
         * Seeds `dordaRiaMinimumRequired`.
         */
        const val DEFAULT_MINIMUM_CURRENT_INTEREST_REQUIRED = 3
        const val DEFAULT_SENSITIVE_DISCLOSURE = false
        private val DEFAULT_SENSITIVE_DATA_ATTRIBUTE_TYPES: List<ProfileAttributeId2> = emptyList()
        const val DEFAULT_WRITTEN_PROMPTS_MAX_CHARS = 120
        const val DEFAULT_MIN_WRITTEN_PROMPTS_REQUIRED = 0
        const val DEFAULT_ONBOARDING_MINIMUM_PROFILE_PROMPTS_REQUIRED = 0
        const val DEFAULT_ONBOARDING_TAM_EXPANSION_ENABLED = false
        const val DEFAULT_ALLOW_SOCIAL_SEEK_GENDER_SELECTION = false
        const val DEFAULT_INTENT_TOGGLE_FOR_PREFERENCES = false
        const val DEFAULT_SMS_REG_ENABLED = false
        const val DEFAULT_SMS_LOGIN_ENABLED = false
        const val DEFAULT_SMS_VERIFY_ENABLED = false
        const val DEFAULT_ONBOARDING_WRITTEN_PROMPTS_ENABLED = false
        const val DEFAULT_OBOARDING_SEEKING_GENDER_AUTO_SELECT_GENDER = false
        private val AUTO_SELECTED_OPTIONS: Map<Int, List<Int>> = emptyMap()
        const val DEFAULT_REACTIONS_ENABLED = false
        const val DEFAULT_FIREBASE_PERF_ENABLED = false
        const val DEFAULT_AGE_ASSURANCE_ENABLED = false
        const val DEFAULT_AGE_ASSURANCE_CUSTOM_TEXT_ENABLED = false
        const val DEFAULT_ONBOARDING_TEXT_ENABLED = false
        const val DEFAULT_EARLY_PUSH_OPT_IN_ENABLED = false
        const val DEFAULT_CHALLENGES_ENABLED = false
        const val DEFAULT_CHALLENGES_CURRENTLY_INTO_ENABLED = false
        /**
         * Seeds `challengesDordaRiaMinimumRequired`.
         */
        const val DEFAULT_CHALLENGES_CURRENTLY_INTO_MIN_REQUIRED = 6
        const val DEFAULT_PROFILE_DELETION_SURVEY_ENABLED = false
        const val DEFAULT_NAV_BAR_LABELS_ENABLED = false
        const val CORE_VALUES_ENABLED = false
        const val DEFAULT_CORE_VALUES_STATEMENT_MAX_CHARACTERS = 120
        const val DEFAULT_CORE_VALUES_STATEMENT_MIN_CHARACTERS = 0
        /**
         * Max and min are equal, so the default range of core-value counts holds only 3.
         */
        const val DEFAULT_CORE_VALUES_MAX_CORE_VALUES = 3
        const val DEFAULT_CORE_VALUES_MIN_CORE_VALUES = 3
        const val DEFAULT_SECTIONED_INBOX_ENABLED = false
        const val DEFAULT_MESSAGING_BODE_ENABLED = false
        const val DEFAULT_ME_DASHBOARD_REDESIGN_ENABLED = false
        const val DEFAULT_DIMENSIONS_ENABLED = false
        const val DEFAULT_INTERSTITIAL_SWIPING_ENABLED = false
        const val DEFAULT_ONBOARDING_FUTURE_VISION_ENABLED = false
        const val DEFAULT_ONBOARDING_FUTURE_BOARDING_ENABLED = false
        const val DEFAULT_SQUARE_CROPPER_ENABLED = false
        const val DEFAULT_PHOTO_UPLOAD_BODE_ENABLED = false
        const val DEFAULT_BODE_SMART_SORT_ENABLED = false
        const val DEFAULT_PHOENIX_PHASE0_ENABLED = false
        const val DEFAULT_PHOENIX_PHASE1_ENABLED = false
        /**
         * Makes `rateCardPrimerEnabled()` report true before any config is written.
         */
        const val DEFAULT_PHOENIX_ONBOARDING_RATE_CARD_ENABLED = true
        const val DEFAULT_LIMITED_LIKES_REVEAL = false
        const val DEFAULT_SWLY_PHOENIX_GRID_RATINGS_BUTTON_ENABLED = false
        const val DEFAULT_TAPPY_GREEN_FLAGS_ENABLED = false
        const val DEFAULT_DISCOVERY_SWIPE_ENABLED = false
        const val DEFAULT_DISCOVERY_SWIPE_V2_ENABLED = false
        const val DEFAULT_CONTEXTUAL_SWIPE_ENABLED = false
        const val DEFAULT_CONTEXTUAL_SWIPE_FUTURE_VISION_ENABLED = false
        const val DEFAULT_MESSAGE_IN_DISCOVERY_ENABLED = false
        const val DEFAULT_MESSAGE_DRAWER_TAP_INTERVAL = 5
        const val DEFAULT_AI_SUGGESTIONS_ENABLED = false
        const val DEFAULT_AI_SUGGESTIONS_ON_MESSAGE_BAR_ENABLED = false
        const val DEFAULT_DISCOVER_BOOST_ENABLED = false
        const val DEFAULT_DISCOVER_BOOST_SHOW_COUNT_ENABLED = false
        const val DEFAULT_BADGE_STRIP_ENABLED = false
        const val DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_ENABLED = false
        const val DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_SENT_INTERACTION_THRESHOLD = 1
        /**
         * A count of hours, used as the initial lookback for the discover nudge.
         */
        const val DEFAULT_INTERACTION_ENGAGEMENT_DISCOVER_NUDGE_SENT_INTERACTION_LOOKBACK_HOURS = 24
        const val DEFAULT_CELEBRATION_FEEDBACK_ENABLED = false
        const val DEFAULT_CELEBRATION_FEEDBACK_SENT_INTERACTION_THRESHOLD = 1
        const val DEFAULT_CELEBRATION_FEEDBACK_SENT_INTERACTION_LOOKBACK_HOURS = 24
        const val DEFAULT_MATCH_INTERSTITIAL_ATTRIBUTES_ENABLED = false
        const val DEFAULT_LIKES_CAP_EXTENDED = false
        /**
         * A count of hours, used as the initial lookback for `likesCapLookbackHours`.
         */
        const val DEFAULT_LIKES_CAP_LOOKBACK_HOURS = 24
        const val DEFAULT_CONVERSATION_PUSH_OPT_IN_BANNER_ENABLED = false
        const val DEFAULT_DRAMEREN_MODE_ENABLED = false
        const val DEFAULT_DYNAMIC_ONBOARDING_ENABLED = false
        const val DEFAULT_SEARCH_LIKES_YOU_ON_DISCOVER_ENABLED = false
        const val DEFAULT_SHOW_RECEIVED_INTERACTION_MESSAGE_ENABLED = false
        const val DEFAULT_EVENTS_ENABLED = false
    }
}
