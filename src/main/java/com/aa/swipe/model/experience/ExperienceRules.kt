package com.aa.swipe.model.experience

/**
 * When a community experience may show: after showAfterSwipes swipes, then again after each retry's
 * days, at most once more per retry (once in all with showOnce). Without new-user rules, new users
 * see it at once.
 */
data class ExperienceRules(
    val showAfterSwipes: Long,
    val retry: List<ExperienceRetry>,
    private val newUserRulesOrNull: ExperienceNewUserRules? = null,
    val showOnce: Boolean = false,
    val requiresXpResponse: Boolean = false,
) {
    val newUserRules: ExperienceNewUserRules
        get() = newUserRulesOrNull ?: ExperienceNewUserRules()

    val maxTimesShown: Int
        get() = if (showOnce) 1 else retry.size + 1
}

/** Days to wait since the last showing before the next one. */
data class ExperienceRetry(val days: Int)

/** showForNewUsers: new users may see it; delayInHours: hours since the new user's login first. */
data class ExperienceNewUserRules(
    val showForNewUsers: Boolean = true,
    val delayInHours: Int = 0,
)
