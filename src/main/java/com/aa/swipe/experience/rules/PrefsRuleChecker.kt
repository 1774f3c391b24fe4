package com.aa.swipe.experience.rules

import com.aa.swipe.interstitial.DetermineInterstitialHelper
import com.aa.swipe.model.experience.ExperienceNewUserRules
import com.aa.swipe.model.experience.ExperienceRules
import com.aa.swipe.settings.DeveloperSettingsManager
import com.aa.swipe.util.Constants
import com.aa.swipe.util.Prefs
import com.aa.swipe.util.TimeUtil
import java.util.Calendar

/**
 * This class is used to determine if a user is supposed to receive an XP.
 */
class PrefsRuleChecker(
    private val experienceKey: String,
    private val prefs: Prefs
) : ExperienceRuleChecker {

    companion object {
        /**
         * Suffixes already start with "_" and buildKey adds another, e.g. user "42", key "VAL"
         * gives "42_VAL__TIMES_SHOWN". Changing either format orphans stored values.
         */
        private const val TIMES_SHOWN_KEY = "_TIMES_SHOWN"
        private const val LAST_TIME_SHOWN = "_LAST_TIME_SHOWN"
        private const val EXP_OPTED_IN = "_EXP_OPTED_IN"
    }

    /**
     * Is a user supposed to see this experience
     */
    fun isNewUserEligible(rules: ExperienceNewUserRules): Boolean {
        // Both parts must hold. With delayInHours 24 and a new-user login 10 hours ago, this is
        // false.
        return (rules.showForNewUsers || !prefs.isSearchDistanceTimeStampActive) &&
            TimeUtil.calendarHoursSince(prefs.newUserLoginTimestamp) >= rules.delayInHours
    }

    fun buildKey(ext: String): String {
        // Prefixing the user id keeps counts separate per signed-in user.
        return "${Constants.prefsUserId}_${experienceKey}_$ext"
    }

    override fun optUserIntoExperience() {
        prefs.setBooleanPref(buildKey(EXP_OPTED_IN), true)
    }

    override fun getOptedIn(): Boolean {
        return prefs.getBooleanPref(buildKey(EXP_OPTED_IN), false)
    }

    override fun incrementTimesShown() {
        prefs.setIntPref(buildKey(TIMES_SHOWN_KEY), getTimesShown() + 1)
    }

    override fun getTimesShown(): Int {
        return prefs.getIntPref(buildKey(TIMES_SHOWN_KEY), 0)
    }

    override fun setLastTimeShownToToday() {
        // Stores the current epoch millis, not the start of the day.
        prefs.setLongPref(buildKey(LAST_TIME_SHOWN), Calendar.getInstance().timeInMillis)
    }

    override fun getLastTimeShown(): Long {
        // 0 means never shown.
        return prefs.getLongPref(buildKey(LAST_TIME_SHOWN), 0L)
    }

    /**
     * Given the rules, this method will return if user is eligible to
     * see the experience
     */
    override fun canDisplay(swipeCount: Long, rules: ExperienceRules): Boolean {
        // First determine if we have met our swipes required
        val timesShown = getTimesShown()
        // The rule value may be overridden by developer settings.
        val showAfterSwipes = DeveloperSettingsManager.getExperienceSwipes(rules.showAfterSwipes)
        // A swipe count of zero or less never qualifies.
        if (swipeCount <= 0L ||
            !isNewUserEligible(rules.newUserRules) ||
            swipeCount < showAfterSwipes ||
            timesShown >= rules.maxTimesShown
        ) {
            return false
        }

        // Otherwise, if this is our first time, then we don't need
        // to look at the retry rules.
        if (timesShown == 0) {
            // The first showing ignores retry spacing.
            return true
        }

        // Now that we know we have shown this at least once,
        // we need to determine retry rules.
        return rules.retry.getOrNull(timesShown - 1)?.let { retryRule ->
            return DetermineInterstitialHelper.daysSince(getLastTimeShown()) >= retryRule.days
        } ?: false
    }

    /**
     * If the user is no longer supposed to get the experience (i.e. opted-in, or on last retry),
     * then we will set the "times shown" to the maximum so that it will be
     * impossible for the user to qualify for the experience.
     */
    override fun finishExperience(rules: ExperienceRules) {
        // Setting times shown to maxTimesShown fails the timesShown check in canDisplay.
        prefs.setIntPref(
            buildKey(TIMES_SHOWN_KEY),
            rules.maxTimesShown
        )
    }
}
