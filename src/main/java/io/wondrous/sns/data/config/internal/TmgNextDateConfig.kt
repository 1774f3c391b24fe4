/*
 * Exposes the next-date live mode's feature settings by resolving named remote experiments against
 * a ConfigContainer. Every property getter looks its experiments up again on each access, with no
 * caching, so two reads can differ if the container's values change. The grouped properties build
 * a new settings object on every read. The experiment definitions sit in the companion object,
 * each pairing a key with a default argument; getters call boolean ones through invoke, numeric,
 * string and list ones through resolveValue, and the single float one through getFloat. Several
 * keys feed more than one property, so changing one key can alter several settings objects at
 * once.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.BlindDateConfig
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.DateNightCoffeeReward
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.config.DateNightExtensionNote
import io.wondrous.sns.data.config.DateNightFaceVerification
import io.wondrous.sns.data.config.DateNightPrivateChatLimitation
import io.wondrous.sns.data.config.DateNightPromotionDialog
import io.wondrous.sns.data.config.DateNightTabAnimation
import io.wondrous.sns.data.config.DateNightUrsafe
import io.wondrous.sns.data.config.FaceObscureConfig
import io.wondrous.sns.data.config.LiveVideoButtons
import io.wondrous.sns.data.config.NextDateConfig
import io.wondrous.sns.data.config.NextDateLiveFeedConfig
import io.wondrous.sns.data.config.NextDateMarqueeConfig
import io.wondrous.sns.data.config.SkipLineConfig
import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.FloatExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.StringExperiment
import io.wondrous.sns.data.experiment.StringListExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant
import java.util.concurrent.TimeUnit

/**
 * The container is the only instance state; the experiment objects are shared companion values, so
 * instances differ only in which container they read.
 */
