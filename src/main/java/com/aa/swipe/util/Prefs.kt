/*
 * Keeps per-user UI state such as shown flags, counters, timestamps and a few strings in several
 * Android SharedPreferences files. Most values live in the app-common file under a key made by
 * appending prefsUserId to a base name. Single-value files use the bare prefsUserId as the key
 * instead. Getters fall back to false, 0, "" or null when nothing is stored. Setters write through
 * an editor with apply(), so the in-memory value changes at once and the disk write happens later.
 * The companion object names the files and can clear the rewind file without an instance.
 */
package com.aa.swipe.util

import android.content.Context
import com.aa.swipe.util.Constants.prefsUserId
import java.util.Date
import org.joda.time.DateTime

/**
 * Every file is opened once at construction. Android caches SharedPreferences per file name within
 * a process, so separate Prefs instances read and write the same in-memory maps.
 */
class Prefs(context: Context) {

    /**
     * Base key names. Most are joined with prefsUserId on each access, so the slot used depends on
     * prefsUserId at call time. If that value changes between a write and a read, the read lands
     * on a different slot and returns its own value or the default.
     */
    private val prefsRewindUser = "rewindUser"
    private val prefsEliteDialogTimeStampActive = "eliteTimeStampActive"
    private val prefsEliteDialogDayTwoActive = "eliteDayTwoActive"
    private val prefsEliteDialogDayFourActive = "eliteDayFourActive"
    private val prefsEliteDialogDayTenActive = "eliteDayTenActive"
    private val prefsCovidChoiceAnswered = "covidChoiceAnswered"
    private val prefsCovidTwoDayTimeStamp = "covidTwoDayTimeStamp"
    private val prefsCovidSevenDayTimeStamp = "covidSevenDayTimeStamp"
    private val prefsCovidPermanantlyOptedOut = "covidPermanentlyOptedOut"
    private val prefsBlkFeedbackPermanantlyOptedOut = "blkFeedbackPermanentlyOptedOut"
    private val prefsBlkFeedbackPresentationCount = "blkFeedbackPresentationCount"
    private val prefsBlkFeedbackTimeStampSet = "blkFeedbackTimeStampSet"
    private val prefsSearchDistanceTimeStampActive = "searchDistanceTimeStampActive"
    private val prefsSearchDistanceAdjusted = "searchDistanceAdjusted"
    private val prefsSearchDistanceInterrupterSeen = "searchDistanceInterrupterSeen"
    private val prefsSearchDistanceNotSeen = "searchDistanceNotSeen"
    private val prefsBlkBMOptOutDateTime = "prefsBlkBMOptOutDateTime"
    private val prefsBlkBMFirstTimeShown = "prefsBlkBMFirstTimeShown"
    private val prefsBlkBMPresentationCount = "blkBMPresentationCount"
    private val prefsProfileIntroTimeStamp = "profileIntroTimeStamp"
    private val prefsProfileFirstShown = "prefsProfileFirstShown"
    private val prefsProfileSecondShown = "prefsProfileSecondShown"
    private val prefsFilterInterstitialFirstShown = "prefsFilterInterstitialFirstShown"
    private val prefsFilterInterstitialSecondShown = "prefsFilterInterstitialSecondShown"
    private val prefsFilterInterstitialAccepted = "prefsFilterInterstitialAccepted"
    private val prefsFilterInterstitialTimestamp = "prefsFilterInterstitialTimestamp"
    private val prefsProfileIntroUpdated = "profileIntroUpdated"
    private val prefsNewUserLoginTimestamp = "newUserLoginTimestamp"
    private val prefsHasViewedCMP = "hasViewedCMP"
    private val prefsEmailRecoveryLastSeen = "prefsEmailRecoveryLastSeen"
    private val prefsPopularLikesTimestamp = "prefsPopularLikesTimestamp"
    private val prefsStickerInterstitialFirstShown = "prefsStickerInterstitialFirstShown"
    private val prefsStickerInterstitialSecondShown = "prefsStickerInterstitialSecondShown"
    private val prefsStickerInterstitialAccepted = "prefsStickerInterstitialAccepted"
    private val prefsStickerInterstitialTimestamp = "prefsStickerInterstitialTimestamp"
    private val prefsSentD7RetainedEvent = "prefsSentD7RetainedEvent"
    private val prefsNextHappyHourDisplay = "prefsNextHappyHourDisplay"
    private val prefsGalteRexPresentationCount = "prefsGalteRexPresentationCount"
    private val prefsGalteRexTooltipCount = "prefsGalteRexTooltipCount"
    private val prefsSwlyPopupTimeStamp = "prefsSwlyPopupTimeStamp"
    private val prefsSwlyPopupPresentationCount = "prefsSwlyPopupPresentationCount"
    private val prefsSwlyFiltersSelectedCategory = "prefsSwlyFiltersSelectedCategory"

