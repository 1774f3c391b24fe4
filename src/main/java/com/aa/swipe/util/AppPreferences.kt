/*
 * Keeps the app's small per-user and per-device flags, counters, timestamps and strings in Android
 * SharedPreferences. An instance opens about a dozen named preference files when it is built, and
 * each setter and getter pair writes and reads one key in one of those files. Most keys get the id
 * from SessionStore.getUserId() appended on every call, so one instance follows whichever user is
 * signed in, while unsuffixed keys are shared by every account on the device. Writes use apply(),
 * except for two tutorial setters that use commit(). The companion lets code that holds only a
 * Context clear the foreground flag or wipe the rewind file.
 */
package com.aa.swipe.util

import android.content.Context
import android.content.SharedPreferences
import com.elvodex.network.id.SessionStore
import java.util.Date

/**
 * The Context is used only by the field initializers below to open the preference files, and no
 * field keeps it. userIdProvider is asked for the user id on every per-user read and write and the
 * id is never cached, so a change of signed-in user takes effect on the next call without
 * rebuilding this object.
 */
class AppPreferences(context: Context, private val userIdProvider: SessionStore) {

    /**
     * Key names and file names live here so that the two static helpers, which run without an
     * instance, use the same strings as the instance accessors.
     */
    companion object {

        /**
         * These three keys sit in the rewind file with no user id suffix. Each holds one value for
         * whoever is signed in, and clearRewindPreferences wipes all three together.
         */
        private const val prefsRewindUser = "rewindUser"
        private const val prefsCachedSelfUser = "cachedSelfUser"
        private const val prefsFirstLaunchTimestamp = "firstLaunchTimestamp"

        /**
         * Names the file behind appCommonPreferences, which holds most per-user keys. It is
         * public, so setAppBackgrounded in the companion can open the same file from a bare
         * Context.
         */
        const val APP_COMMON_PREFS_FILE = "appCommonPrefsFile"

        /**
         * Names the file behind the prefs field. It holds the rewind user, the cached self user,
         * the first launch time and the per-user rewind counters, and clearRewindPreferences
         * empties all of it at once.
         */
        const val REWIND_PREFS_FILE = "rewindUserDataPrefsFile"

        /**
         * Names the file for the no-swipe counter. Its entries are keyed by the bare user id, so
         * it holds one Int per user.
         */
        const val SWIPE_NO_COUNT_REACHED_FIVE_FILE = "swipeNoCountReachesFiveFile"

        /**
         * Names the file for the ten-swipe counter, which is likewise keyed by the bare user id.
         */
        const val SWIPE_COUNT_REACHED_TEN_FILE = "swipeCountReachedTenFile"

        /**
         * The four elite dialog flags that start here are stored in the ELITE_DIALOG_IN_ACTIVE
         * file, not the common file, and each is suffixed with the user id. That same file also
         * holds a Long keyed by the user id alone.
         */
        private const val prefsEliteDialogTimeStampActive = "eliteTimeStampActive"

        private const val prefsEliteDialogDayTwoActive = "eliteDayTwoActive"

        private const val prefsEliteDialogDayFourActive = "eliteDayFourActive"

        private const val prefsEliteDialogDayTenActive = "eliteDayTenActive"

        private const val prefsCovidChoiceAnswered = "covidChoiceAnswered"

        private const val prefsCovidTwoDayTimeStamp = "covidTwoDayTimeStamp"

        private const val prefsCovidSevenDayTimeStamp = "covidSevenDayTimeStamp"

        private const val prefsCovidPermanantlyOptedOut = "covidPermanentlyOptedOut"

        private const val prefsBlkFeedbackPermanantlyOptedOut = "blkFeedbackPermanentlyOptedOut"

        private const val prefsBlkFeedbackPresentationCount = "blkFeedbackPresentationCount"

        private const val prefsBlkFeedbackTimeStampSet = "blkFeedbackTimeStampSet"

        /**
         * The search distance keys go through setBooleanForKey and getBooleanOrDefault, which add
         * the user id suffix.
         */
        private const val prefsSearchDistanceTimeStampActive = "searchDistanceTimeStampActive"

        private const val prefsSearchDistanceInterrupterSeen = "searchDistanceInterrupterSeen"

        private const val prefsSearchDistanceNotSeen = "searchDistanceNotSeen"

        private const val prefsBlkBMOptOutDateTime = "prefsBlkBMOptOutDateTime"

        private const val prefsBlkBMFirstTimeShown = "prefsBlkBMFirstTimeShown"

        private const val prefsBlkBMPresentationCount = "blkBMPresentationCount"

        private const val prefsProfileIntroTimeStamp = "profileIntroTimeStamp"

        private const val prefsProfileFirstShown = "prefsProfileFirstShown"

        private const val prefsProfileSecondShown = "prefsProfileSecondShown"

        private const val prefsFilterInterstitialFirstShown = "prefsFilterInterstitialFirstShown"

        private const val prefsFilterInterstitialSecondShown = "prefsFilterInterstitialSecondShown"

        private const val prefsFilterInterstitialAccepted = "prefsFilterInterstitialAccepted"

        private const val prefsFilterInterstitialTimestamp = "prefsFilterInterstitialTimestamp"

        private const val prefsProfileIntroUpdated = "profileIntroUpdated"

        /**
         * This key has no setter of its own. setSearchDistanceTimeStampActive(true) writes it, and
         * getNewUserLoginTimestamp reads it back.
         */
        private const val prefsNewUserLoginTimestamp = "newUserLoginTimestamp"

        private const val prefsHasViewedCMP = "hasViewedCMP"

        private const val prefsEmailRecoveryLastSeen = "prefsEmailRecoveryLastSeen"

        private const val prefsPopularLikesTimestamp = "prefsPopularLikesTimestamp"

        private const val prefsStickerInterstitialFirstShown = "prefsStickerInterstitialFirstShown"

        private const val prefsAlreadyShownUSDIntro = "prefsAlreadyShownUSDIntro"

        private const val prefsStickerInterstitialSecondShown = "prefsStickerInterstitialSecondShown"

        private const val prefsStickerInterstitialAccepted = "prefsStickerInterstitialAccepted"

        private const val prefsStickerInterstitialTimestamp = "prefsStickerInterstitialTimestamp"

        private const val prefsSentD7RetainedEvent = "prefsSentD7RetainedEvent"

        private const val prefsSentD7ActiveUserEvent = "prefsSentD7ActiveUserEvent"

        private const val prefsNextHappyHourDisplay = "prefsNextHappyHourDisplay"

        private const val prefsGalteRexPresentationCount = "prefsGalteRexPresentationCount"

        private const val prefsLikeUpgradePresentationCount = "prefsLikeUpgradePresentationCount"

        private const val prefsGalteRexTooltipCount = "prefsGalteRexTooltipCount"

        /**
         * The stored key string differs from this constant's name. Devices hold the string, so
         * renaming the string, and not the constant, would strand values that were already saved.
         */
        private const val prefsAlreadyShownSwiperSocialTutorial = "alreadyShownSwiperYuzuTutorial"

        private const val prefsSwlyPopupTimeStamp = "prefsSwlyPopupTimeStamp"

        private const val prefsSwlyPopupPresentationCount = "prefsSwlyPopupPresentationCount"

        private const val prefsSwlyFiltersSelectedCategory = "prefsSwlyFiltersSelectedCategory"

        private const val prefsSwipeConfigLayoutId = "prefsSwipeConfigLayoutId"

        private const val prefsAlreadyRequestedRecordPermission = "prefsAlreadyRequestedRecordPermission"

        private const val prefsAlreadyRequestedStoragePermission = "prefsAlreadyRequestedStoragePermission"

        private const val prefsSpotlightTabLastVisited = "prefsSpotlightTabLastVisited"

        private const val prefsSpotlightFirstVisit = "prefsSpotlightFirstVisit"

        private const val prefsWaitingOnSelfieVerificationResponse ="prefsWaitingOnSelfieVerificationResponse"

        private const val prefsHasSeenSelfieUnderReview ="prefsHasSeenSelfieUnderReview"

        private const val prefsWaitingOnSelfieVerificationResponseTimestamp ="prefsWaitingOnSelfieVerificationResponseTimestamp"

        /**
         * This key is device-wide with no user suffix and is written from two places:
         * setAppForegrounded on an instance and setAppBackgrounded in the companion.
         */
        private const val prefsAppForegrounded ="prefsAppForegrounded"

        private const val prefsAlreadyDisplayedUpsell ="prefsAlreadyDisplayedUpsell"

        private const val prefsAlreadyDisplayedSocial ="prefsAlreadyDisplayedSocial"

        private const val prefsShouldDisplaySocialEducationInterstitial ="prefsShouldDisplaySocialEducationInterstitial"

        private const val prefsUserAnsweredIntentFromOnboarding ="prefsUserAnsweredIntentFromOnboarding"

        private const val prefsSelfieVerificationInterstitialCount ="prefsSelfieVerificationInterstitialCount"

        private const val prefsSelfieVerificationInterstitialAccepted ="prefsSelfieVerificationInterstitialAccepted"

        private const val prefsSelfieVerificationInterstitialTimestamp ="prefsSelfieVerificationInterstitialTimestamp"

        private const val prefsUserSignUpDate ="prefsUserSignUpDate"

        private const val prefsHasClickedUSDCommunityButton ="prefsHasClickedUSDCommunityButton"

        private const val prefsLegalDocumentVersion ="prefsLegalDocumentVersion"

        private const val prefsSwlyAlcTimerEndDate ="prefsSwlyAlcTimerEndDate"

        /**
         * This key string and the next one are shorter than their constant names, and the strings
         * are what stay on the device.
         */
        private const val prefsStreaksIntroInterstitialShown ="prefsStreaksIntroShown"

        private const val prefsStreaksIntroInterstitialCompleted ="prefsStreaksIntroCompleted"

        private const val prefsOnboardingUserNotFinished ="prefsOnboardingUserNotFinished"

        private const val prefsUsersSwipedOutsideOfSwiper ="prefsUsersSwipedOutsideOfSwiper"

        private const val prefsIsNewUserOnBoarding ="prefsIsNewUserOnBoarding"

        private const val prefsEmailVerificationCount ="prefsEmailVerificationPresentationCount"

        private const val prefsEmailVerificationCompleted ="prefsEmailVerificationCompleted"

        private const val prefsEmailVerificationSkippable ="prefsEmailVerificationSkippable"

        private const val prefsRequiresTwoFactorAuth ="prefsRequiresTwoFactorAuth"

        /**
         * This key is device-wide in the appLevel file. Unlike prefsRequiresTwoFactorAuth beside
         * it, it never gets a user id suffix.
         */
        private const val prefsIsGoogleAuthenticated = "prefsIsGoogleAuthenticated"

        /**
         * Holds a per-user Long. isOnboardingFaceCheckRecent compares it with
         * System.currentTimeMillis(), so callers are expected to store milliseconds since the
         * epoch.
         */
        private const val prefsOnboardingFaceCheckCompleted = "prefsOnboardingFaceCheckCompleted"

        /**
         * Names the file opened as prefsMinder. This class only reads the login token key from it
         * and removes that key.
         */
        const val MINDER_PREFS_FILE = "com.minderapps.minder_preferences"

        /**
         * This name doubles as the file behind prefsAppLevel, which holds the Google sign-in flag,
         * the new-user onboarding flag and the per-user two-factor flags.
         */
        const val APP_LEVEL = "appLevel"

        /**
         * This key is read from MINDER_PREFS_FILE with no user id suffix. This class reads and
         * removes it but never writes it.
         */
        private const val prefsSalamsLoginToken = "SalamsLoginToken"

        private const val prefsEmailVerificationReturningToCaptureEmail = "prefsEmailVerificationReturningToCaptureEmail"

        private const val prefsHasAcceptedWelcomeRules = "prefsHasAcceptedWelcomeRules"

        private const val prefsDordaRiaInterstitialFirstTimeShown = "prefsDordaRiaInterstitialFirstTimeShown"

        private const val prefsDordaRiaInterstitialSecondTimeShown = "prefsDordaRiaInterstitialSecondTimeShown"

        private const val prefsDordaRiaInterstitialThirdTimeShown = "prefsDordaRiaInterstitialThirdTimeShown"

        private const val prefsPushOptInInterstitialShown = "prefsPushOptInInterstitialShown"

        private const val prefsDordaRiaInterstitialTimeStamp = "prefsDordaRiaInterstitialTimeStamp"

        private const val prefsGenderFilterInterstitialShown = "prefsGenderFilterInterstitialShown"

        private const val prefsReactionInterstitialShown = "prefsReactionInterstitialShown"

        private const val prefsReactionWelcomeToastShown = "prefsReactionWelcomeToastShown"

        private const val prefsReactionInterstitialTimestamp = "prefsReactionInterstitialTimestamp"

        private const val prefsHasShownEvveTraOnboarding = "prefsHasShownEvveTraOnboarding"

        private const val prefsCommunityOptInOnboardingCompletedAt = "prefsCommunityOptInOnboardingCompletedAt"

        private const val prefsCommunityOptInSessionCount = "prefsCommunityOptInSessionCount"

        private const val prefsCommunityOptInInterstitialShown = "prefsCommunityOptInInterstitialShown"

        private const val prefsCaptureAgeAssuranceShown = "prefsCaptureAgeAssuranceShown"

        private const val prefsIxriLinInterstitialDismissed = "prefsIxriLinInterstitialDismissed"

        private const val prefsFutureVisionInterstitialDismissed = "prefsFutureVisionInterstitialDismissed"

        /**
         * The value under this key is a comma-joined list of Long values. See
         * getAlcDiscountsInterstitialDisplayTimestamps for how it is parsed.
         */
        private const val prefAlcDiscountsInterstitialDisplayTimestampsJson = "prefAlcDiscountsInterstitialDisplayTimestampsJson"

        private const val prefsPhoenixIntroShown = "prefsPhoenixIntroShown"

        private const val prefsPhoenixIntroSizzleReelShown = "prefsPhoenixIntroSizzleReelShown"

        /**
         * The three tutorial keys that start here carry no user id suffix. Once set, they hold for
         * every account that signs in on the device.
         */
        private const val prefsHasSeenPhotoTutorial = "hasSeenPhotoTutorial"

        private const val prefsHasSeenContextualSwipePhotoTutorial = "hasSeenContextualSwipePhotoTutorial"

        private const val prefsHasSeenSwipeTutorial = "hasSeenSwipeTutorial"


        const val SEE_WHO_LIKED_YOU_ACTIVE = "seeWhoLikedYouFeatureActive"

        /**
         * This constant and the dialog, boost and rewind constants after it name whole preference
         * files that the fields below open, not keys inside a file.
         */
        const val SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP = "seeWhoLikedYouTimeStamp"

        const val SEE_WHO_LIKED_YOU_REVEALED = "seeWhoLikedYouRevealed"

        const val ELITE_DIALOG_IN_ACTIVE = "eliteDialogInactive"

        const val VALENTINES_DIALOG_IN_ACTIVE = "valentinesDialogInactive"

        const val BOOST_DIALOG_IN_ACTIVE = "boostDialogInactive"

        const val BOOST_SESSION_ID = "boostSessionId"

        const val BOOST_ICON_ONCE_ACTIVE = "boostIconOnceActive"

        const val REWIND_ICON_ONCE_ACTIVE = "rewindIconOnceActive"

        /**
         * Holds a per-user onboarding step Int, which reads 0 until the first save.
         */
        private const val prefsCurrentOnboardingStep = "currentOnboardingStep"

        /**
         * The banner keys are suffixed with the user id when used. The dismissal time is stored as
         * a Long, and the like-sent timestamps are kept as a single String whose format the caller
         * chooses.
         */
        private const val prefsDiscoveryEncouragementBannerDismissedAt =
            "discoveryEncouragementBannerDismissedAt"

        private const val prefsDiscoveryEncouragementBannerSessionsTodayCount =
            "discoveryEncouragementBannerSessionsTodayCount"
        private const val prefsDiscoveryEncouragementBannerSessionsTodayDateMillis =
            "discoveryEncouragementBannerSessionsTodayDateMillis"
        private const val prefsDiscoveryEncouragementBannerLastLikeSentAt =
            "discoveryEncouragementBannerLastLikeSentAt"
        private const val prefsDiscoveryEncouragementBannerLikeSentTimestamps =
            "discoveryEncouragementBannerLikeSentTimestamps"

        private const val prefsDramerenModeOptedIn = "prefsDramerenModeOptedIn"

        private const val prefsDramerenModeCrmPushInterstitialPending = "prefsDramerenModeCrmPushInterstitialPending"

        private const val prefsDramerenModeWarningDrawerPending = "prefsDramerenModeWarningDrawerPending"

        private const val prefsLastKnownDramerenModeSelected = "prefsLastKnownDramerenModeSelected"

        private const val prefsLearningModeDrawerAutoShown = "prefsLearningModeDrawerAutoShown"

        private const val prefsLearningModeLikesRemaining = "prefsLearningModeLikesRemaining"

        private const val prefsLearningModeTotalLikesRequired = "prefsLearningModeTotalLikesRequired"

        /**
         * The sentinel -1 is returned by the two learning-mode count getters when nothing is
         * stored, so callers can tell "never set" from a real count of 0. It is public so callers
         * can compare against it.
         */
        const val LEARNING_MODE_LIKES_REMAINING_UNSET = -1

        private const val prefsLearningModeInitialLikesRemaining = "prefsLearningModeInitialLikesRemaining"

        private const val prefsDramerenModeNoThanksTimestamp = "prefsDramerenModeNoThanksTimestamp"

        private const val prefsDramerenModeTooltipLastShownAt = "prefsDramerenModeTooltipLastShownAt"

        private const val prefsCelebrationFeedbackToastLastShownAt = "celebrationFeedbackToastLastShownAt"

        private const val prefsBouncerToastLastShownAt = "bouncerToastLastShownAt"

        private const val prefsHasSeenMercuryBriravikV2 = "prefsHasSeenMercuryCoregistrationV2"

        private const val prefsBodeOnboardingPhotosPending = "prefsBodeOnboardingPhotosPending"

        private const val prefsPushNotificationOptInBannerDismissedAt = "prefsPushNotificationOptInBannerDismissedAt"

        private const val prefsPushNotificationOptInBannerDismissCount = "prefsPushNotificationOptInBannerDismissCount"

        private const val prefsPushNotificationOptInSuccessToastPending = "prefsPushNotificationOptInSuccessToastPending"

        private const val prefsProfileCompletionToastPending = "prefsProfileCompletionToastPending"

        private const val prefsProfileCompletionToastPendingAt = "prefsProfileCompletionToastPendingAt"

        private const val prefsHasSeenSmartSortLaunchDrawer = "prefsHasSeenSmartSortLaunchDrawer"

        private const val prefsHasSeenEventsIntro = "prefsHasSeenEventsIntro"

        private const val prefsHasSeenEventsNavBadge = "prefsHasSeenEventsNavBadge"

        private const val prefsHasSeenAiSuggestionsBanner = "prefsHasSeenAiSuggestionsBanner"

        private const val prefsShouldResetSurveyCounts = "prefsShouldResetSurveyCounts"

        /**
         * This per-user counter key lives in the rewind file, not the common file, so
         * clearRewindPreferences resets every user's count at once.
         */
        private const val prefsRewindCounter = "rewindCounter"

        /**
         * This helper is static so that code holding only a Context can clear the foreground flag
         * without an AppPreferences instance.
         */
        fun setAppBackgrounded(context: Context) {
            // It opens APP_COMMON_PREFS_FILE and writes the same unsuffixed key that
            // setAppForegrounded and isAppForegrounded use. apply() updates the in-memory map at
            // once and writes the file in the background, so a read through an instance right
            // after this sees false.
            context.getSharedPreferences(APP_COMMON_PREFS_FILE, Context.MODE_PRIVATE).edit().putBoolean(prefsAppForegrounded, false).apply()
        }

        /**
         * Removes every entry in the rewind file for all users: the rewind user, the cached self
         * user JSON, firstLaunchTimestamp (which then reads 0 again) and every user's rewind
         * counter.
         */
        fun clearRewindPreferences(context: Context) {
            val preferences: SharedPreferences = context.getSharedPreferences(REWIND_PREFS_FILE, Context.MODE_PRIVATE)
            // clear() drops all keys, including those added with a user id suffix. apply() makes
            // the empty state visible in memory immediately and writes the file in the background.
            preferences.edit().clear().apply()
        }
    }

