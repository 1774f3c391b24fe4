package com.aa.swipe.experience.rules

import com.aa.swipe.model.experience.ExperienceRules

/**
 * Tracks one experience: whether the user opted in, how often it was shown and when it was last
 * shown.
 */
interface ExperienceRuleChecker {

    fun optUserIntoExperience()

    fun getOptedIn(): Boolean

    fun incrementTimesShown()

    fun getTimesShown(): Int

    fun setLastTimeShownToToday()

    fun getLastTimeShown(): Long

    /**
     * Given the rules, this method will return if user is eligible to
     * see the experience
     */
    fun canDisplay(swipeCount: Long, rules: ExperienceRules): Boolean

    /**
     * If the user is no longer supposed to get the experience (i.e. opted-in, or on last retry),
     * then we will set the "times shown" to the maximum so that it will be
     * impossible for the user to qualify for the experience.
     */
    fun finishExperience(rules: ExperienceRules)
}