internal class TmgNextDateConfig(
    private val configContainer: ConfigContainer = EmptyConfigContainer()
) : NextDateConfig {
    override val enabled: Boolean
        get() = ENABLED(configContainer)

    override val isAnimatedCountdownTimerEnabled: Boolean
        get() = ANIMATED_COUNTDOWN_TIMER_ENABLED(configContainer)

    override val gameButtonVisible: Boolean
        get() = GAME_BUTTON_VISIBLE(configContainer)

    /**
     * Renames each "nextDate" entry to "nextDateSettings" before removing duplicates, so a list
     * that holds both names, or either name twice, yields a single entry. distinct keeps the first
     * occurrence and otherwise preserves order, so ["nextDate", "gift", "nextDateSettings"]
     * becomes ["nextDateSettings", "gift"]. The mapping must run before distinct, or a renamed
     * entry could sit beside an existing "nextDateSettings".
     */
    override val streamerButtons: List<String>
        get() = STREAMER_BUTTONS.resolveValue(configContainer).map { streamButton ->
            @Suppress("SpellCheckingInspection")
            if (streamButton == "nextDate") {
                "nextDateSettings"
            } else {
                streamButton
            }
        }.distinct()

    override val queueCountForViewerEnabled: Boolean
        get() = QUEUE_COUNT_FOR_VIEWER_ENABLED(configContainer)

    override val promptsEnabled: Boolean
        get() = PROMPTS_ENABLED(configContainer)

    override val nueDialogEnabled: Boolean
        get() = NEW_USER_EXPERIENCE_ENABLED(configContainer)

    override val hotHeaderEnabled: Boolean
        get() = HOT_HEADER_ENABLED(configContainer)

    override val decorateHotSectionItem: Boolean
        get() = DECORATE_HOT_SECTION_ITEM(configContainer)

    /**
     * Passed on as resolved; with the experiment's default this is an empty list.
     */
    override val loveOmeterAnimations: List<String>
        get() = LOVE_OMETER_FIRE_ANIMATIONS.resolveValue(configContainer)

    /**
     * Seconds with a default of 5, returned unconverted, unlike the prompts interval further down,
     * which is turned into milliseconds.
     */
    override val loadingTimeoutDurationSeconds: Int
        get() = LOADING_SPINNER_TIMEOUT_DURATION.resolveValue(configContainer)

    override val joinTooltipEnabled: Boolean
        get() = JOIN_TOOLTIP_ENABLED(configContainer)

    /**
     * Defaults to one day in minutes, 1440, which the experiment definition computes with
     * TimeUnit.DAYS.toMinutes(1).
     */
    override val joinTooltipIntervalInMinutes: Int
        get() = JOIN_TOOLTIP_INTERVAL_IN_MINUTES.resolveValue(configContainer)

    /**
     * Rebuilt on each read from two independent keys; the defaults give a disabled feature with a
     * minimum queue position of 4.
     */
    override val skipLineConfig: SkipLineConfig
        get() = SkipLineConfig(
            enabled = SKIP_LINE_ENABLED(configContainer),
            minParticipantPositionInQueue = SKIP_LINE_MIN_PARTICIPANT_POSITION_IN_QUEUE.resolveValue(configContainer)
        )

    override val deleteDateEnabled: Boolean
        get() = DELETE_DATE_ENABLED(configContainer)

    /**
     * Reads the host-settings gender key, whose name differs from the property's.
     */
    override val genderFilterEnabled: Boolean
        get() = HOST_SETTINGS_GENDER_ENABLED(configContainer)

    override val chooseRoundTimeEnabled: Boolean
        get() = CHOOSE_ROUND_TIME_ENABLED(configContainer)

    override val isUnlimitedPlayEnabled: Boolean
        get() = UNLIMITED_PLAY_ENABLED(configContainer)

    override val isUnlimitedPlayForNextedEnabled: Boolean
        get() = UNLIMITED_PLAY_FOR_NEXTED_ENABLED(configContainer)

    override val roundTimeDefaultButtonIndex: Int
        get() = ROUND_TIME_DEFAULT_BUTTON_INDEX.resolveValue(configContainer)

    /**
     * Combines five blind-date keys into one object. Its enabled field reads the same key as
     * marqueeConfig.isBlindDateEnabled, so the two always agree. Defaults: disabled, restart off,
     * 10 seconds unblurred, blur radius 30 and fade-out 30.
     */
    override val blindDateConfig: BlindDateConfig
        get() = BlindDateConfig(
            enabled = BLIND_DATE_ENABLED(configContainer),
            restartGameEnabled = BLIND_DATE_RESTART_GAME_ENABLED(configContainer),
            notBlurredSecondsInRound = BLIND_DATE_NOT_BLURRED_SECONDS_IN_ROUND.resolveValue(configContainer),
            blurRadius = BLIND_DATE_BLUR_RADIUS.resolveValue(configContainer),
            blurFadeOutDuration = BLIND_DATE_BLUR_FADE_OUT_TIME.resolveValue(configContainer)
        )

    /**
     * The elvis fallback repeats the experiment's own default string, so the property stays
     * non-null even when resolveValue yields null; both strings need to change together.
     */
    override val promptsTranslationsBaseUrl: String
        get() = PROMPTS_TRANSLATIONS_BASE_URL.resolveValue(configContainer)
            ?: "https://assets.cdn.example/next-date/prompts/"

    /**
     * toLong is required because TimeUnit.toMillis takes a Long. The default of 1440 minutes gives
     * 1440 × 60,000 = 86,400,000 ms, and any Int minute count times 60,000 still fits in a Long.
     */
    override val promptsUpdateIntervalInMillis: Long
        get() = TimeUnit.MINUTES.toMillis(PROMPTS_UPDATE_INTERVAL_IN_MINUTES.resolveValue(configContainer).toLong())

    /**
     * Builds the whole date-night tree on every access, reading every date-night key each time, so
     * repeated reads of different fields rebuild it repeatedly. enabled and paused are passed
     * separately here, whereas marqueeConfig folds them into one flag. The safety-practices URL
     * fallbacks mirror their experiments' defaults. moreDetailsUrl has no fallback and is passed
     * as resolved. coffeeReward.cardName turns its null default into an empty string.
     */
    override val dateNightConfig: DateNightConfig
        get() = DateNightConfig(
            enabled = DATE_NIGHT_ENABLED(configContainer),
            paused = DATE_NIGHT_PAUSED(configContainer),
            statusCheckIntervalInMinutes = DATE_NIGHT_STATUS_CHECK_INTERVAL_IN_MINUTES.resolveValue(configContainer),
            safetyPracticesUrl = DATE_NIGHT_SAFETY_PRACTICES_URL.resolveValue(configContainer)
                ?: "https://www.company.example/safety/",
            moreDetailsUrl = DATE_NIGHT_MORE_DETAILS_URL.resolveValue(configContainer),
            promotionalDialog = DateNightPromotionDialog(
                enabled = DATE_NIGHT_PROMOTIONAL_DIALOG_ENABLED(configContainer)
            ),
            privateChatLimitation = DateNightPrivateChatLimitation(
                enabled = DATE_NIGHT_PRIVATE_CHAT_LIMITATION_ENABLED(configContainer),
                renewalPeriodInDays = DATE_NIGHT_PRIVATE_CHAT_LIMITATION_RENEWAL_PERIOD_IN_DAYS.resolveValue(configContainer),
                maxDaysToShowExpDate = DATE_NIGHT_PRIVATE_CHAT_LIMITATION_MAX_DAYS_TO_SHOW_EXP_DATE.resolveValue(configContainer)
            ),
            liveTabAnimation = DateNightTabAnimation(
                enabled = DATE_NIGHT_LIVE_TAB_ANIMATION_ENABLED(configContainer),
                repeatCount = DATE_NIGHT_LIVE_TAB_ANIMATION_REPEAT_COUNT.resolveValue(configContainer)
            ),
            dateTabAnimation = DateNightTabAnimation(
                enabled = DATE_NIGHT_DATE_TAB_ANIMATION_ENABLED(configContainer),
                repeatCount = DATE_NIGHT_DATE_TAB_ANIMATION_REPEAT_COUNT.resolveValue(configContainer)
            ),
            ursafe = DateNightUrsafe(
                enabled = DATE_NIGHT_URSAFE_ENABLED(configContainer),
                safetyPracticesUrl = DATE_NIGHT_URSAFE_URL.resolveValue(configContainer)
                    ?: "https://ursafe.com/"
            ),
            coffeeReward = DateNightCoffeeReward(
                cardName = DATE_NIGHT_COFFEE_REWARD_CARD_NAME.resolveValue(configContainer) ?: "",
                placesToVisit = DATE_NIGHT_COFFEE_REWARD_PLACES_TO_VISIT.resolveValue(configContainer)
            ),
            faceVerification = DateNightFaceVerification(
                checkIntervalInMillis = DATE_NIGHT_FACE_VERIFICATION_CHECK_INTERVAL_IN_MILLIS.resolveValue(configContainer),
                repeatCount = DATE_NIGHT_FACE_VERIFICATION_REPEAT_COUNT.resolveValue(configContainer)
            ),
            extensionNote = DateNightExtensionNote(
                enabled = DATE_NIGHT_EXTENSION_NOTE_ENABLED(configContainer),
                copy = DATE_NIGHT_EXTENSION_NOTE_COPY.resolveValue(configContainer)
            )
        )

    /**
     * Defaults leave obscuring off, with both frame thresholds, the face percentage and the blur
     * radius at 0. The face-percentage threshold is the only Float setting in this class and is
     * read through getFloat rather than resolveValue.
     */
    override val faceObscureConfig: FaceObscureConfig
        get() = FaceObscureConfig(
            enabled = OBSCURE_ENABLED(configContainer),
            enabledForJuniorStreamerLevel = OBSCURE_ENABLED_FOR_JUNIOR_STREAMER_LEVEL(configContainer),
            enabledForJuniorViewerLevel = OBSCURE_ENABLED_FOR_JUNIOR_VIEWER_LEVEL(configContainer),
            initialFramesCountThreshold = OBSCURE_INITIAL_FRAMES_COUNT_THRESHOLD.resolveValue(configContainer),
            numberOfAllowedFramesWithoutFace = OBSCURE_NUMBER_OF_ALLOWED_FRAMES_WITHOUT_FACE.resolveValue(configContainer),
            minimumFacePercentageInFrame = OBSCURE_MINIMUM_FACE_PERCENTAGE_IN_FRAME.getFloat(configContainer),
            blurRadius = OBSCURE_BLUR_RADIUS.resolveValue(configContainer)
        )

    /**
     * Shares MARQUEE_MIN_COUNT, MARQUEE_SIZE and MERGE_NEAR_ME_TO_HOT with marqueeConfig, so
     * tuning those keys changes this feed config too. Its distance limit comes from
     * MAX_DISTANCE_FOR_HOT_KM (default 50) rather than the marquee's own key (default 8).
     */
    override val liveFeedConfig: NextDateLiveFeedConfig
        get() = NextDateLiveFeedConfig(
            mergeNearMeToHot = MERGE_NEAR_ME_TO_HOT(configContainer),
            minCount = MARQUEE_MIN_COUNT.resolveValue(configContainer),
            size = MARQUEE_SIZE.resolveValue(configContainer),
            showDistanceBadge = DISPLAY_DISTANCE_ON_HOT_ENABLED(configContainer),
            maxDistance = MAX_DISTANCE_FOR_HOT_KM.resolveValue(configContainer)
        )

    /**
     * isDateNightEnabled is true only when date night is enabled and not paused. enabled=true with
     * paused=false gives true, and enabled=true with paused=true gives false. When enabled is
     * false the result is false without reading the paused key, because && short-circuits. The
     * distance-display flag comes from an experiment that TmgLiveConfig owns, so this field
     * follows that experiment rather than a next-date key.
     */
    override val marqueeConfig: NextDateMarqueeConfig
        get() = NextDateMarqueeConfig(
            enabled = MARQUEE_ENABLED(configContainer),
            minCount = MARQUEE_MIN_COUNT.resolveValue(configContainer),
            size = MARQUEE_SIZE.resolveValue(configContainer),
            displaySize = MARQUEE_DISPLAY_SIZE.resolveValue(configContainer),
            maxDistanceKm = MARQUEE_MAXIMUM_DISTANCE_KM.resolveValue(configContainer),
            mergeNearMeToHot = MERGE_NEAR_ME_TO_HOT(configContainer),
            isBlindDateEnabled = BLIND_DATE_ENABLED(configContainer),
            isDateNightEnabled = DATE_NIGHT_ENABLED(configContainer) && !DATE_NIGHT_PAUSED(configContainer),
            isStreamerAgeEnabled = MARQUEE_STREAMER_AGE_ENABLED(configContainer),
            decorationEnabled = DECORATE_MARQUEE_SECTION_ITEM(configContainer),
            isDistanceDisplayEnabled = TmgLiveConfig.distanceDisplayExperiment.isEnabled(configContainer)
        )

    /**
     * These definitions are created once with the class and shared by every instance. Each pairs a
     * remote key string with a default argument, and the key strings must match the remote
     * configuration exactly for a value to be picked up.
     */
    companion object {

        // Every BooleanExperiment below receives this same default variant, so changing it changes
        // the default of every boolean flag in this class at once.
        private val variant = BooleanVariant.OFF

        private val ENABLED = BooleanExperiment.create("live.nextDate.enabled", variant)

        private val ANIMATED_COUNTDOWN_TIMER_ENABLED = BooleanExperiment.create("live.nextDate.animatedCountdownTimerEnabled", variant)

        private val GAME_BUTTON_VISIBLE = BooleanExperiment.create("live.nextDate.gameButtonVisible", variant)

        // The default order comes from LiveVideoButtons. The streamerButtons getter renames and
        // deduplicates whatever list this yields, the default included.
        private val STREAMER_BUTTONS = StringListExperiment.ofList("live.nextDate.streamerButtons", LiveVideoButtons.NEXT_DATE_STREAMER_BUTTONS_DEFAULT_SORT)

        private val QUEUE_COUNT_FOR_VIEWER_ENABLED = BooleanExperiment.create("live.nextDate.queueCountForViewerEnabled", variant)

        private val PROMPTS_ENABLED = BooleanExperiment.create("live.nextDate.promptsEnabled", variant)

        private val NEW_USER_EXPERIENCE_ENABLED = BooleanExperiment.create("live.nextDate.newUserExperienceEnabled", variant)

        private val HOT_HEADER_ENABLED = BooleanExperiment.create("live.nextDate.hotHeaderEnabled", variant)

        private val DECORATE_HOT_SECTION_ITEM = BooleanExperiment.create("live.nextDate.decorateHotSectionItem", variant)

        private val LOVE_OMETER_FIRE_ANIMATIONS = StringListExperiment.ofList("live.nextDate.loveOmeterFireAnimations", emptyList())

        private val LOADING_SPINNER_TIMEOUT_DURATION = IntegerExperiment.ofInt("live.nextDate.loadingSpinnerTimeoutDuration", 5)

        private val JOIN_TOOLTIP_ENABLED = BooleanExperiment.create("live.nextDate.joinTooltipEnabled", variant)

        // One day as 1440 minutes, so the toInt conversion loses nothing.
        private val JOIN_TOOLTIP_INTERVAL_IN_MINUTES = IntegerExperiment.ofInt("live.nextDate.joinTooltipIntervalInMinutes", TimeUnit.DAYS.toMinutes(1).toInt())

        private val SKIP_LINE_ENABLED = BooleanExperiment.create("live.nextDate.skipLine.enabled", variant)

        private val SKIP_LINE_MIN_PARTICIPANT_POSITION_IN_QUEUE = IntegerExperiment.ofInt("live.nextDate.skipLine.minParticipantPositionInQueue", 4)

        private val DELETE_DATE_ENABLED = BooleanExperiment.create("live.nextDate.deleteDateEnabled", variant)

        private val HOST_SETTINGS_GENDER_ENABLED = BooleanExperiment.create("live.nextDate.hostSettings.gender.enabled", variant)

        private val CHOOSE_ROUND_TIME_ENABLED = BooleanExperiment.create("live.nextDate.chooseRoundTimeEnabled", variant)

        private val UNLIMITED_PLAY_ENABLED = BooleanExperiment.create("live.nextDate.unlimitedPlayEnabled", variant)

        private val UNLIMITED_PLAY_FOR_NEXTED_ENABLED = BooleanExperiment.create("live.nextDate.unlimitedPlayForNextedEnabled", variant)

        private val ROUND_TIME_DEFAULT_BUTTON_INDEX = IntegerExperiment.ofInt("live.nextDate.roundTimeDefaultButtonIndex", 1)

        private val BLIND_DATE_ENABLED = BooleanExperiment.create("live.nextDate.blindDate.enabled", variant)

        private val BLIND_DATE_RESTART_GAME_ENABLED = BooleanExperiment.create("live.nextDate.blindDate.restartGameEnabled", variant)

        private val BLIND_DATE_NOT_BLURRED_SECONDS_IN_ROUND = IntegerExperiment.ofInt("live.nextDate.blindDate.notBlurredSecondsInRound", 10)

        private val BLIND_DATE_BLUR_RADIUS = IntegerExperiment.ofInt("live.nextDate.blindDate.blurRadius", 30)

        private val BLIND_DATE_BLUR_FADE_OUT_TIME = IntegerExperiment.ofInt("live.nextDate.blindDate.blurFadeOutTime", 30)

        private val PROMPTS_TRANSLATIONS_BASE_URL = StringExperiment.ofString("live.nextDate.promptsTranslationsBaseUrl", "https://assets.cdn.example/next-date/prompts/")

        // The same one-day default as the join tooltip, later turned into milliseconds by
        // promptsUpdateIntervalInMillis.
        private val PROMPTS_UPDATE_INTERVAL_IN_MINUTES = IntegerExperiment.ofInt("live.nextDate.promptsUpdateIntervalInMinutes", TimeUnit.DAYS.toMinutes(1).toInt())

        private val DATE_NIGHT_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.enabled", variant)

        private val DATE_NIGHT_PAUSED = BooleanExperiment.create("live.nextDate.dateNight.paused", variant)

        // Default 30 minutes, handed to DateNightConfig without conversion.
        private val DATE_NIGHT_STATUS_CHECK_INTERVAL_IN_MINUTES = IntegerExperiment.ofInt("live.nextDate.dateNight.statusCheckIntervalInMinutes", 30)

        private val DATE_NIGHT_SAFETY_PRACTICES_URL = StringExperiment.ofString("live.nextDate.dateNight.safetyPracticesUrl", "https://www.company.example/safety/")

        private val DATE_NIGHT_PROMOTIONAL_DIALOG_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.promotionalDialog.enabled", variant)

        private val DATE_NIGHT_LIVE_TAB_ANIMATION_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.liveTabAnimation.enabled", variant)

        private val DATE_NIGHT_LIVE_TAB_ANIMATION_REPEAT_COUNT = IntegerExperiment.ofInt("live.nextDate.dateNight.liveTabAnimation.repeatCount", 5)

        private val DATE_NIGHT_DATE_TAB_ANIMATION_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.dateTabAnimation.enabled", variant)

        private val DATE_NIGHT_DATE_TAB_ANIMATION_REPEAT_COUNT = IntegerExperiment.ofInt("live.nextDate.dateNight.dateTabAnimation.repeatCount", 3)

        private val DATE_NIGHT_PRIVATE_CHAT_LIMITATION_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.privateChatLimitation.enabled", variant)

        private val DATE_NIGHT_PRIVATE_CHAT_LIMITATION_RENEWAL_PERIOD_IN_DAYS = IntegerExperiment.ofInt("live.nextDate.dateNight.privateChatLimitation.renewalPeriodInDays", 14)

        private val DATE_NIGHT_PRIVATE_CHAT_LIMITATION_MAX_DAYS_TO_SHOW_EXP_DATE = IntegerExperiment.ofInt("live.nextDate.dateNight.privateChatLimitation.maxDaysToShowExpDate", 4)

        // An empty-string default and no fallback in the getter, unlike the other two date-night
        // URLs.
        private val DATE_NIGHT_MORE_DETAILS_URL = StringExperiment.ofString("live.nextDate.dateNight.moreDetailsUrl", "")

        private val DATE_NIGHT_URSAFE_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.ursafe.enabled", variant)

        private val DATE_NIGHT_URSAFE_URL = StringExperiment.ofString("live.nextDate.dateNight.ursafe.url", "https://ursafe.com/")

        // The only experiment here given an explicit null default; the getter's elvis turns that
        // into an empty card name.
        private val DATE_NIGHT_COFFEE_REWARD_CARD_NAME = StringExperiment.ofString("live.nextDate.dateNight.coffeeRewardCard.cardName", null)

        private val DATE_NIGHT_COFFEE_REWARD_PLACES_TO_VISIT = StringListExperiment.ofList("live.nextDate.dateNight.coffeeRewardCard.placesToVisit", emptyList())

        // Already in milliseconds, so the getter passes it through without TimeUnit conversion;
        // the default is 1000, alongside a repeat count of 10.
        private val DATE_NIGHT_FACE_VERIFICATION_CHECK_INTERVAL_IN_MILLIS = IntegerExperiment.ofInt("live.nextDate.dateNight.faceVerification.checkIntervalInMillis", 1000)

        private val DATE_NIGHT_FACE_VERIFICATION_REPEAT_COUNT = IntegerExperiment.ofInt("live.nextDate.dateNight.faceVerification.repeatCount", 10)

        private val DATE_NIGHT_EXTENSION_NOTE_ENABLED = BooleanExperiment.create("live.nextDate.dateNight.extensionNote.enabled", variant)

        // Created without a default argument, so its fallback is whatever
        // StringExperiment.ofString supplies; the getter passes the result on untouched.
        private val DATE_NIGHT_EXTENSION_NOTE_COPY = StringExperiment.ofString("live.nextDate.dateNight.extensionNote.copy")

        private val OBSCURE_ENABLED = BooleanExperiment.create("live.nextDate.obscure.enabled", variant)

        private val OBSCURE_ENABLED_FOR_JUNIOR_STREAMER_LEVEL = BooleanExperiment.create("live.nextDate.obscure.enabledForJuniorStreamerLevel", variant)

        private val OBSCURE_ENABLED_FOR_JUNIOR_VIEWER_LEVEL = BooleanExperiment.create("live.nextDate.obscure.enabledForJuniorViewerLevel", variant)

        private val OBSCURE_INITIAL_FRAMES_COUNT_THRESHOLD = IntegerExperiment.ofInt("live.nextDate.obscure.initialFramesCountThreshold", 0)

        private val OBSCURE_NUMBER_OF_ALLOWED_FRAMES_WITHOUT_FACE = IntegerExperiment.ofInt("live.nextDate.obscure.numberOfAllowedFramesWithoutFace", 0)

        // Default 0.0f. It needs FloatExperiment and getFloat, where the other numeric settings
        // use IntegerExperiment and resolveValue.
        private val OBSCURE_MINIMUM_FACE_PERCENTAGE_IN_FRAME = FloatExperiment.ofFloat("live.nextDate.obscure.minimumFacePercentageInFrame", 0.0f)

        private val OBSCURE_BLUR_RADIUS = IntegerExperiment.ofInt("live.nextDate.obscure.blurRadius", 0)

        // The marquee keys use their own prefix. DECORATE_MARQUEE_SECTION_ITEM and
        // MERGE_NEAR_ME_TO_HOT also feed the marquee but stay under live.nextDate.
        private val MARQUEE_ENABLED = BooleanExperiment.create("live.marqueeActiveNextDateBroadcasts.enabled", variant)

        // Read by both marqueeConfig.size and liveFeedConfig.size.
        private val MARQUEE_SIZE = IntegerExperiment.ofInt("live.marqueeActiveNextDateBroadcasts.size", 10)

        // Read by both marqueeConfig.minCount and liveFeedConfig.minCount.
        private val MARQUEE_MIN_COUNT = IntegerExperiment.ofInt("live.marqueeActiveNextDateBroadcasts.minCount", 3)

        // Default 8 km, used only by marqueeConfig; the hot feed takes its limit from
        // MAX_DISTANCE_FOR_HOT_KM.
        private val MARQUEE_MAXIMUM_DISTANCE_KM = IntegerExperiment.ofInt("live.marqueeActiveNextDateBroadcasts.maximumDistanceKM", 8)

        private val MARQUEE_DISPLAY_SIZE = IntegerExperiment.ofInt("live.marqueeActiveNextDateBroadcasts.displaySize", 110)

        private val MARQUEE_STREAMER_AGE_ENABLED = BooleanExperiment.create("live.marqueeActiveNextDateBroadcasts.streamerAgeEnabled", variant)

        private val DECORATE_MARQUEE_SECTION_ITEM = BooleanExperiment.create("live.nextDate.decorateMarqueeSectionItem", variant)

        // Feeds the mergeNearMeToHot field of both liveFeedConfig and marqueeConfig.
        private val MERGE_NEAR_ME_TO_HOT = BooleanExperiment.create("live.nextDate.mergeNearMeToHot", variant)

        private val DISPLAY_DISTANCE_ON_HOT_ENABLED = BooleanExperiment.create("live.nextDate.displayDistanceOnHotEnabled", variant)

        // Default 50 km, read only by liveFeedConfig.maxDistance.
        private val MAX_DISTANCE_FOR_HOT_KM = IntegerExperiment.ofInt("live.nextDate.maxDistanceForHotKM", 50)
    }
}
