package app.config.mapping

import com.aa.swipe.network.domains.config.dto.ConfigurationSettingsResultDto
import com.aa.swipe.network.domains.config.dto.CallaRoDto
import com.aa.swipe.network.domains.config.model.ConfigurationSettingsResponse
import com.aa.swipe.network.domains.config.model.FeatureConfig
import com.aa.swipe.network.domains.profile.dto.BlurredDordaRiaDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardRequestDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.swiper.model.config.CallaRo
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.swiper.toggle.model.SearchMode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import logging.Logger

/**
 * Logger tag passed with every decode failure in this file, so all structured feature-config
 * errors are reported under one name.
 */
private const val AFFINITY_CONFIG_TAG = "AppConfigMapper"

/**
 * One shared Json instance is used for every structured feature value in toFeatureConfig, whether
 * the value is decoded from a string or from a JsonElement, so both paths follow the same parsing
 * rules.
 */
private val configJson: Json = Json {
    // An object payload that carries fields the target DTO does not declare, for example extra
    // properties on a rate card entry, still decodes instead of throwing, so unrelated server-side
    // additions do not null the whole field.
    ignoreUnknownKeys = true
    // Relaxes strict JSON syntax rules when decoding, such as accepting unquoted string values;
    // this mostly matters for the decodeFromString path, where the value is raw text taken from a
    // string primitive.
    isLenient = true
}

/**
 * Returns the raw text of a scalar value, or null when the key is missing, the value is an object
 * or array, or the value is JsonNull. Both 25 and "25" give "25", so the typed readers below
 * accept numbers and booleans whether or not the server quoted them.
 */
private fun Map<String, JsonElement>.getStringContent(key: String): String? {
    // The safe cast turns any non-primitive element, such as an object or array sent where a
    // scalar is expected, into null rather than an exception.
    val value = this[key] as? JsonPrimitive ?: return null
    return value.contentOrNull
}

/**
 * The strict conversion accepts only the exact lowercase text "true" or "false". Values such as
 * "True", "1" or "yes" become null, not false, so callers see them as an absent flag.
 */
private fun Map<String, JsonElement>.parseBoolean(key: String): Boolean? {
    // The safe call short-circuits to null when getStringContent has already found nothing usable
    // under the key.
    return getStringContent(key)?.toBooleanStrictOrNull()
}

/**
 * Returns null for any text that is not a whole number in Int range. "5" gives 5, "5.0" gives
 * null, and "3000000000" gives null because it overflows Int.
 */
private fun Map<String, JsonElement>.parseInt(key: String): Int? {
    // A JSON number such as 12 arrives as the content "12" and parses; a quoted "12" takes the
    // same route and gives the same result.
    return getStringContent(key)?.toIntOrNull()
}

/**
 * Same result as getStringContent, so a numeric or boolean primitive comes back as its text, for
 * example 30 becomes "30". No type check is made on the value.
 */
private fun Map<String, JsonElement>.getString(key: String): String? {
    // Kept as a separate entry point so string fields read the same way as the typed parseInt and
    // parseBoolean calls in the mapping below.
    return getStringContent(key)
}

/**
 * Each FeatureConfig field is read independently from one exact, case-sensitive key. A missing key
 * or an unparseable value leaves only that field null and never aborts the mapping. Structured
 * fields are wrapped in runCatching, so a bad payload is logged through Logger.error, becomes
 * null, and the rest of the config is still built.
 */