    /**
     * Main store for most values. Keys are base name plus prefsUserId, so different users' values
     * sit side by side in this one file.
     */
    private val appCommonPreferences = context.getSharedPreferences(APP_COMMON_PREFS_FILE, Context.MODE_PRIVATE)
    /**
     * Rewind file. clearRewindPrefs empties it as a whole.
     */
    private val prefs = context.getSharedPreferences(REWIND_PREFS_FILE, Context.MODE_PRIVATE)
    /**
     * This file and the ones below hold one value per user, stored under the bare prefsUserId with
     * no base name.
     */
    private val prefsNoSwipeCount = context.getSharedPreferences(SWIPE_NO_COUNT_REACHED_FIVE_FILE, Context.MODE_PRIVATE)
    private val prefsTenSwipeCount = context.getSharedPreferences(SWIPE_COUNT_REACHED_TEN_FILE, Context.MODE_PRIVATE)
    private val prefsEliteDialogInActive = context.getSharedPreferences(ELITE_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)
    private val prefsValentinesDayInActive = context.getSharedPreferences(VALENTINES_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)
    private val prefsBoostDialogInActive = context.getSharedPreferences(BOOST_DIALOG_IN_ACTIVE, Context.MODE_PRIVATE)
    private val prefsBoostIconOnceActive = context.getSharedPreferences(BOOST_ICON_ONCE_ACTIVE, Context.MODE_PRIVATE)
    private val prefsBoostSessionId = context.getSharedPreferences(BOOST_SESSION_ID, Context.MODE_PRIVATE)
    private val prefsRewindIconOnceActive = context.getSharedPreferences(REWIND_ICON_ONCE_ACTIVE, Context.MODE_PRIVATE)
    private val prefsSeeWhoLikedYouToolTipTimeStamp = context.getSharedPreferences(SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP, Context.MODE_PRIVATE)

