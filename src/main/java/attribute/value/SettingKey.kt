/*
 * Each entry's key repeats its constant name character for character, so the entry name and the
 * stored name agree for every entry. The store sees only the key. Renaming a constant while
 * keeping its key keeps old values readable, but editing a key string leaves values saved under
 * the old one unread.
 */
package attribute.value

/**
 * Keys of the stored settings (SettingsManager / UserSettingsManager); [key] is the stored name.
 */
enum class SettingKey(val key: String) {
    AdSwipeCount("AdSwipeCount"),
    PHOENIX_PHASE_0_ENABLED("PHOENIX_PHASE_0_ENABLED"),
    PHOENIX_PHASE_1_ENABLED("PHOENIX_PHASE_1_ENABLED"),
    PHOENIX_DYNAMIC_ENABLED("PHOENIX_DYNAMIC_ENABLED"),
    /**
     * Entries whose names start with DEV_ keep that prefix in their keys as well.
     */
    DEV_SETTINGS_VISIBLE_KEY("DEV_SETTINGS_VISIBLE_KEY"),
    DEV_DEFAULT_ENVIRONMENT("DEV_DEFAULT_ENVIRONMENT"),
    DEV_TRAILING_SALT_KEY("DEV_TRAILING_SALT_KEY"),
    DEV_AD_SOURCE_KEY("DEV_AD_SOURCE_KEY"),
    DEV_OPTIONS_SWIPES_KEY("DEV_OPTIONS_SWIPES_KEY"),
    DEV_EXPERIENCE_SWIPES_KEY("DEV_EXPERIENCE_SWIPES_KEY"),
    DEV_PAYMENT_PREF_KEY("DEV_PAYMENT_PREF_KEY"),
    DEV_INJECT_USER("DEV_INJECT_USER"),
    DEV_OPTIONS_SHOW_INDICATOR_KEY("DEV_OPTIONS_SHOW_INDICATOR_KEY"),
    LastKnownUserSubLevel("LastKnownUserSubLevel"),
    LastKnownDramerenModeSelected("LastKnownDramerenModeSelected"),
    /**
     * This key must keep its exact spelling, since stored values are found only under it.
     */
    LastKnowUserSelectedSwiperToggle("LastKnowUserSelectedSwiperToggle"),
    IsNewUserFromCompleteOnboarding("IsNewUserFromCompleteOnboarding"),
    AlreadyAnswerOnboardingSeekGender("AlreadyAnswerOnboardingSeekGender"),
    HasUpdatedRegXY("HasUpdatedRegXY"),
    PERSONALIZED_TOOLTIP_TIME_STAMP("PERSONALIZED_TOOLTIP_TIME_STAMP"),
    READ_RECEIPT_COUNTER_TAG("READ_RECEIPT_COUNTER_TAG"),
    InterstitialCardIndexes("InterstitialCardIndexes"),
    BoostRewardVideoEligible("BoostRewardVideoEligible"),
    SuperLikeRewardVideoEligible("SuperLikeRewardVideoEligible"),
    AppShareDownloadText("AppShareDownloadText"),
    AppShareUrl("AppShareUrl"),
    DISCOVERY_AD_SWIPE_PROGRESS("DISCOVERY_AD_SWIPE_PROGRESS"),
    CURRENTLY_SHOWN_INTERSTITIAL_NAME("CURRENTLY_SHOWN_INTERSTITIAL_NAME"),
}