    /**
     * This is the main store. It holds most per-user keys, the foreground flag and the device-wide
     * tutorial flags.
     */
    private val appCommonPreferences: SharedPreferences = context.getSharedPreferences(APP_COMMON_PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Backs the rewind user, the cached self user, the first launch time and the rewind counters.
     * The whole file is erased by clearRewindPreferences.
     */
    private val prefs : SharedPreferences = context.getSharedPreferences(REWIND_PREFS_FILE, Context.MODE_PRIVATE)

    /**
     * Each entry is keyed by the bare user id and holds that user's no-swipe count.
     */
    private val prefsNoSwipeCount : SharedPreferences = context.getSharedPreferences(SWIPE_NO_COUNT_REACHED_FIVE_FILE, Context.MODE_PRIVATE)

    /**
     * Each entry is keyed by the bare user id and holds that user's ten-swipe count.
     */
    private val prefsTenSwipeCount : SharedPreferences = context.getSharedPreferences(SWIPE_COUNT_REACHED_TEN_FILE, Context.MODE_PRIVATE)

    /**
     * Holds four named per-user Boolean flags plus one Long keyed by the user id alone. The flag
     * keys put a name before the id, which keeps them apart from the Long's key.
     */
    private val prefsEliteDialogInActive: SharedPreferences = context.getSharedPreferences(
        ELITE_DIALOG_IN_ACTIVE,
        Context.MODE_PRIVATE
    )

    private val prefsValentinesDayInActive: SharedPreferences = context.getSharedPreferences(
        VALENTINES_DIALOG_IN_ACTIVE,
        Context.MODE_PRIVATE
    )

    /**
     * Holds one Boolean per user, keyed by the bare user id.
     */
    private val prefsBoostDialogInActive: SharedPreferences = context.getSharedPreferences(
        BOOST_DIALOG_IN_ACTIVE,
        Context.MODE_PRIVATE
    )

    private val prefsBoostIconOnceActive: SharedPreferences = context.getSharedPreferences(
        BOOST_ICON_ONCE_ACTIVE,
        Context.MODE_PRIVATE
    )

    /**
     * Holds one String per user, keyed by the bare user id.
     */
    private val prefsBoostSessionId: SharedPreferences = context.getSharedPreferences(
        BOOST_SESSION_ID,
        Context.MODE_PRIVATE
    )

    private val prefsRewindIconOnceActive: SharedPreferences = context.getSharedPreferences(
        REWIND_ICON_ONCE_ACTIVE,
        Context.MODE_PRIVATE
    )

    /**
     * Holds one Long per user, keyed by the bare user id.
     */
    private val prefsSeeWhoLikedYouToolTipTimeStamp: SharedPreferences = context.getSharedPreferences(
        SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP,
        Context.MODE_PRIVATE
    )

    /**
     * This app-level file holds the device-wide Google and new-user flags and the per-user
     * two-factor flags.
     */
    private val prefsAppLevel: SharedPreferences = context.getSharedPreferences(
        APP_LEVEL,
        Context.MODE_PRIVATE
    )

    /**
     * Used only to read the login token and to remove it in clearSalamsLoginToken.
     */
    private val prefsMinder: SharedPreferences = context.getSharedPreferences(
        MINDER_PREFS_FILE,
        Context.MODE_PRIVATE)



    /**
     * The flag is device-wide with no user id suffix, so it keeps its value across a change of
     * signed-in user until it is overwritten.
     */
    fun setGoogleAuthenticated(value: Boolean) {
        prefsAppLevel.edit().putBoolean(prefsIsGoogleAuthenticated, value).apply()
    }

    /**
     * Returns false until setGoogleAuthenticated has stored a value on this device.
     */
    fun isGoogleAuthenticated(): Boolean {
        return prefsAppLevel.getBoolean(prefsIsGoogleAuthenticated, false)
    }

    /**
     * Stores a per-user Long. isOnboardingFaceCheckRecent reads it as epoch milliseconds and
     * treats 0 or less as never completed.
     */
    fun setOnboardingFaceCheckCompleted(value: Long) {
        appCommonPreferences.edit()
            .putLong(prefsOnboardingFaceCheckCompleted + userIdProvider.getUserId(), value).apply()
    }

    /**
     * The key is built once, so the read and the removal in the catch address the same entry.
     */
    fun getOnboardingFaceCheckCompleted(): Long {
        val key = prefsOnboardingFaceCheckCompleted + userIdProvider.getUserId()
        return try {
            // getLong throws ClassCastException when the entry was written as another type, such
            // as an Int. Catching Throwable covers that and any other read failure.
            appCommonPreferences.getLong(key, 0L)
        } catch (_: Throwable) {
            // An unreadable stored value is removed and read as 0
            appCommonPreferences.edit().remove(key).apply()
            0L
        }
    }

    /**
     * Returns true only when a completion time is stored and at most one hour, 60 * 60 * 1000 =
     * 3,600,000 ms, has passed since it. Example: stored 1,000,000 and now 2,800,000 gives
     * 1,800,000, which is at most 3,600,000, so true. Now 4,700,000 gives 3,700,000, so false.
     */
    fun isOnboardingFaceCheckRecent(): Boolean {
        val completedAt = getOnboardingFaceCheckCompleted()
        // 0 is the getter's default and also its result after it removes an unreadable value, so
        // both cases count as not completed.
        if (completedAt <= 0L) return false
        // A stored time later than now gives a negative difference, which also passes this check.
        return System.currentTimeMillis() - completedAt <= 60 * 60 * 1000L
    }

    /**
     * Stored in the appLevel file rather than the common one, but still suffixed with the user id,
     * so each account keeps its own two-factor flag.
     */
    fun setRequiresTwoFactorAuth(value: Boolean) {
        prefsAppLevel.edit().putBoolean(prefsRequiresTwoFactorAuth + userIdProvider.getUserId(), value).apply()
    }

    fun isRequiresTwoFactorAuth(): Boolean {
        return prefsAppLevel.getBoolean(prefsRequiresTwoFactorAuth + userIdProvider.getUserId(), false)
    }

    /**
     * A device-wide flag in the appLevel file, false until set.
     */
    fun setNewUserOnBoarding(value: Boolean) {
        prefsAppLevel.edit().putBoolean(prefsIsNewUserOnBoarding, value).apply()
    }

    fun isNewUserOnBoarding(): Boolean {
        return prefsAppLevel.getBoolean(prefsIsNewUserOnBoarding, false)
    }

    /**
     * A per-user count whose stored key string ends in PresentationCount. It reads 0 until first
     * set. There is no increment helper, so callers read it, add, and write it back.
     */
    fun setEmailVerificationCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsEmailVerificationCount + userIdProvider.getUserId(), value).apply()
    }

    fun getEmailVerificationCount(): Int {
        return appCommonPreferences.getInt(prefsEmailVerificationCount + userIdProvider.getUserId(), 0)
    }

    /**
     * The email verification flags that start here follow one pattern. Each uses the key name plus
     * the current user id in the common file, defaults to false, and is written with apply(), so a
     * read right after a write sees the new value in memory.
     */
    fun setEmailVerificationCompleted(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsEmailVerificationCompleted + userIdProvider.getUserId(), value).apply()
    }

    fun isEmailVerificationCompleted(): Boolean {
        return appCommonPreferences.getBoolean(prefsEmailVerificationCompleted + userIdProvider.getUserId(), false)
    }

    fun setEmailVerificationSkippable(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsEmailVerificationSkippable + userIdProvider.getUserId(), value).apply()
    }

    fun isEmailVerificationSkippable(): Boolean {
        return appCommonPreferences.getBoolean(prefsEmailVerificationSkippable + userIdProvider.getUserId(), false)
    }

    fun setEmailVerificationReturningToCaptureEmail(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsEmailVerificationReturningToCaptureEmail + userIdProvider.getUserId(), value).apply()
    }

    fun isEmailVerificationReturningToCaptureEmail(): Boolean {
        return appCommonPreferences.getBoolean(prefsEmailVerificationReturningToCaptureEmail + userIdProvider.getUserId(), false)
    }

    fun setHasAcceptedWelcomeRules(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasAcceptedWelcomeRules + userIdProvider.getUserId(), value).apply()
    }

    fun isHasAcceptedWelcomeRules(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasAcceptedWelcomeRules + userIdProvider.getUserId(), false)
    }

    /**
     * Completed and shown are two separate per-user flags. Setting one leaves the other unchanged,
     * and both read false until set.
     */
    fun setStreaksIntroInterstitialCompleted(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsStreaksIntroInterstitialCompleted + userIdProvider.getUserId(), value).apply()
    }

    fun isStreaksIntroInterstitialCompleted(): Boolean {
        return appCommonPreferences.getBoolean(prefsStreaksIntroInterstitialCompleted + userIdProvider.getUserId(), false)
    }

    fun setStreaksIntroInterstitialShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsStreaksIntroInterstitialShown + userIdProvider.getUserId(), value).apply()
    }

    fun isStreaksIntroInterstitialShown(): Boolean {
        return appCommonPreferences.getBoolean(prefsStreaksIntroInterstitialShown + userIdProvider.getUserId(), false)
    }

    /**
     * Stores the Date as epoch milliseconds. The Date object itself is not kept, so changing it
     * after this call has no effect on the stored value.
     */
    fun setSwlyAlcTimerEndDate(value: Date) {
        appCommonPreferences.edit().putLong(prefsSwlyAlcTimerEndDate + userIdProvider.getUserId(), value.time).apply()
    }

    /**
     * Never returns null. With nothing stored, the result is Date(0), the start of the epoch,
     * which any comparison with the current time treats as long past.
     */
    fun getSwlyAlcTimerEndDate() : Date {
        return Date(appCommonPreferences.getLong(prefsSwlyAlcTimerEndDate + userIdProvider.getUserId(),0))
    }

    /**
     * A generic per-user String store. The caller's key gets the user id appended, so callers pass
     * the bare key and read it back through getStringOrDefault to reach the same entry.
     */
    fun setStringForKey(key : String, value : String) {
        appCommonPreferences.edit().putString(key + userIdProvider.getUserId(), value).apply()
    }

    /**
     * getString is declared nullable, so the elvis operator falls back to defaultValue in that
     * case too. A missing key already returns defaultValue.
     */
    fun getStringOrDefault(key: String, defaultValue : String) : String {
        return appCommonPreferences.getString(key + userIdProvider.getUserId(), defaultValue) ?: defaultValue
    }

    /**
     * Many flag accessors below rely on this method. The key it writes is the caller's key
     * followed by the current user id.
     */
    fun setBooleanForKey(key : String, value : Boolean) {
        appCommonPreferences.edit().putBoolean(key + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Like any SharedPreferences getter, this throws ClassCastException if the composed key holds
     * a value that is not a Boolean.
     */
    fun getBooleanOrDefault(key: String, defaultValue: Boolean) : Boolean {
        return appCommonPreferences.getBoolean(key + userIdProvider.getUserId(), defaultValue)
    }

    /**
     * Sets a per-user flag to true. This class has no matching method to clear it, so
     * setBooleanForKey(key, false) is how a flag is reset.
     */
    fun setFlagTrue(storageKey: String) {
        setBooleanForKey(storageKey, true)
    }

    /**
     * Returns false until setFlagTrue or setBooleanForKey has stored a value under the same bare
     * key for the current user.
     */
    fun isFlagSet(storageKey: String) : Boolean {
        return getBooleanOrDefault(storageKey, false)
    }

    /**
     * Builds the key the same way as setBooleanForKey, the key plus the current user id, and
     * stores a Long value.
     */
    fun setLongForKey(key : String, value : Long) {
        appCommonPreferences.edit().putLong(key + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Returns defaultValue when the composed key is missing. Callers in this class pass 0, so 0
     * means nothing was stored.
     */
    fun getLongOrDefault(key: String, defaultValue : Long) : Long {
        return appCommonPreferences.getLong(key + userIdProvider.getUserId(), defaultValue)
    }

    // Search Distance Interrupter
    fun setSearchDistanceInterrupterSeen(value: Boolean){
        // Stored per user through setBooleanForKey.
        setBooleanForKey(prefsSearchDistanceInterrupterSeen, value)
    }

    /**
     * Device-wide, in the rewind file. Passing null makes the editor remove the entry, so
     * getRewindUser returns null again.
     */
    fun setRewindUser(value : String?) {
        prefs.edit().putString(prefsRewindUser, value).apply()
    }

    /**
     * Returns null when nothing is stored, including after clearRewindPreferences.
     */
    fun getRewindUser() : String? {
        return prefs.getString(prefsRewindUser, null)
    }

    /** The self user as JSON (SwiperViewModel keeps the loaded one here); null when none is stored. */
    var cachedSelfUserJson: String?
        get() = prefs.getString(prefsCachedSelfUser, null)
        set(value) {
            // apply() updates memory at once and writes the file in the background, and a null
            // value removes the entry.
            prefs.edit().putString(prefsCachedSelfUser, value).apply()
        }

    /** When the shell first launched (MainActivity stamps it once); 0 until then. */
    var firstLaunchTimestamp: Long
        get() = prefs.getLong(prefsFirstLaunchTimestamp, 0L)
        set(value) {
            // Stored device-wide in the rewind file, so clearRewindPreferences resets it to 0
            // along with everything else there.
            prefs.edit().putLong(prefsFirstLaunchTimestamp, value).apply()
        }

    //No Swipe
    fun setNoSwipeCount(value: Int){
        // The whole key is the user id, so this file holds one Int per user and nothing else is
        // written to it in this class.
        prefsNoSwipeCount.edit().putInt(userIdProvider.getUserId(), value).apply()
    }

    // Rewinds counted for this user, in the rewind file (cleared with it); 0 when none is stored.
    fun getRewindCounter(): Int {
        return prefs.getInt(prefsRewindCounter + userIdProvider.getUserId(), 0)
    }

    fun getNoSwipeCount() : Int{
        // Returns 0 until setNoSwipeCount has run for the current user.
        return prefsNoSwipeCount.getInt(userIdProvider.getUserId(), 0)
    }

    //Ten Swipe
    fun setTenSwipeCount(value: Int){
        // Uses the same layout as the no-swipe counter, but in its own file, so the two counts
        // never share an entry.
        prefsTenSwipeCount.edit().putInt(userIdProvider.getUserId(), value).apply()
    }

    fun getTenSwipeCount() : Int {
        return prefsTenSwipeCount.getInt(userIdProvider.getUserId(), 0)
    }

    fun setEliteDialogTimeStampActive(value: Boolean){
        // A per-user flag kept in the elite dialog file rather than the common file, like the day
        // two, four and ten flags below.
        prefsEliteDialogInActive.edit().putBoolean(prefsEliteDialogTimeStampActive + userIdProvider.getUserId(), value).apply()
    }

    fun isEliteDialogTimeStampActive(): Boolean{
        return prefsEliteDialogInActive.getBoolean(prefsEliteDialogTimeStampActive + userIdProvider.getUserId(), false)
    }

    fun setEliteDialogDayTwoActive(value: Boolean){
        prefsEliteDialogInActive.edit().putBoolean(prefsEliteDialogDayTwoActive + userIdProvider.getUserId(), value).apply()
    }

    fun isEliteDialogDayTwoActive(): Boolean{
        return prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayTwoActive + userIdProvider.getUserId(), false)
    }

    fun setEliteDialogDayFourActive(value: Boolean){
        prefsEliteDialogInActive.edit().putBoolean(prefsEliteDialogDayFourActive + userIdProvider.getUserId(), value).apply()
    }

    fun isEliteDialogDayFourActive(): Boolean{
        return prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayFourActive + userIdProvider.getUserId(), false)
    }

    fun setEliteDialogDayTenActive(value: Boolean){
        prefsEliteDialogInActive.edit().putBoolean(prefsEliteDialogDayTenActive + userIdProvider.getUserId(), value).apply()
    }

    fun isEliteDialogDayTenActive(): Boolean{
        return prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayTenActive + userIdProvider.getUserId(), false)
    }

    fun setEliteDialogInActiveLong(value: Long){
        // Keyed by the bare user id inside the elite dialog file, next to the same user's named
        // flag keys.
        prefsEliteDialogInActive.edit().putLong(userIdProvider.getUserId(), value).apply()
    }

    fun getEliteDialogInActiveLong(): Long{
        // Returns 0 when nothing is stored for the current user.
        return prefsEliteDialogInActive.getLong(userIdProvider.getUserId(), 0)
    }

    fun setBoostDialogInActive(value: Boolean){
        // The bare user id is the key, and the value reads false until set.
        prefsBoostDialogInActive.edit().putBoolean(userIdProvider.getUserId(), value).apply()
    }

    fun isBoostDialogInActive(): Boolean{
        return prefsBoostDialogInActive.getBoolean(userIdProvider.getUserId(), false)
    }

    //Boost Session ID Tracking
    fun setBoostSessionId(value: String){
        // The bare user id is the key, so each user keeps exactly one session id, which every call
        // replaces.
        prefsBoostSessionId.edit().putString(userIdProvider.getUserId(), value).apply()
    }

    fun getBoostSessionId(): String{
        // Returns an empty string when nothing is stored, and the elvis also covers the nullable
        // return type of getString.
        return prefsBoostSessionId.getString(userIdProvider.getUserId(), "") ?: ""
    }

    fun setPhoenixIntroShown(value: Boolean) {
        // The Phoenix intro and its sizzle reel are tracked as two separate per-user flags, and
        // both read false until set.
        appCommonPreferences.edit().putBoolean(prefsPhoenixIntroShown + userIdProvider.getUserId(), value)
            .apply()
    }

    fun isPhoenixIntroShown(): Boolean {
        return appCommonPreferences.getBoolean(prefsPhoenixIntroShown + userIdProvider.getUserId(), false)
    }

    fun setPhoenixIntroSizzleReelShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsPhoenixIntroSizzleReelShown + userIdProvider.getUserId(), value)
            .apply()
    }

    fun isPhoenixIntroSizzleReelShown(): Boolean {
        return appCommonPreferences.getBoolean(prefsPhoenixIntroSizzleReelShown + userIdProvider.getUserId(), false)
    }

    fun setSeeWhoLikedYouToolTipTimeStamp(value: Long){
        // Stores a per-user Long in its own file, keyed by the bare user id.
        prefsSeeWhoLikedYouToolTipTimeStamp.edit().putLong(userIdProvider.getUserId(),value).apply()
    }

    fun getSeeWhoLikedYouToolTipTimeStamp() :Long{
        return prefsSeeWhoLikedYouToolTipTimeStamp.getLong(userIdProvider.getUserId(), 0)
    }

    /**
     * Writing true also stamps the new-user login time with the current epoch milliseconds.
     * Writing false clears only the flag and leaves the earlier stamp in place. For example, a
     * true write at time T stores T, and a later false keeps T.
     */
    fun setSearchDistanceTimeStampActive(value: Boolean) {
        setBooleanForKey(prefsSearchDistanceTimeStampActive, value)
        if(value) {
            // Date().time uses the same clock as System.currentTimeMillis().
            setLongForKey(prefsNewUserLoginTimestamp, Date().time)
        }
    }

    fun isSearchDistanceTimeStampActive(): Boolean{
        return getBooleanOrDefault(prefsSearchDistanceTimeStampActive, false)
    }

    /**
     * Returns 0 until setSearchDistanceTimeStampActive(true) has run for the current user.
     */
    fun getNewUserLoginTimestamp() : Long{
        return getLongOrDefault(prefsNewUserLoginTimestamp, 0)
    }

    /**
     * Stores a per-user Long through setLongForKey, and getProfileIntroTimeStamp returns 0 when it
     * is unset.
     */
    fun setProfileIntroTimeStamp(value: Long) {
        setLongForKey(prefsProfileIntroTimeStamp, value)
    }

    fun getProfileIntroTimeStamp() : Long{
        return getLongOrDefault(prefsProfileIntroTimeStamp, 0)
    }

    /**
     * Writes directly using the same key-plus-user-id form that setBooleanForKey would build.
     */
    fun setProfileIntroUpdated(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsProfileIntroUpdated + userIdProvider.getUserId(), value).apply()
    }

    fun setFilterInterstitialTimestamp(value: Long) {
        setLongForKey(prefsFilterInterstitialTimestamp, value)
    }

    fun getFilterInterstitialTimestamp() : Long {
        return getLongOrDefault(prefsFilterInterstitialTimestamp, 0)
    }
    fun setFilterInterstitialAccepted(value: Boolean) {
        setBooleanForKey(prefsFilterInterstitialAccepted, value)
    }

    fun setHasViewedCMP(value: Boolean) {
        setBooleanForKey(prefsHasViewedCMP, value)
    }

    fun isHasViewedCMP(): Boolean{
        return getBooleanOrDefault(prefsHasViewedCMP, false)
    }

    fun setPopularLikesTimestamp(value: Long) {
        setLongForKey(prefsPopularLikesTimestamp, value)
    }

    fun getPopularLikesTimestamp() : Long {
        return getLongOrDefault(prefsPopularLikesTimestamp, 0)
    }

    fun setAlreadyShownUSDIntro(value: Boolean) {
        setBooleanForKey(prefsAlreadyShownUSDIntro, value)
    }

    fun isAlreadyShownUSDIntro(): Boolean {
        return getBooleanOrDefault(prefsAlreadyShownUSDIntro, false)
    }

    /**
     * Stores a per-user Long through setLongForKey.
     */
    fun setEmailRecoveryLastSeen(value: Long) {
        setLongForKey(prefsEmailRecoveryLastSeen, value)
    }

    /**
     * From here on, several setters write the key plus user id directly, while their getters go
     * through getBooleanOrDefault or getLongOrDefault, which append the same id. Both sides
     * therefore address one entry, and changing how either side builds its key would split them
     * apart.
     */
    fun setStickerInterstitialFirstShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsStickerInterstitialFirstShown + userIdProvider.getUserId(), value).apply()
    }
    fun isStickerInterstitialFirstShown(): Boolean{
        return getBooleanOrDefault(prefsStickerInterstitialFirstShown, false)
    }

    fun setStickerInterstitialSecondShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsStickerInterstitialSecondShown + userIdProvider.getUserId(), value).apply()
    }

    fun isStickerInterstitialSecondShown(): Boolean{
        return getBooleanOrDefault(prefsStickerInterstitialSecondShown, false)
    }

    fun setStickerInterstitialAccepted(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsStickerInterstitialAccepted + userIdProvider.getUserId(), value).apply()
    }

    fun isStickerInterstitialAccepted(): Boolean{
        return getBooleanOrDefault(prefsStickerInterstitialAccepted, false)
    }

    fun setStickerInterstitialTimestamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsStickerInterstitialTimestamp + userIdProvider.getUserId(), value).apply()
    }

    fun getStickerInterstitialTimestamp() : Long {
        return getLongOrDefault(prefsStickerInterstitialTimestamp, 0)
    }

    /**
     * The D7 flags are per-user one-shot markers. Once true, each stays true for that user until
     * it is explicitly set to false.
     */
    fun setSentD7RetainedEvent(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsSentD7RetainedEvent + userIdProvider.getUserId(), value).apply()
    }

    fun isSentD7RetainedEvent(): Boolean {
        return getBooleanOrDefault(prefsSentD7RetainedEvent, false)
    }

    fun setSentD7ActiveUserEvent(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsSentD7ActiveUserEvent + userIdProvider.getUserId(), value).apply()
    }

    fun isSentD7ActiveUserEvent(): Boolean {
        return getBooleanOrDefault(prefsSentD7ActiveUserEvent, false)
    }

    /**
     * Stores a per-user Long. A 0 means no display time is stored, and it is earlier than any real
     * epoch time.
     */
    fun setNextHappyHourDisplay(value: Long) {
        setLongForKey(prefsNextHappyHourDisplay, value)
    }

    fun getNextHappyHourDisplay() : Long {
        return getLongOrDefault(prefsNextHappyHourDisplay, 0)
    }

    /**
     * Writes a per-user Int straight to the common file.
     */
    fun setGalteRexPresentationCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsGalteRexPresentationCount + userIdProvider.getUserId(), value).apply()
    }

    fun setLikeUpgradePresentationCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsLikeUpgradePresentationCount + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Returns 0 until setLikeUpgradePresentationCount has run for the current user.
     */
    fun getLikeUpgradePresentationCount(): Int {
        return appCommonPreferences.getInt(prefsLikeUpgradePresentationCount + userIdProvider.getUserId(), 0)
    }

    fun setGalteRexTooltipCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsGalteRexTooltipCount + userIdProvider.getUserId(), value).apply()
    }

    fun getGalteRexTooltipCount(): Int {
        return appCommonPreferences.getInt(prefsGalteRexTooltipCount + userIdProvider.getUserId(), 0)
    }

    fun setAlreadyShownSwiperSocialTutorial(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsAlreadyShownSwiperSocialTutorial + userIdProvider.getUserId(), value).apply()
    }

    fun isAlreadyShownSwiperSocialTutorial(): Boolean {
        return getBooleanOrDefault(prefsAlreadyShownSwiperSocialTutorial, false)
    }

    /**
     * The timestamp and the presentation count for the same popup are separate per-user entries,
     * and each is updated on its own.
     */
    fun setSwlyPopupTimeStamp(value: Long) {
        setLongForKey(prefsSwlyPopupTimeStamp, value)
    }

    fun getSwlyPopupTimeStamp() : Long {
        return getLongOrDefault(prefsSwlyPopupTimeStamp, 0)
    }

    fun setSwlyPopupPresentationCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsSwlyPopupPresentationCount + userIdProvider.getUserId(), value).apply()
    }

    fun getSwlyPopupPresentationCount(): Int {
        return appCommonPreferences.getInt(prefsSwlyPopupPresentationCount + userIdProvider.getUserId(), 0)
    }

    /**
     * Stores an Int per user in the common file.
     */
    fun setSwlyFiltersSelectedCategory(value: Int) {
        appCommonPreferences.edit().putInt(prefsSwlyFiltersSelectedCategory + userIdProvider.getUserId(), value).apply()
    }

    /**
     * These permission-request flags are per user and read false until the first request is
     * recorded.
     */
    fun setAlreadyRequestedRecordPermission(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsAlreadyRequestedRecordPermission + userIdProvider.getUserId(), value).apply()
    }

    fun isAlreadyRequestedRecordPermission(): Boolean {
        return getBooleanOrDefault(prefsAlreadyRequestedRecordPermission, false)
    }

    fun setAlreadyRequestedStoragePermission(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsAlreadyRequestedStoragePermission + userIdProvider.getUserId(), value).apply()
    }

    fun isAlreadyRequestedStoragePermission(): Boolean {
        return getBooleanOrDefault(prefsAlreadyRequestedStoragePermission, false)
    }

    /**
     * Stores a per-user Long. The getter reads it back through getLongOrDefault with 0 as its
     * default.
     */
    fun setSpotlightTabLastVisited(value: Long) {
        appCommonPreferences.edit().putLong(prefsSpotlightTabLastVisited + userIdProvider.getUserId(), value).apply()
    }

    fun getSpotlightTabLastVisited(): Long {
        return getLongOrDefault(prefsSpotlightTabLastVisited, 0)
    }

    /**
     * The waiting flag, the seen flag and the waiting timestamp are three independent per-user
     * entries, and setting one does not touch the others.
     */
    fun setWaitingOnSelfieVerificationResponse(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsWaitingOnSelfieVerificationResponse + userIdProvider.getUserId(), value).apply()
    }

    fun isWaitingOnSelfieVerificationResponse(): Boolean {
        return getBooleanOrDefault(prefsWaitingOnSelfieVerificationResponse, false)
    }

    fun setHasSeenSelfieUnderReview(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenSelfieUnderReview + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenSelfieUnderReview(): Boolean {
        return getBooleanOrDefault(prefsHasSeenSelfieUnderReview, false)
    }

    fun setWaitingOnSelfieVerificationResponseTimestamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsWaitingOnSelfieVerificationResponseTimestamp + userIdProvider.getUserId(), value).apply()
    }

    fun getWaitingOnSelfieVerificationResponseTimestamp(): Long{
        return getLongOrDefault(prefsWaitingOnSelfieVerificationResponseTimestamp, 0)
    }

    /**
     * A device-wide entry with no suffix. setAppBackgrounded in the companion writes false to this
     * same entry.
     */
    fun setAppForegrounded(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsAppForegrounded, value).apply()
    }

    /**
     * Returns false until the flag is first set, and again after setAppBackgrounded runs.
     */
    fun isAppForegrounded(): Boolean {
        return appCommonPreferences.getBoolean(prefsAppForegrounded, false)
    }

    fun setAlreadyDisplayedSocial(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsAlreadyDisplayedSocial + userIdProvider.getUserId(), value).apply()
    }

    fun isAlreadyDisplayedSocial(): Boolean {
        return getBooleanOrDefault(prefsAlreadyDisplayedSocial, false)
    }

    fun setShouldDisplaySocialEducationInterstitial(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsShouldDisplaySocialEducationInterstitial + userIdProvider.getUserId(), value).apply()
    }

    fun isShouldDisplaySocialEducationInterstitial(): Boolean {
        return getBooleanOrDefault(prefsShouldDisplaySocialEducationInterstitial, false)
    }

    fun setUserAnsweredIntentFromOnboarding(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsUserAnsweredIntentFromOnboarding + userIdProvider.getUserId(), value).apply()
    }

    fun isUserAnsweredIntentFromOnboarding(): Boolean {
        return getBooleanOrDefault(prefsUserAnsweredIntentFromOnboarding, false)
    }

    /**
     * The count, accepted flag and timestamp for the selfie verification interstitial are kept per
     * user and default to 0 or false.
     */
    fun setSelfieVerificationInterstitialCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsSelfieVerificationInterstitialCount + userIdProvider.getUserId(), value)
            .apply()
    }

    fun getSelfieVerificationInterstitialCount(): Int {
        return appCommonPreferences.getInt(prefsSelfieVerificationInterstitialCount + userIdProvider.getUserId(), 0)
    }

    fun setSelfieVerificationInterstitialAccepted(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsSelfieVerificationInterstitialAccepted + userIdProvider.getUserId(), value)
            .apply()
    }

    fun isSelfieVerificationInterstitialAccepted(): Boolean {
        return appCommonPreferences.getBoolean(prefsSelfieVerificationInterstitialAccepted + userIdProvider.getUserId(), false)
    }

    fun setSelfieVerificationInterstitialTimestamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsSelfieVerificationInterstitialTimestamp + userIdProvider.getUserId(), value)
            .apply()
    }

    fun getSelfieVerificationInterstitialTimestamp(): Long {
        return appCommonPreferences.getLong(prefsSelfieVerificationInterstitialTimestamp + userIdProvider.getUserId(), 0)
    }

    /**
     * Stores a per-user Long that reads 0 when never stored.
     */
    fun setUserSignUpDate(value: Long) {
        appCommonPreferences.edit().putLong(prefsUserSignUpDate + userIdProvider.getUserId(), value).apply()
    }

    fun getUserSignUpDate() : Long {
        return appCommonPreferences.getLong(prefsUserSignUpDate + userIdProvider.getUserId(), 0)
    }

    fun setHasClickedUSDCommunityButton(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasClickedUSDCommunityButton + userIdProvider.getUserId(), value).apply()
    }

    fun isHasClickedUSDCommunityButton(): Boolean {
        return getBooleanOrDefault(prefsHasClickedUSDCommunityButton, false)
    }

    /**
     * The key passed here already ends in the user id, and setStringForKey appends it again, so
     * the stored key holds the id twice. getUsersSwipedOutsideOfSwiper builds the key the same
     * way, so the two must change together.
     */
    fun setUsersSwipedOutsideOfSwiper(value: String) {
        setStringForKey(prefsUsersSwipedOutsideOfSwiper + userIdProvider.getUserId(), value)
    }

    /**
     * Returns an empty string when nothing is stored. The String's format is up to the callers.
     */
    fun getUsersSwipedOutsideOfSwiper() : String {
        return getStringOrDefault(prefsUsersSwipedOutsideOfSwiper + userIdProvider.getUserId(), "")
    }

    /**
     * A device-wide read from the separate file with no user suffix, returning an empty string
     * when the key is absent.
     */
    fun getSalamsLoginToken(): String {
        return prefsMinder.getString(prefsSalamsLoginToken, "") ?: ""
    }

    /**
     * Removes only this key and leaves the rest of that file untouched.
     */
    fun clearSalamsLoginToken() {
        prefsMinder.edit().remove(prefsSalamsLoginToken).apply()
    }

    /**
     * Goes through getBooleanOrDefault, so the flag is per user and reads false until set.
     */
    fun isDramerenModeOptedIn(): Boolean {
        return getBooleanOrDefault(prefsDramerenModeOptedIn, false)
    }

    fun setDramerenModeOptedIn(value: Boolean) {
        setBooleanForKey(prefsDramerenModeOptedIn, value)
    }

    /**
     * The first, second and third showings are three separate per-user flags, plus one timestamp.
     * Nothing in this class enforces their order.
     */
    fun setDordaRiaInterstitialFirstTimeShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsDordaRiaInterstitialFirstTimeShown + userIdProvider.getUserId(), value).apply()
    }

    fun isDordaRiaInterstitialFirstTimeShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsDordaRiaInterstitialFirstTimeShown + userIdProvider.getUserId(), false)
    }

    fun setDordaRiaInterstitialSecondTimeShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsDordaRiaInterstitialSecondTimeShown + userIdProvider.getUserId(), value).apply()
    }

    fun isDordaRiaInterstitialSecondTimeShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsDordaRiaInterstitialSecondTimeShown + userIdProvider.getUserId(), false)
    }

    fun setDordaRiaInterstitialThirdTimeShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsDordaRiaInterstitialThirdTimeShown + userIdProvider.getUserId(), value).apply()
    }

    fun isDordaRiaInterstitialThirdTimeShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsDordaRiaInterstitialThirdTimeShown + userIdProvider.getUserId(), false)
    }

    fun setPushOptInInterstitialShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsPushOptInInterstitialShown + userIdProvider.getUserId(), value).apply()
    }

    fun isPushOptInInterstitialShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsPushOptInInterstitialShown + userIdProvider.getUserId(), false)
    }

    /**
     * Stores a per-user Long that reads 0 when unset.
     */
    fun setDordaRiaInterstitialTimeStamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsDordaRiaInterstitialTimeStamp + userIdProvider.getUserId(), value).apply()
    }

    fun getDordaRiaInterstitialTimeStamp() : Long {
        return appCommonPreferences.getLong(prefsDordaRiaInterstitialTimeStamp + userIdProvider.getUserId(), 0)
    }

    fun setGenderFilterInterstitialShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsGenderFilterInterstitialShown + userIdProvider.getUserId(), value).apply()
    }

    fun isGenderFilterInterstitialShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsGenderFilterInterstitialShown + userIdProvider.getUserId(), false)
    }

    fun setReactionWelcomeToastShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsReactionWelcomeToastShown + userIdProvider.getUserId(), value).apply()
    }

    fun isReactionWelcomeToastShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsReactionWelcomeToastShown + userIdProvider.getUserId(), false)
    }

    fun setReactionInterstitialShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsReactionInterstitialShown + userIdProvider.getUserId(), value).apply()
    }

    fun isReactionInterstitialShown(): Boolean{
        return appCommonPreferences.getBoolean(prefsReactionInterstitialShown + userIdProvider.getUserId(), false)
    }

    fun setReactionInterstitialTimestamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsReactionInterstitialTimestamp + userIdProvider.getUserId(), value).apply()
    }

    fun getReactionInterstitialTimestamp() : Long {
        return appCommonPreferences.getLong(prefsReactionInterstitialTimestamp + userIdProvider.getUserId(), 0)
    }

    fun setHasShownEvveTraOnboarding(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasShownEvveTraOnboarding + userIdProvider.getUserId(), value).apply()
    }

    fun isHasShownEvveTraOnboarding(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasShownEvveTraOnboarding + userIdProvider.getUserId(), false)
    }

    /**
     * The completion time and the session count are stored independently per user, and both read 0
     * until set.
     */
    fun setCommunityOptInOnboardingCompletedAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsCommunityOptInOnboardingCompletedAt + userIdProvider.getUserId(), value).apply()
    }

    fun getCommunityOptInOnboardingCompletedAt(): Long {
        return appCommonPreferences.getLong(prefsCommunityOptInOnboardingCompletedAt + userIdProvider.getUserId(), 0)
    }

    fun setCommunityOptInSessionCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsCommunityOptInSessionCount + userIdProvider.getUserId(), value).apply()
    }

    fun getCommunityOptInSessionCount(): Int {
        return appCommonPreferences.getInt(prefsCommunityOptInSessionCount + userIdProvider.getUserId(), 0)
    }

    fun setCommunityOptInInterstitialShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsCommunityOptInInterstitialShown + userIdProvider.getUserId(), value).apply()
    }

    fun isCommunityOptInInterstitialShown(): Boolean {
        return appCommonPreferences.getBoolean(prefsCommunityOptInInterstitialShown + userIdProvider.getUserId(), false)
    }

    fun setIxriLinInterstitialDismissed(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsIxriLinInterstitialDismissed + userIdProvider.getUserId(), value).apply()
    }

    fun isIxriLinInterstitialDismissed(): Boolean {
        return appCommonPreferences.getBoolean(prefsIxriLinInterstitialDismissed + userIdProvider.getUserId(), false)
    }

    fun isFutureVisionInterstitialDismissed(): Boolean {
        return appCommonPreferences.getBoolean(prefsFutureVisionInterstitialDismissed + userIdProvider.getUserId(), false)
    }

    fun setFutureVisionInterstitialDismissed(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsFutureVisionInterstitialDismissed + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Splits the stored comma-joined text and keeps only the pieces that parse as Long, so
     * malformed pieces are dropped. For example, "100,200" gives [100, 200] and "100,x" gives
     * [100]. With nothing stored the text is an empty string, which splits into one empty piece
     * and yields an empty list.
     */
    fun getAlcDiscountsInterstitialDisplayTimestamps(): List<Long> {
        // The key passed here already ends in the user id, and getStringOrDefault appends it
        // again. The setter builds the key the same way.
        return getStringOrDefault(prefAlcDiscountsInterstitialDisplayTimestampsJson + userIdProvider.getUserId(), "")
            .split(",")
            .mapNotNull { it.toLongOrNull() }
    }

    /**
     * Writes the list joined with commas in its given order, so [100, 200] becomes "100,200". An
     * empty list stores an empty string, which reads back as an empty list.
     */
    fun setAlcDiscountsInterstitialDisplayTimestamps(value: List<Long>) {
        setStringForKey(prefAlcDiscountsInterstitialDisplayTimestampsJson + userIdProvider.getUserId(), value.joinToString(","))
    }

    /**
     * Returns 0 for a user with no stored step.
     */
    fun getCurrentOnboardingStep(): Int {
        return appCommonPreferences.getInt(prefsCurrentOnboardingStep + userIdProvider.getUserId(), 0)
    }

    fun setCurrentOnboardingStep(value: Int) {
        appCommonPreferences.edit().putInt(prefsCurrentOnboardingStep + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Stores a per-user Long that reads 0L when the banner was never dismissed.
     */
    fun setDiscoveryEncouragementBannerDismissedAt(value: Long) {
        appCommonPreferences.edit()
            .putLong(prefsDiscoveryEncouragementBannerDismissedAt + userIdProvider.getUserId(), value)
            .apply()
    }

    fun getDiscoveryEncouragementBannerDismissedAt(): Long {
        return appCommonPreferences.getLong(prefsDiscoveryEncouragementBannerDismissedAt + userIdProvider.getUserId(), 0L)
    }

    /**
     * Kept as one opaque String. The caller chooses the encoding, and the getter returns it
     * unparsed, or an empty string when absent.
     */
    fun setDiscoveryEncouragementBannerLikeSentTimestamps(value: String) {
        appCommonPreferences.edit()
            .putString(prefsDiscoveryEncouragementBannerLikeSentTimestamps + userIdProvider.getUserId(), value)
            .apply()
    }

    fun getDiscoveryEncouragementBannerLikeSentTimestamps(): String {
        return appCommonPreferences.getString(prefsDiscoveryEncouragementBannerLikeSentTimestamps + userIdProvider.getUserId(), "") ?: ""
    }

    /**
     * A per-user flag that reads false until set.
     */
    fun setDramerenModeCrmPushInterstitialPending(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsDramerenModeCrmPushInterstitialPending + userIdProvider.getUserId(), value).apply()
    }

    fun isDramerenModeCrmPushInterstitialPending(): Boolean {
        return appCommonPreferences.getBoolean(prefsDramerenModeCrmPushInterstitialPending + userIdProvider.getUserId(), false)
    }

    fun setDramerenModeWarningDrawerPending(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsDramerenModeWarningDrawerPending + userIdProvider.getUserId(), value).apply()
    }

    fun isDramerenModeWarningDrawerPending(): Boolean {
        return appCommonPreferences.getBoolean(prefsDramerenModeWarningDrawerPending + userIdProvider.getUserId(), false)
    }

    fun setLastKnownDramerenModeSelected(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsLastKnownDramerenModeSelected + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Defaults to true when nothing is stored for the current user, so a new account counts as
     * having the mode selected.
     */
    fun isLastKnownDramerenModeSelected(): Boolean {
        return appCommonPreferences.getBoolean(prefsLastKnownDramerenModeSelected + userIdProvider.getUserId(), true)
    }

    fun setLearningModeDrawerAutoShown(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsLearningModeDrawerAutoShown + userIdProvider.getUserId(), value).apply()
    }

    fun isLearningModeDrawerAutoShown(): Boolean {
        return appCommonPreferences.getBoolean(prefsLearningModeDrawerAutoShown + userIdProvider.getUserId(), false)
    }

    fun setLearningModeLikesRemaining(value: Int) {
        appCommonPreferences.edit().putInt(prefsLearningModeLikesRemaining + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Returns LEARNING_MODE_LIKES_REMAINING_UNSET (-1) instead of 0 when nothing is stored, so 0
     * always means a stored value of zero.
     */
    fun getLearningModeLikesRemaining(): Int {
        return appCommonPreferences.getInt(prefsLearningModeLikesRemaining + userIdProvider.getUserId(), LEARNING_MODE_LIKES_REMAINING_UNSET)
    }

    /**
     * The initial count is stored separately from the remaining count, and both read -1 when
     * unset.
     */
    fun setLearningModeInitialLikesRemaining(value: Int) {
        appCommonPreferences.edit().putInt(prefsLearningModeInitialLikesRemaining + userIdProvider.getUserId(), value).apply()
    }

    fun getLearningModeInitialLikesRemaining(): Int {
        return appCommonPreferences.getInt(prefsLearningModeInitialLikesRemaining + userIdProvider.getUserId(), LEARNING_MODE_LIKES_REMAINING_UNSET)
    }

    /**
     * Stores a per-user Int in the common file.
     */
    fun setLearningModeTotalLikesRequired(value: Int) {
        appCommonPreferences.edit().putInt(prefsLearningModeTotalLikesRequired + userIdProvider.getUserId(), value).apply()
    }

    /**
     * The no-thanks time and the tooltip time below are per-user Longs. Each getter returns 0 when
     * unset, so an elapsed-time check against now treats them as long past.
     */
    fun setDramerenModeNoThanksTimestamp(value: Long) {
        appCommonPreferences.edit().putLong(prefsDramerenModeNoThanksTimestamp + userIdProvider.getUserId(), value).apply()
    }

    fun getDramerenModeNoThanksTimestamp(): Long {
        return appCommonPreferences.getLong(prefsDramerenModeNoThanksTimestamp + userIdProvider.getUserId(), 0)
    }

    fun setDramerenModeTooltipLastShownAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsDramerenModeTooltipLastShownAt + userIdProvider.getUserId(), value).apply()
    }

    fun getDramerenModeTooltipLastShownAt(): Long {
        return appCommonPreferences.getLong(prefsDramerenModeTooltipLastShownAt + userIdProvider.getUserId(), 0)
    }

    /**
     * The celebration and bouncer toast times are per-user Longs that read 0 until first stored.
     */
    fun setCelebrationFeedbackToastLastShownAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsCelebrationFeedbackToastLastShownAt + userIdProvider.getUserId(), value).apply()
    }

    fun getCelebrationFeedbackToastLastShownAt(): Long {
        return appCommonPreferences.getLong(prefsCelebrationFeedbackToastLastShownAt + userIdProvider.getUserId(), 0)
    }

    fun setBouncerToastLastShownAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsBouncerToastLastShownAt + userIdProvider.getUserId(), value).apply()
    }

    fun getBouncerToastLastShownAt(): Long {
        return appCommonPreferences.getLong(prefsBouncerToastLastShownAt + userIdProvider.getUserId(), 0)
    }

    /**
     * A per-user flag that reads false until set.
     */
    fun setHasSeenMercuryBriravikV2(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenMercuryBriravikV2 + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenMercuryBriravikV2(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenMercuryBriravikV2 + userIdProvider.getUserId(), false)
    }

    fun setBodeOnboardingPhotosPending(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsBodeOnboardingPhotosPending + userIdProvider.getUserId(), value).apply()
    }

    fun isBodeOnboardingPhotosPending(): Boolean {
        return appCommonPreferences.getBoolean(prefsBodeOnboardingPhotosPending + userIdProvider.getUserId(), false)
    }

    /**
     * The dismissal time and the dismissal count are separate per-user entries, and updating one
     * leaves the other as it was.
     */
    fun setPushNotificationOptInBannerDismissedAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsPushNotificationOptInBannerDismissedAt + userIdProvider.getUserId(), value).apply()
    }

    fun getPushNotificationOptInBannerDismissedAt(): Long {
        return appCommonPreferences.getLong(prefsPushNotificationOptInBannerDismissedAt + userIdProvider.getUserId(), 0L)
    }

    fun setPushNotificationOptInBannerDismissCount(value: Int) {
        appCommonPreferences.edit().putInt(prefsPushNotificationOptInBannerDismissCount + userIdProvider.getUserId(), value).apply()
    }

    fun getPushNotificationOptInBannerDismissCount(): Int {
        return appCommonPreferences.getInt(prefsPushNotificationOptInBannerDismissCount + userIdProvider.getUserId(), 0)
    }

    fun setPushNotificationOptInSuccessToastPending(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsPushNotificationOptInSuccessToastPending + userIdProvider.getUserId(), value).apply()
    }

    fun isPushNotificationOptInSuccessToastPending(): Boolean {
        return appCommonPreferences.getBoolean(prefsPushNotificationOptInSuccessToastPending + userIdProvider.getUserId(), false)
    }

    /**
     * The pending flag and its time are separate per-user entries, so clearing the flag leaves the
     * stored time in place.
     */
    fun setProfileCompletionToastPending(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsProfileCompletionToastPending + userIdProvider.getUserId(), value).apply()
    }

    fun isProfileCompletionToastPending(): Boolean {
        return appCommonPreferences.getBoolean(prefsProfileCompletionToastPending + userIdProvider.getUserId(), false)
    }

    fun setProfileCompletionToastPendingAt(value: Long) {
        appCommonPreferences.edit().putLong(prefsProfileCompletionToastPendingAt + userIdProvider.getUserId(), value).apply()
    }

    fun getProfileCompletionToastPendingAt(): Long {
        return appCommonPreferences.getLong(prefsProfileCompletionToastPendingAt + userIdProvider.getUserId(), 0L)
    }

    fun setHasSeenSmartSortLaunchDrawer(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenSmartSortLaunchDrawer + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenSmartSortLaunchDrawer(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenSmartSortLaunchDrawer + userIdProvider.getUserId(), false)
    }

    /**
     * Uses the same unsuffixed key as setSwiperPhotoTutorialSeenNow, but this one writes with
     * apply().
     */
    fun setSeenPhotoTutorialSwiper(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenPhotoTutorial, value).apply()
    }

    /**
     * commit() writes the file on the calling thread and blocks until it is done. The Boolean
     * result it returns is not used here.
     */
    fun setSwiperPhotoTutorialSeenNow(hasSeen: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenPhotoTutorial, hasSeen).commit()
    }

    /**
     * A device-wide flag shared by every account on the device.
     */
    fun isSwiperPhotoTutorialSeen() : Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenPhotoTutorial, false)
    }

    /**
     * Device-wide, with no user suffix.
     */
    fun setHasSeenContextualSwipePhotoTutorial(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenContextualSwipePhotoTutorial, value).apply()
    }

    fun isHasSeenContextualSwipePhotoTutorial() : Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenContextualSwipePhotoTutorial, false)
    }

    fun setSeenSwipeTutorial(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenSwipeTutorial, value).apply()
    }

    /**
     * Uses the same key as setSeenSwipeTutorial, but commit() blocks the calling thread until the
     * file is written.
     */
    fun setSwipeTutorialSeenNow(hasSeen: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenSwipeTutorial, hasSeen).commit()
    }

    fun isSwipeTutorialSeen() : Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenSwipeTutorial, false)
    }

    /**
     * The events intro and the events nav badge are two separate per-user flags.
     */
    fun setHasSeenEventsIntro(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenEventsIntro + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenEventsIntro(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenEventsIntro + userIdProvider.getUserId(), false)
    }

    fun setHasSeenEventsNavBadge(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenEventsNavBadge + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenEventsNavBadge(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenEventsNavBadge + userIdProvider.getUserId(), false)
    }

    fun setHasSeenAiSuggestionsBanner(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsHasSeenAiSuggestionsBanner + userIdProvider.getUserId(), value).apply()
    }

    fun isHasSeenAiSuggestionsBanner(): Boolean {
        return appCommonPreferences.getBoolean(prefsHasSeenAiSuggestionsBanner + userIdProvider.getUserId(), false)
    }

    // Set when the swiper's survey counters should start over; the swiper clears it after the reset.
    fun setShouldResetSurveyCounts(value: Boolean) {
        appCommonPreferences.edit().putBoolean(prefsShouldResetSurveyCounts + userIdProvider.getUserId(), value).apply()
    }

    /**
     * Returns false until set for the current user.
     */
    fun shouldResetSurveyCounts(): Boolean {
        return appCommonPreferences.getBoolean(prefsShouldResetSurveyCounts + userIdProvider.getUserId(), false)
    }
}