    /**
     * For example, if prefsUserId gives "u1", this reads the key "eliteDayTenActiveu1" from the
     * elite dialog file, and returns false until something is written there.
     */
    var isEliteDayTenActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayTenActive + prefsUserId, false)
        set(isEliteDayTenActive) = prefsEliteDialogInActive
            .edit()
            .putBoolean(prefsEliteDialogDayTenActive + prefsUserId, isEliteDayTenActive)
            .apply()

    /**
     * Per-user flag in the app-common file. It reads false until set.
     */
    var searchDistanceAdjusted: Boolean
        get() = appCommonPreferences.getBoolean(prefsSearchDistanceAdjusted + prefsUserId, false)
        set(searchDistanceAdjusted) = appCommonPreferences
            .edit()
            .putBoolean(prefsSearchDistanceAdjusted + prefsUserId, searchDistanceAdjusted)
            .apply()

    /**
     * Shares the elite dialog file with the day-four, day-ten and timestamp flags. Each flag uses
     * its own base name, so their keys stay distinct.
     */
    var isEliteDayTwoActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayTwoActive + prefsUserId, false)
        set(isEliteDayTwoActive) = prefsEliteDialogInActive
            .edit()
            .putBoolean(prefsEliteDialogDayTwoActive + prefsUserId, isEliteDayTwoActive)
            .apply()

    /**
     * This class has no getter for this flag. getBooleanPref("searchDistanceInterrupterSeen")
     * reads it back because both methods append prefsUserId to the name in the same way.
     */
    fun setSearchDistanceInterrupterSeen(searchDistanceInterrupterSeen: Boolean) = appCommonPreferences
        .edit()
        .putBoolean(prefsSearchDistanceInterrupterSeen + prefsUserId, searchDistanceInterrupterSeen)
        .apply()

    /**
     * Like the setter above, getBooleanPref with the same base name reads this flag back.
     */
    fun setSearchDistanceNotSeen(searchDistanceNotSeen: Boolean) = appCommonPreferences
        .edit()
        .putBoolean(prefsSearchDistanceNotSeen + prefsUserId, searchDistanceNotSeen)
        .apply()

    /**
     * The accepted, first-shown and second-shown flags each start false for a new user, so a fresh
     * install or new user id sees all three unset.
     */
    var isStickerInterstitialAccepted: Boolean
        get() = appCommonPreferences.getBoolean(prefsStickerInterstitialAccepted + prefsUserId, false)
        set(isStickerInterstitialAccepted) = appCommonPreferences
            .edit()
            .putBoolean(prefsStickerInterstitialAccepted + prefsUserId, isStickerInterstitialAccepted)
            .apply()

    var isStickerInterstitialFirstShown: Boolean
        get() = appCommonPreferences.getBoolean(prefsStickerInterstitialFirstShown + prefsUserId, false)
        set(isStickerInterstitialFirstShown) = appCommonPreferences
            .edit()
            .putBoolean(prefsStickerInterstitialFirstShown + prefsUserId, isStickerInterstitialFirstShown)
            .apply()

    var isStickerInterstitialSecondShown: Boolean
        get() = appCommonPreferences.getBoolean(prefsStickerInterstitialSecondShown + prefsUserId, false)
        set(isStickerInterstitialSecondShown) = appCommonPreferences
            .edit()
            .putBoolean(prefsStickerInterstitialSecondShown + prefsUserId, isStickerInterstitialSecondShown)
            .apply()

    /**
     * A value of 0 means no timestamp has been stored for this user. The value is stored and
     * returned unchanged, with no unit conversion.
     */
    var stickerInterstitialTimestamp: Long
        get() = appCommonPreferences.getLong(prefsStickerInterstitialTimestamp + prefsUserId, 0)
        set(interstitialTimestamp) = appCommonPreferences
            .edit()
            .putLong(prefsStickerInterstitialTimestamp + prefsUserId, interstitialTimestamp)
            .apply()

    /**
     * Lives in its own file under the bare prefsUserId, so it cannot collide with any app-common
     * key.
     */
    var seeWhoLikedYouToolTipTimeStamp: Long
        get() = prefsSeeWhoLikedYouToolTipTimeStamp.getLong(prefsUserId, 0L)
        set(value) {
            prefsSeeWhoLikedYouToolTipTimeStamp.edit().putLong(prefsUserId, value).apply()
        }

    /**
     * The file names are public constants, so other code can open the same files by name and share
     * these values.
     */
    companion object {
        const val REWIND_PREFS_FILE = "rewindUserDataPrefsFile"
        const val APP_COMMON_PREFS_FILE = "appCommonPrefsFile"
        const val ELITE_DIALOG_IN_ACTIVE = "eliteDialogInactive"
        const val VALENTINES_DIALOG_IN_ACTIVE = "valentinesDialogInactive"
        const val BOOST_DIALOG_IN_ACTIVE = "boostDialogInactive"
        const val BOOST_ICON_ONCE_ACTIVE = "boostIconOnceActive"
        const val BOOST_SESSION_ID = "boostSessionId"
        const val REWIND_ICON_ONCE_ACTIVE = "rewindIconOnceActive"
        const val SWIPE_NO_COUNT_REACHED_FIVE_FILE = "swipeNoCountReachesFiveFile"
        const val SWIPE_COUNT_REACHED_TEN_FILE = "swipeCountReachedTenFile"
        const val SEE_WHO_LIKED_YOU_REVEALED = "seeWhoLikedYouRevealed"
        const val SEE_WHO_LIKED_YOU_TOOL_TIP_TIME_STAMP = "seeWhoLikedYouTimeStamp"
        const val SEE_WHO_LIKED_YOU_ACTIVE = "seeWhoLikedYouFeatureActive"

        /**
         * Clears every key in the rewind file for all users, including rewindUser. Like the
         * setters, it commits with apply().
         */
        fun clearRewindPrefs(context: Context) = context.getSharedPreferences(REWIND_PREFS_FILE, Context.MODE_PRIVATE).edit().clear().apply()
    }


    /**
     * The key is the bare prefsUserId, while the elite flags in this file use base name plus
     * prefsUserId, so the two kinds of entry are kept apart.
     */
    var eliteDialogInActiveTime: Long
        get() = prefsEliteDialogInActive.getLong(prefsUserId, 0L)
        set(value) {
            prefsEliteDialogInActive.edit().putLong(prefsUserId, value).apply()
        }

    /**
     * Both counts default to 0, and the setter only overwrites. To increment, a caller reads the
     * value and assigns it back plus one.
     */
    var galteRexPresentationCount: Int
        get() = appCommonPreferences.getInt(prefsGalteRexPresentationCount + prefsUserId, 0)
        set(galteRexPresentationCount) = appCommonPreferences
            .edit()
            .putInt(prefsGalteRexPresentationCount + prefsUserId, galteRexPresentationCount)
            .apply()

    var galteRexTooltipCount: Int
        get() = appCommonPreferences.getInt(prefsGalteRexTooltipCount + prefsUserId, 0)
        set(galteRexTooltipCount) = appCommonPreferences
            .edit()
            .putInt(prefsGalteRexTooltipCount + prefsUserId, galteRexTooltipCount)
            .apply()

    /**
     * This class has no getter for this value. getIntPref("prefsSwlyFiltersSelectedCategory",
     * default) reads it, because both build the same key.
     */
    fun setSwlyFiltersSelectedCategory(category: Int) = appCommonPreferences
        .edit()
        .putInt(prefsSwlyFiltersSelectedCategory + prefsUserId, category)
        .apply()

    /**
     * The setter stores the given value under the popup count key.
     */
    var swlyPopupPresentationCount: Int
        get() = appCommonPreferences.getInt(prefsSwlyPopupPresentationCount + prefsUserId, 0)
        set(galteRexPresentationCount) = appCommonPreferences
            .edit()
            .putInt(prefsSwlyPopupPresentationCount + prefsUserId, galteRexPresentationCount)
            .apply()

    /**
     * Reads 0 until a timestamp is written for the current user.
     */
    var swlyPopupTimeStamp: Long
        get() = appCommonPreferences.getLong(prefsSwlyPopupTimeStamp + prefsUserId, 0L)
        set(swlyPopupTimeStamp) = appCommonPreferences
            .edit()
            .putLong(prefsSwlyPopupTimeStamp + prefsUserId, swlyPopupTimeStamp)
            .apply()

    /**
     * Tracks only whether a timestamp was recorded, as a Boolean. No time value is kept here.
     */
    var isBlkFeedbackTimeStampSet: Boolean
        get() = appCommonPreferences.getBoolean(prefsBlkFeedbackTimeStampSet + prefsUserId, false)
        set(isTimeStampSet) = appCommonPreferences
            .edit()
            .putBoolean(prefsBlkFeedbackTimeStampSet + prefsUserId, isTimeStampSet)
            .apply()

    /**
     * The flag is stored in its own file under the bare prefsUserId.
     */
    var isBoostDialogInActive: Boolean
        get() = prefsBoostDialogInActive.getBoolean(prefsUserId, false)
        set(value) = prefsBoostDialogInActive
            .edit()
            .putBoolean(prefsUserId, value)
            .apply()

    var isCovidChoiceAnswered: Boolean
        get() = appCommonPreferences.getBoolean(prefsCovidChoiceAnswered + prefsUserId, false)
        set(isCovidChoiceAnswered) = appCommonPreferences
            .edit()
            .putBoolean(prefsCovidChoiceAnswered + prefsUserId, isCovidChoiceAnswered)
            .apply()

    /**
     * Shares the elite dialog file with the day flags, using the prefixed key rather than the bare
     * key that eliteDialogInActiveTime uses.
     */
    var isEliteTimeStampActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(prefsEliteDialogTimeStampActive + prefsUserId, false)
        set(isTimeStampActive) = prefsEliteDialogInActive
            .edit()
            .putBoolean(prefsEliteDialogTimeStampActive + prefsUserId, isTimeStampActive)
            .apply()

    /**
     * The string templates build the same key as base name plus prefsUserId.
     */
    var isSearchDistanceTimeStampActive: Boolean
        get() = appCommonPreferences.getBoolean("${prefsSearchDistanceTimeStampActive}${prefsUserId}", false)
        set(isTimeStampActive) {
            appCommonPreferences
                .edit()
                .putBoolean("$prefsSearchDistanceTimeStampActive$prefsUserId", isTimeStampActive).apply()
            // Turning the flag on also records the current epoch milliseconds as
            // newUserLoginTimestamp. Turning it off leaves any earlier timestamp in place. The two
            // writes are two separate apply() calls.
            if (isTimeStampActive) {
                appCommonPreferences.edit().putLong("$prefsNewUserLoginTimestamp$prefsUserId", Date().time).apply()
            }
        }

    /**
     * This value is stored under the base name alone, without prefsUserId.
     */
    var blkBMFirstTimeShown: DateTime?
        get() = try {
            // If nothing is stored, getString returns null. DateTime.parse then throws, and the
            // catch below turns that into null. Text that does not parse ends up as null in the
            // same way.
            DateTime.parse(appCommonPreferences.getString(prefsBlkBMFirstTimeShown, null))
        } catch (e: Throwable) {
            null
        }
        set(dateTime) = appCommonPreferences.edit().putString(prefsBlkBMFirstTimeShown, (dateTime ?: DateTime.now()).toString()).apply()

    /**
     * DateTime.toString() writes ISO-8601 text, which DateTime.parse can read back.
     */
    fun setBlkBMOptOutDateTime(dateTime: DateTime) {
        appCommonPreferences
            .edit()
            .putString(prefsBlkBMOptOutDateTime + prefsUserId, dateTime.toString())
            .apply()
    }

    /**
     * Starts at 0 for each user. The setter overwrites and does not add.
     */
    var blkBMPresentationCount: Int
        get() = appCommonPreferences.getInt(prefsBlkBMPresentationCount + prefsUserId, 0)
        set(count) = appCommonPreferences
            .edit()
            .putInt(prefsBlkBMPresentationCount + prefsUserId, count)
            .apply()

    var blkFeedbackPresentationCount: Int
        get() = appCommonPreferences.getInt(prefsBlkFeedbackPresentationCount + prefsUserId, 0)
        set(blkFeedbackPresentationCount) = appCommonPreferences
            .edit()
            .putInt(prefsBlkFeedbackPresentationCount + prefsUserId, blkFeedbackPresentationCount)
            .apply()

    /**
     * Writes to the app-common file under the bare prefsUserId, which has no base name. The
     * name-based methods below cannot produce this key unless they are given an empty name.
     */
    fun setAppCommonTimestamp(appCommonTimestamp: Long) = appCommonPreferences
        .edit()
        .putLong(prefsUserId, appCommonTimestamp)
        .apply()

    /**
     * This class has no getter for the flag. getBooleanPref with the same base name reads it.
     */
    fun setBlkFeedbackPermanentlyOptedOut(permanentlyOptedOut: Boolean) = appCommonPreferences
        .edit()
        .putBoolean(prefsBlkFeedbackPermanantlyOptedOut + prefsUserId, permanentlyOptedOut)
        .apply()

    /**
     * Adds prefsUserId to the name, like the named properties. So setBooleanPref("hasViewedCMP",
     * true) changes what isHasViewedCMP returns.
     */
    fun setBooleanPref(name: String, pref: Boolean) = appCommonPreferences
        .edit()
        .putBoolean(name + prefsUserId, pref)
        .apply()

    /**
     * The default false is returned only when the key is absent.
     */
    fun getBooleanPref(name: String, pref: Boolean = false): Boolean = appCommonPreferences.getBoolean(name + prefsUserId, pref)

    var isBoostIconOnceActive: Boolean
        get() = prefsBoostIconOnceActive.getBoolean(prefsUserId, false)
        set(value) {
            prefsBoostIconOnceActive.edit().putBoolean(prefsUserId, value).apply()
        }

    /**
     * The elvis operator turns a null result into "", so callers always get a non-null String.
     * Before any write the value is "".
     */
    var boostSessionId: String
        get() = prefsBoostSessionId.getString(prefsUserId, "") ?: ""
        set(value) {
            prefsBoostSessionId.edit().putString(prefsUserId, value).apply()
        }

    /**
     * Stored as an Int, not a Boolean. It defaults to 0 when unset.
     */
    fun getCovidPermanentlyOptedOut(): Int =
        appCommonPreferences.getInt(prefsCovidPermanantlyOptedOut + prefsUserId, 0)

    fun setCovidPermanentlyOptedOut(appCommonTimestamp: Int) = appCommonPreferences
        .edit()
        .putInt(prefsCovidPermanantlyOptedOut + prefsUserId, appCommonTimestamp)
        .apply()

    /**
     * The two Covid timestamps are only written here. getLongPref with the matching base name
     * reads them.
     */
    fun setCovidSevenDayTimeStamp(appCommonTimestamp: Long) = appCommonPreferences
        .edit()
        .putLong(prefsCovidSevenDayTimeStamp + prefsUserId, appCommonTimestamp)
        .apply()

    fun setCovidTwoDayTimeStamp(appCommonTimestamp: Long) = appCommonPreferences
        .edit()
        .putLong(prefsCovidTwoDayTimeStamp + prefsUserId, appCommonTimestamp)
        .apply()

    /**
     * Reads 0 until set. The template key is the same as base name plus prefsUserId.
     */
    var emailRecoveryLastSeen: Long
        get() = appCommonPreferences.getLong("$prefsEmailRecoveryLastSeen$prefsUserId", 0)
        set(lastSeen) = appCommonPreferences
            .edit()
            .putLong("$prefsEmailRecoveryLastSeen$prefsUserId", lastSeen)
            .apply()

    /**
     * Same pattern as the sticker interstitial flags, with separate base names so the two sets
     * never share keys.
     */
    var isFilterInterstitialAccepted: Boolean
        get() = appCommonPreferences.getBoolean("$prefsFilterInterstitialAccepted$prefsUserId", false)
        set(isFilterInterstitialAccepted) = appCommonPreferences
            .edit()
            .putBoolean("$prefsFilterInterstitialAccepted$prefsUserId", isFilterInterstitialAccepted)
            .apply()

    var isFilterInterstitialFirstShown: Boolean
        get() = appCommonPreferences.getBoolean("$prefsFilterInterstitialFirstShown$prefsUserId", false)
        set(isFilterInterstitialFirstShown) = appCommonPreferences
            .edit()
            .putBoolean("$prefsFilterInterstitialFirstShown$prefsUserId", isFilterInterstitialFirstShown)
            .apply()

    var isFilterInterstitialSecondShown: Boolean
        get() = appCommonPreferences.getBoolean("$prefsFilterInterstitialSecondShown$prefsUserId", false)
        set(isFilterInterstitialSecondShown) = appCommonPreferences
            .edit()
            .putBoolean("$prefsFilterInterstitialSecondShown$prefsUserId", isFilterInterstitialSecondShown)
            .apply()

    /**
     * Reads 0 until set, like the sticker interstitial timestamp.
     */
    var filterInterstitialTimestamp: Long
        get() = appCommonPreferences.getLong(prefsFilterInterstitialTimestamp + prefsUserId, 0)
        set(interstitialTimestamp) = appCommonPreferences
            .edit()
            .putLong(prefsFilterInterstitialTimestamp + prefsUserId, interstitialTimestamp)
            .apply()

    /**
     * Both swipe counters use their own files with the bare prefsUserId as the key, and both
     * default to 0.
     */
    var tenSwipeCount: Int
        get() = prefsTenSwipeCount.getInt(prefsUserId, 0)
        set(value) {
            prefsTenSwipeCount.edit().putInt(prefsUserId, value).apply()
        }

    var noSwipeCount: Int
        get() = prefsNoSwipeCount.getInt(prefsUserId, 0)
        set(value) {
            prefsNoSwipeCount.edit().putInt(prefsUserId, value).apply()
        }

    /**
     * Defaults to false until set.
     */
    var isSentD7RetainedEvent: Boolean
        get() = appCommonPreferences.getBoolean(prefsSentD7RetainedEvent + prefsUserId, false)
        set(value) = appCommonPreferences
            .edit()
            .putBoolean(prefsSentD7RetainedEvent + prefsUserId, value)
            .apply()

    var isHasViewedCMP: Boolean
        get() = appCommonPreferences.getBoolean(prefsHasViewedCMP + prefsUserId, false)
        set(value) = appCommonPreferences.edit().putBoolean(prefsHasViewedCMP + prefsUserId, value).apply()

    /**
     * The generic getters and setters add prefsUserId to the key, so they can reach any named
     * per-user value. SharedPreferences throws ClassCastException if a key is read with a type
     * other than the one it was stored with.
     */
    fun getIntPref(prefKey: String, defaultValue: Int): Int = appCommonPreferences.getInt(prefKey + prefsUserId, defaultValue)

    fun setIntPref(prefKey: String, pref: Int) = appCommonPreferences.edit().putInt(prefKey + prefsUserId, pref).apply()

    /**
     * The pref argument is the default returned when the key is absent.
     */
    fun getLongPref(name: String, pref: Long): Long = appCommonPreferences.getLong(name + prefsUserId, pref)

    fun setLongPref(name: String, pref: Long) = appCommonPreferences.edit().putLong(name + prefsUserId, pref).apply()

    /**
     * Read-only here. In this class it is set only as a side effect of turning
     * isSearchDistanceTimeStampActive on. It reads 0 otherwise.
     */
    val newUserLoginTimestamp: Long
        get() = appCommonPreferences.getLong(prefsNewUserLoginTimestamp + prefsUserId, 0L)

    /**
     * Returns 0 until a value is stored for this user.
     */
    var nextHappyHourDisplay: Long
        get() = appCommonPreferences.getLong(prefsNextHappyHourDisplay + prefsUserId, 0)
        set(value) {
            appCommonPreferences.edit().putLong(prefsNextHappyHourDisplay + prefsUserId, value).apply()
        }

    var popularLikesTimestamp: Long
        get() = appCommonPreferences.getLong(prefsPopularLikesTimestamp + prefsUserId, 0)
        set(value) {
            appCommonPreferences.edit().putLong(prefsPopularLikesTimestamp + prefsUserId, value).apply()
        }

    /**
     * Returns 0 until a value is stored for this user.
     */
    var profileIntroTimeStamp: Long
        get() = appCommonPreferences.getLong(prefsProfileIntroTimeStamp + prefsUserId, 0)
        set(value) {
            appCommonPreferences.edit().putLong(prefsProfileIntroTimeStamp + prefsUserId, value).apply()
        }

    /**
     * This class has no getter for the flag. getBooleanPref("profileIntroUpdated") reads it.
     */
    fun setProfileIntroUpdated(showUpdated: Boolean) =
        appCommonPreferences.edit().putBoolean(prefsProfileIntroUpdated + prefsUserId, showUpdated).apply()

    /**
     * The flag is stored in its own file under the bare prefsUserId.
     */
    var isRewindIconOnceActive: Boolean
        get() = prefsRewindIconOnceActive.getBoolean(prefsUserId, false)
        set(value) = prefsRewindIconOnceActive
            .edit()
            .putBoolean(prefsUserId, value)
            .apply()

    /**
     * Uses a fixed key with no user suffix, so only one value exists per device. Writing null
     * removes the entry, as SharedPreferences treats a null string that way. clearRewindPrefs also
     * erases it.
     */
    var rewindUser: String?
        get() = prefs.getString(prefsRewindUser, null)
        set(user) {
            prefs.edit().putString(prefsRewindUser, user).apply()
        }


    /**
     * Same file and key scheme as the day-two and day-ten flags.
     */
    var isEliteDayFourActive: Boolean
        get() = prefsEliteDialogInActive.getBoolean(prefsEliteDialogDayFourActive + prefsUserId, false)
        set(isEliteDayFourActive) = prefsEliteDialogInActive
            .edit()
            .putBoolean(prefsEliteDialogDayFourActive + prefsUserId, isEliteDayFourActive)
            .apply()

    // The swipe deck's own counters and seen flags (SwipeFragment): how often the premium prompt,
    // super-like modal and tooltip were shown, rewind taps and the rewind/boost intros. Per user,
    // like the other app-common values.
    fun getPromptCount(): Int = appCommonPreferences.getInt("prefsPromptCount" + prefsUserId, 0)

    /**
     * Each setter repeats its getter's string literal for the key. If one literal changes and the
     * other does not, the getter will read a different key from the one the setter writes.
     */
    fun setPromptCount(count: Int) =
        appCommonPreferences.edit().putInt("prefsPromptCount" + prefsUserId, count).apply()

    /**
     * Reads false until set for the current user.
     */
    fun getPromptCompleted(): Boolean = appCommonPreferences.getBoolean("prefsPromptCompleted" + prefsUserId, false)

    fun setPromptCompleted(completed: Boolean) =
        appCommonPreferences.edit().putBoolean("prefsPromptCompleted" + prefsUserId, completed).apply()

    /**
     * Starts at 0 for each user. The setter overwrites and does not add.
     */
    fun getRewindSwipeCount(): Int = appCommonPreferences.getInt("prefsRewindSwipeCount" + prefsUserId, 0)

    fun setRewindSwipeCount(count: Int) =
        appCommonPreferences.edit().putInt("prefsRewindSwipeCount" + prefsUserId, count).apply()

    /**
     * Reads false until set for the current user.
     */
    fun getRewindSeen(): Boolean = appCommonPreferences.getBoolean("prefsRewindSeen" + prefsUserId, false)

    fun setRewindSeen(seen: Boolean) =
        appCommonPreferences.edit().putBoolean("prefsRewindSeen" + prefsUserId, seen).apply()

    /**
     * Both super-like counts start at 0 for each user.
     */
    fun getSuperLikeModalCount(): Int = appCommonPreferences.getInt("prefsSuperLikeModalCount" + prefsUserId, 0)

    fun setSuperLikeModalCount(count: Int) =
        appCommonPreferences.edit().putInt("prefsSuperLikeModalCount" + prefsUserId, count).apply()

    fun getSuperLikeTooltipCount(): Int = appCommonPreferences.getInt("prefsSuperLikeTooltipCount" + prefsUserId, 0)

    fun setSuperLikeTooltipCount(count: Int) =
        appCommonPreferences.edit().putInt("prefsSuperLikeTooltipCount" + prefsUserId, count).apply()

    /**
     * Reads false until something writes the "prefsBoostIntroSeen" key for this user, for example
     * through setBooleanPref with that name.
     */
    fun getBoostIntroSeen(): Boolean = appCommonPreferences.getBoolean("prefsBoostIntroSeen" + prefsUserId, false)
}