fun Map<String, JsonElement>.toFeatureConfig() = FeatureConfig(
    seeWhoLikedYouPendingLikesVisibilityThreshold = parseInt("seeWhoLikedYou:PendingLikesVisibilityThreshold"),
    seeWhoLikedYouMonetizationConnectionsCtaEnabled = parseBoolean("seeWhoLikedYou:MonetizationConnectionsCtaEnabled"),
    seeWhoLikedYouMonetizationSwiperInterstitialsEnabled = parseBoolean("seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled"),
    seeWhoLikedYouRedesignBannerEnabled = parseBoolean("seeWhoLikedYou:RedesignBanner:Enabled"),
    appSettingsDarkModeEnabled = parseBoolean("appSettings:DarkMode:Enabled"),
    searchSize = parseInt("search:Size"),
    searchPrefetch = parseInt("search:Prefetch"),

    // Structured values may arrive either as a JSON-encoded string or as a JSON element
    searchCriteriaDistanceIncrements = get("search:Criteria:Distance:Increments")?.let { element ->
        runCatching {
            // A JsonNull value is a JsonPrimitive whose isString is false, so it takes the element
            // path. There the nullable serializer turns it into null without logging an error.
            if (element is JsonPrimitive && element.isString) {
                // Handles a list sent as text, for example the string "[\"5\",\"10\"]", whose
                // content is parsed into listOf("5", "10").
                configJson.decodeFromString(
                    ListSerializer(String.serializer()).nullable,
                    element.content,
                )
            } else {
                // Handles a real JSON array such as ["5","10"]. A bare number like 5 cannot decode
                // as a list, so it throws, is logged by onFailure, and the field ends up null.
                configJson.decodeFromJsonElement(
                    ListSerializer(String.serializer()).nullable,
                    element,
                )
            }
        }.onFailure { error ->
            Logger.error(AFFINITY_CONFIG_TAG, error, "Could not decode feature config value for search:Criteria:Distance:Increments")
        }.getOrNull()
    },
    aboutMeSizeMinCharacters = parseInt("aboutMe:Size:MinCharacters"),
    aboutMeSizeMaxCharacters = parseInt("aboutMe:Size:MaxCharacters"),
    schoolSizeMaxCharacters = parseInt("school:Size:MaxCharacters"),
    workSizeMaxCharacters = parseInt("work:Size:MaxCharacters"),
    aboutMeRequired = parseBoolean("aboutMe:Required"),
    faithStatementSizeMinCharacters = parseInt("faithStatement:Size:MinCharacters"),
    faithStatementSizeMaxCharacters = parseInt("faithStatement:Size:MaxCharacters"),

    consentManagementEnabled = parseBoolean("consentManagementEnabled"),
    profileAttributesEnabled = parseBoolean("profileAttributesEnabled"),
    profileAttributeFiltersEnabled = parseBoolean("profileAttributeFiltersEnabled"),
    stickersEnabled = parseBoolean("stickers:Enabled"),
    profilePromptsEnabled = parseBoolean("profilePromptsEnabled"),
    slowDatingEnabled = parseBoolean("slowDatingEnabled"),
    communitiesV2Enabled = parseBoolean("communitiesV2Enabled"),
    contentSafetyAppId = getString("communities:AppId"),
    messageReportIntroScreenCount = parseInt("communities:MessageReportIntroScreenCount"),
    communitiesMessageMaxCharacters = parseInt("communities:Message:MaxCharacters"),
    communitiesSelfieVerificationRequired = parseBoolean("communities:SelfieVerificationRequired"),
    liveStreamingMaintenanceEnabled = parseBoolean("liveStreaming:MaintenanceEnabled"),
    liveStreamingFollowLiveStreamersEnabled = parseBoolean("liveStreaming:FollowLiveStreamersEnabled"),
    liveStreamingShowPermanentOptOut = parseBoolean("liveStreaming:ShowPermanentOptOut"),
    liveStreamingProvider = parseInt("liveStreaming:Provider"),
    liveStreamingEnabled = parseBoolean("liveStreamingEnabled"),
    spotlightPhoenixEnabled = parseBoolean("spotlight:Phoenix:Enabled"),
    selfieVerificationEnabled = parseBoolean("selfieVerificationEnabled"),

    analyticsMaxBatchSize = parseInt("analytics:MaxBatchSize"),
    seeWhoLikedYouConsumableInterstitialSwipeCount = parseInt("seeWhoLikedYou:ConsumableInterstitialSwipeCount"),
    geographyUpdateDistanceThresholdMeters = parseInt("geographyUpdateDistanceThresholdMeters"),
    eliteUpsellComparisonEnabled = parseBoolean("eliteUpsellComparisonEnabled"),
    messagingContentWarningEnabled = parseBoolean("messaging:ContentWarningEnabled"),

    photosMinimumRequired = parseInt("photos:MinimumRequired"),

    // Onboarding
    onboardingPhotosMinimumRequired = parseInt("onboarding:Photos:MinimumRequired"),
    onboardingProfilePromptsMinimumRequired = parseInt("onboarding:ProfilePrompts:MinimumRequired"),
    onboardingGenderSeekAutoSelectForGender = parseBoolean("onboarding:GenderSeek:AutoSelectForGender"),
    onboardingProfileAttributesAutoSelectedOptions = get("onboarding:ProfileAttributes:AutoSelectedOptions")?.let { element ->
        runCatching {
            // The map keys are Ints, but JSON object keys are always strings, so a payload like
            // {"3":[1,2]} decodes to mapOf(3 to listOf(1, 2)). A key that is not numeric fails the
            // whole map rather than just that entry.
            val serializer = MapSerializer(Int.serializer(), ListSerializer(Int.serializer())).nullable
            // The same string-or-element branching as the other structured fields. Any exception
            // from either branch is caught by the surrounding runCatching.
            if (element is JsonPrimitive && element.isString) {
                // Used when the map arrives as JSON text inside a string value; configJson parses
                // that text into the map.
                configJson.decodeFromString(serializer, element.content)
            } else {
                // Used when the map arrives as a JSON object, or as JsonNull, which yields null
                // through the nullable serializer.
                configJson.decodeFromJsonElement(serializer, element)
            }
        }.onFailure { error ->
            Logger.error(
                AFFINITY_CONFIG_TAG,
                error,
                "Could not decode feature config value for onboarding:ProfileAttributes:AutoSelectedOptions",
            )
        }.getOrNull()
    },
    onboardingAuthenticationGoogleAuthEnabled = parseBoolean("onboarding:Authentication:GoogleAuthEnabled"),
    onboardingAuthenticationSmsAuthRegSupported = parseBoolean("onboarding:Authentication:SmsAuthRegSupported"),
    onboardingAuthenticationSmsAuthLoginSupported = parseBoolean("onboarding:Authentication:SmsAuthLoginSupported"),
    onboardingAuthenticationSmsVerificationRequired = parseBoolean("onboarding:Authentication:SmsVerificationRequired"),
    onboardingDockerDisclaimerEnabled = parseBoolean("onboarding:Docker:DisclaimerEnabled"),
    onboardingProfilePromptsEnabled = parseBoolean("onboarding:ProfilePrompts:Enabled"),
    onboardingPhotosAgeAssuranceEnabled = parseBoolean("onboarding:Photos:AgeAssuranceEnabled"),
    onboardingPhotosAgeAssuranceShowCustomText = parseBoolean("onboarding:Photos:AgeAssuranceShowCustomText"),
    onboardingTitleFontNormalizationEnabled = parseBoolean("onboarding:TitleFont:NormalizationEnabled"),
    onboardingTamExpansionEnabled = parseBoolean("onboarding:TamExpansion:Enabled"),
    onboardingEarlyPushOptInEnabled = parseBoolean("onboarding:EarlyPushOptIn:Enabled"),

    dockerEnabled = parseBoolean("docker:Enabled"),
    dockerSwipeInterval = parseInt("docker:SwipeInterval"),
    peakTimeStartsLocalTimeZone = getString("peakTime:StartsLocalTimeZone"),
    peakTimeEndsLocalTimeZone = getString("peakTime:EndsLocalTimeZone"),
    appSettingsPauseProfilePresentationVersion = parseInt("appSettings:PauseProfilePresentation:Version"),
    appUseSupportedModes = get("appUse:SupportedModes")?.let { element ->
        runCatching {
            // Decoding goes through SearchMode's own serializer for each entry. If any single
            // entry is rejected, the whole list fails and is logged, and the field becomes null
            // rather than a partial list.
            val serializer = ListSerializer(SearchMode.serializer()).nullable
            // The string check decides whether the content must be parsed as JSON text first or
            // can be decoded from the element directly.
            if (element is JsonPrimitive && element.isString) {
                // Parses the encoded text of the list; malformed text throws, and the error is
                // caught by the enclosing runCatching.
                configJson.decodeFromString(serializer, element.content)
            } else {
                // Decodes a structured JSON array directly, with no intermediate string step.
                configJson.decodeFromJsonElement(serializer, element)
            }
        }.onFailure { error ->
            Logger.error(AFFINITY_CONFIG_TAG, error, "Could not decode feature config value for appUse:SupportedModes")
        }.getOrNull()
    },
    realTimeCommunicationPushOptInPrimerEnabled = parseBoolean("realTimeCommunication:PushOptInPrimerEnabled"),
    rewindToastEnabled = parseBoolean("rewindToast:Enabled"),
    rewindToastMinProfileBuffer = parseInt("rewindToast:MinProfileBuffer"),
    rewindToastDisplayDurationInSec = parseInt("rewindToast:DisplayDurationInSec"),
    nimbusAdProviderEnabled = parseBoolean("nimbusAdProvider:Enabled"),

    profileLayoutsEnabled = parseBoolean("profileLayout:Enabled"),
    profileLayoutsConfigDatingLayoutId = parseInt("profileLayout:Config:Layout:Social"),
    profileLayoutsConfigSocialLayoutId = parseInt("profileLayout:Config:Layout:Dating"),

    streaksEnabled = parseBoolean("streaks:Enabled"),
    settingsPageSimplifiedCarouselEnabled = parseBoolean("settingsPage:SimplifiedCarousel:Enabled"),

    appMonetizationSeeWhoLikedYouEnabled = parseBoolean("monetization:SeeWhoLikedYou:Enabled"),
    appMonetizationSeeWhoLikedYouConsumableEnabled = parseBoolean("monetization:SeeWhoLikedYouConsumable:Enabled"),
    appMonetizationNotesEnabled = parseBoolean("monetization:Notes:Enabled"),
    appMonetizationAdToggleEnabled = parseBoolean("monetization:AdToggle:Enabled"),
    appMonetizationBoostEnabled = parseBoolean("monetization:Boost:Enabled"),
    appMonetizationEligibleRateCards = get("monetization:EligibleRateCards")?.let { element ->
        runCatching {
            // Each entry is decoded with RateCardTypeDto's serializer. An element rejected by that
            // serializer fails the entire list, which is then logged and left null.
            val serializer = ListSerializer(RateCardTypeDto.serializer()).nullable
            // The branch condition matches the other structured fields, so a quoted array and a
            // plain array give the same list.
            if (element is JsonPrimitive && element.isString) {
                // Decodes the array from its string-encoded form.
                configJson.decodeFromString(serializer, element.content)
            } else {
                // Decodes an array element, or maps JsonNull to null.
                configJson.decodeFromJsonElement(serializer, element)
            }
        }.onFailure { error ->
            Logger.error(AFFINITY_CONFIG_TAG, error, "Could not decode feature config value for monetization:EligibleRateCards")
        }.getOrNull()
    },
    appMonetizationLikesPlusEnabled = parseBoolean("monetization:LikesPlus:Enabled"),
    appMonetizationRewindEnabled = parseBoolean("monetization:Rewind:Enabled"),
    appMonetizationTier1SubscriptionEnabled = parseBoolean("monetization:Tier1Subscription:Enabled"),
    appMonetizationTier2SubscriptionEnabled = parseBoolean("monetization:Tier2Subscription:Enabled"),
    appMonetizationTier3SubscriptionEnabled = parseBoolean("monetization:Tier3Subscription:Enabled"),
    appMonetizationMessageBeforeMatchEnabled = parseBoolean("monetization:MessageBeforeMatch:Enabled"),
    appMonetizationReadReceiptsEnabled = parseBoolean("monetization:ReadReceipts:Enabled"),
    appMonetizationPriorityLikesEnabled = parseBoolean("monetization:PriorityLikes:Enabled"),

    profileQualityCheckEnabled = parseBoolean("profile:QualityCheck:Enabled"),

    popularUsersOnUnpaidLikePopups = get("popularUsers:OnUnpaidLike:Popups")?.let { element ->
        runCatching {
            // Entries are object payloads decoded as RateCardRequestDto. Fields those DTOs do not
            // declare are ignored because configJson sets ignoreUnknownKeys, but any entry that
            // fails to decode still discards the whole list.
            val serializer = ListSerializer(RateCardRequestDto.serializer()).nullable
            // Picks the text path only for string primitives; numbers, booleans and JsonNull go to
            // the element path.
            if (element is JsonPrimitive && element.isString) {
                // Parses the text content of a string that holds the encoded list of popup
                // requests.
                configJson.decodeFromString(serializer, element.content)
            } else {
                // Decodes the list directly from the JSON array element.
                configJson.decodeFromJsonElement(serializer, element)
            }
        }.onFailure { error ->
            Logger.error(AFFINITY_CONFIG_TAG, error, "Could not decode feature config value for popularUsers:OnUnpaidLike:Popups")
        }.getOrNull()
    },
    popularUsersOnUnpaidLikeSwipesInterval = parseInt("popularUsers:OnUnpaidLike:SwipesInterval"),

    monetizationAdvancedFiltersEnabled = parseBoolean("monetization:AdvancedFilters:Enabled"),
    messagingModerationConsentRequired = parseBoolean("messaging:ModerationConsentRequired"),
    monetizationPrivateModeEnabled = parseBoolean("monetization:PrivateMode:Enabled"),
    internationalizationUseEuropeanUnionBehavior = parseBoolean("internationalization:UseEuropeanUnionBehavior"),
    dordaRiaEnabled = parseBoolean("dordaRia:Enabled"),
    dordaRiaIncompleteSelfProfileBehavior = get("dordaRia:IncompleteSelfProfileBehavior")?.let { element ->
        runCatching {
            // A single object rather than a list. A nullable BlurredDordaRiaDto serializer means
            // an explicit JSON null and a missing key both leave the field null, but only a decode
            // error is logged.
            val serializer = BlurredDordaRiaDto.serializer().nullable
            // The branch handles an object sent either inline or as escaped JSON text.
            if (element is JsonPrimitive && element.isString) {
                // Parses the escaped JSON text into a BlurredDordaRiaDto.
                configJson.decodeFromString(serializer, element.content)
            } else {
                // Decodes an inline JSON object into the DTO. A non-object primitive, such as
                // true, throws here and is logged.
                configJson.decodeFromJsonElement(serializer, element)
            }
        }.onFailure { error ->
            Logger.error(AFFINITY_CONFIG_TAG, error, "Could not decode feature config value for dordaRia:IncompleteSelfProfileBehavior")
        }.getOrNull()
    },
    dordaRiaMinimumRequired = parseInt("dordaRia:MinimumRequired"),
    profilePromptsWrittenPromptOptionsMaxCharacters = parseInt("profilePrompts:WrittenPromptOptions:MaxCharacters"),
    profilePromptsWrittenPromptOptionsMinPrompts = parseInt("profilePrompts:WrittenPromptOptions:MinPrompts"),
    intentToggleForPreferences = parseBoolean("intentToggleForPreferences"),
    allowSocialSeekGenderSelection = parseBoolean("allowSocialSeekGenderSelection"),
    reactionsEnabled = parseBoolean("reactions:Enabled"),
    challengesEnabled = parseBoolean("challenges:Enabled"),
    challengesDordaRiaEnabled = parseBoolean("challenges:DordaRiaEnabled"),
    challengesDordaRiaMinimumRequired = parseInt("challenges:DordaRiaMinimumRequired"),
    appSettingsProfileDeletionSurveyVersion = parseInt("appSettings:ProfileDeletionSurvey:Version"),
    navigationTabBarIncludeLabels = parseBoolean("navigation:TabBar:IncludeLabels"),
    photosSquareCropEnabled = parseBoolean("photos:SquareCrop:Enabled"),
    photosPhotoUploadBodeEnabled = parseBoolean("photos:PhotoUploadBode:Enabled"),
    photosBodeSmartSortEnabled = parseBoolean("photos:BodeSmartSort:Enabled"),
    phoenixPhase0Enabled = parseBoolean("phoenix:Phase0:Enabled"),
    phoenixPhase1Enabled = parseBoolean("phoenix:Phase1:Enabled"),
    onboardingPostOnboardingRateCardInterstitialEnabled = parseBoolean("onboarding:PostOnboardingRateCardInterstitial:Enabled"),
    seeWhoLikedYouLimitedDailyLikesRevealEnabled = parseBoolean("seeWhoLikedYou:LimitedDailyLikesReveal:Enabled"),
    seeWhoLikedYouPhoenixGridRatingsButtonEnabled = parseBoolean("seeWhoLikedYou:Phoenix:Grid:RatingsButton:Enabled"),
    seeWhoLikedYouTappyGreenFlagsEnabled = parseBoolean("seeWhoLikedYou:TappyGreenFlags:Enabled"),
    discoverSwipeToVoteEnabled = parseBoolean("discover:SwipeToVote:Enabled"),
    discoverSwipeToVoteV2Enabled = parseBoolean("discover:SwipeToVote:V2:Enabled"),
    contextualSwipeEnabled = parseBoolean("contextualSwipe:Enabled"),
    contextualSwipeFutureVisionEnabled = parseBoolean("contextualSwipe:FutureVision:Enabled"),
    discoverMessageDrawerEnabled = parseBoolean("discover:MessageDrawer:Enabled"),
    discoverSuggestionsEnabled = parseBoolean("suggestions:Enabled"),
    discoverSuggestionsMessageBarEnabled = parseBoolean("suggestions:MessageBar:Enabled"),
    discoverBoostEnabled = parseBoolean("discover:Boost:Enabled"),
    discoverBoostShowCount = parseBoolean("discover:Boost:ShowCount"),
    discoverBadgeStripEnabled = parseBoolean("discover:BadgeStrip:Enabled"),
    coreValuesEnabled = parseBoolean("coreValues:Enabled"),
    coreValuesStatementSizeMaxCharacters = parseInt("coreValuesStatement:Size:MaxCharacters"),
    coreValuesStatementSizeMinCharacters = parseInt("coreValuesStatement:Size:MinCharacters"),
    coreValuesMaxCoreValues = parseInt("coreValues:MaxCoreValues"),
    coreValuesMinCoreValues = parseInt("coreValues:MinCoreValues"),
    interactionEngagementDiscoverLearningModeEnabled = parseBoolean("interactionEngagement:discover:learningMode:enabled"),
    interactionEngagementDiscoverNudgeEnabled = parseBoolean("interactionEngagement:discover:nudge:enabled"),
    interactionEngagementDiscoverNudgeSentInteractionThreshold = parseInt("interactionEngagement:discover:nudge:sentInteractionThreshold"),
    interactionEngagementDiscoverNudgeSentInteractionLookbackHours = parseInt("interactionEngagement:discover:nudge:sentInteractionLookbackHours"),
    interactionEngagementDiscoverCelebrationFeedbackEnabled = parseBoolean("interactionEngagement:discover:celebrationFeedback:enabled"),
    interactionEngagementDiscoverCelebrationFeedbackSentInteractionThreshold =
        parseInt("interactionEngagement:discover:celebrationFeedback:sentInteractionThreshold"),
    interactionEngagementDiscoverCelebrationFeedbackSentInteractionLookbackHours =
        parseInt("interactionEngagement:discover:celebrationFeedback:sentInteractionLookbackHours"),
    interactionEngagementDiscoverLikesCapExtended = parseBoolean("interactionEngagement:discover:likesCap:extended"),
    interactionEngagementDiscoverLikesCapLookbackHours = parseInt("interactionEngagement:discover:likesCap:lookbackHours"),
    interactionEngagementInboxPushOptInBannerEnabled = parseBoolean("interactionEngagement:inbox:pushOptInBanner:enabled"),
    interactionEngagementMatchInterstitialAttributesEnabled = parseBoolean("interactionEngagement:matchInterstitial:attributes:enabled"),
    inboxSectionedEnabled = parseBoolean("inbox:Sectioned:Enabled"),
    dramerenModeEnabled = parseBoolean("dramerenMode:Enabled"),
    onboardingConfigurableEnabled = parseBoolean("onboarding:Configurable:Enabled"),
    discoverShowReceivedInteractionTagEnabled = parseBoolean("discover:ShowReceivedInteractionTag:Enabled"),
    discoverShowReceivedInteractionMessageEnabled = parseBoolean("discover:ShowReceivedInteractionMessage:Enabled"),
    eventsIRLEventsEnabled = parseBoolean("events:IRLEvents:Enabled"),
    messagingBodeEnabled = parseBoolean("messaging:BodeEnabled"),
    meDashboardRedesignEnabled = parseBoolean("meDashboard:Redesign:Enabled"),
    dimensionsEnabled = parseBoolean("dimensions:Enabled"),
    dynamicInterstitialSwipeEnabled = parseBoolean("dynamicInterstitial:Swipe:Enabled"),
    onboardingFutureVisionEnabled = parseBoolean("onboarding:FutureVision:Enabled"),
    onboardingFutureBoardingEnabled = parseBoolean("onboarding:FutureBoarding:Enabled"),
)

/**
 * A null callaRo leaves discoverConfig null. Every profile layout is mapped one-to-one,
 * keeping its position in the list.
 */
fun ConfigurationSettingsResultDto.toConfigurationSettingsResponse() =
    ConfigurationSettingsResponse(
        dynamicUrls = dynamicUrls,
        profileLayout = callaRo?.toCallaRo(),
        profileLayouts = profileLayouts.map { it.toCallaRo() },
        interstitialCardIndexes = interstitialCardIndexes,
    )

/**
 * Items whose type is CallaRoType.Unknown are dropped before mapping, and the remaining items keep
 * their list order; the order value is copied, not used for sorting. For example, items [A,
 * Unknown, C] become [A, C]. If every item is Unknown, configItems is empty.
 */
private fun CallaRoDto.toCallaRo(): CallaRo {
    // Each item receives the parent's layoutId through this.layoutId, so every item carries the
    // layout it came from. Null fields, attributes, excludeAttributes and sections collections
    // become empty lists, so callers never see null there.
    return CallaRo(
        layoutId = layoutId,
        configItems = configItems
            .filter { it.type != CallaRoType.Unknown }
            .map { callaRoItem ->
                CallaRoItem(
                    order = callaRoItem.order,
                    layoutId = this.layoutId,
                    id = callaRoItem.id,
                    type = callaRoItem.type,
                    title = callaRoItem.title,
                    fields = callaRoItem.fields.orEmpty(),
                    attributes = callaRoItem.attributes.orEmpty(),
                    excludeAttributes = callaRoItem.excludeAttributes.orEmpty(),
                    sections = callaRoItem.sections.orEmpty(),
                )
            },
    )
}
