/*
 * Lists the switchable features; each entry's enabledByDefault flag decides whether it belongs to
 * the default set that instances always report as enabled.
 */
package com.selvetor.sns.features

/**
 * Both parameters default to false, so an entry declared without arguments is off unless passed in
 * explicitly.
 */
enum class SnsFeature(private val incubating: Boolean = false, val enabledByDefault: Boolean = false) {
    LEVELS(incubating = false, enabledByDefault = true),
    NEXT_DATE(incubating = false, enabledByDefault = true),
    VIDEO_CALL(incubating = false, enabledByDefault = true),
    LAST_WEEKS_TOP_FANS(incubating = false, enabledByDefault = true),
    REWARDS_MENU(incubating = false, enabledByDefault = true),
    SNAPCHAT_LIVE_SHARING(incubating = false, enabledByDefault = false),
    SAFETY_PLEDGE(incubating = false, enabledByDefault = true),
    TABBED_ACCOUNT_RECHARGE(incubating = false, enabledByDefault = true),
    CONTESTS(incubating = false, enabledByDefault = true),
    MULTI_GUEST(incubating = false, enabledByDefault = true),
    NEXT_GUEST(incubating = false, enabledByDefault = true),
    /**
     * Entries with enabledByDefault false, such as this one and the last two, are reported enabled
     * only when passed to SnsFeatures.of.
     */
    PROFILE_ROADBLOCK(incubating = true, enabledByDefault = false),
    MATCH(incubating = false, enabledByDefault = true),
    TOOLS_MY_DETAILS(incubating = true, enabledByDefault = false),
    CHALLENGES(incubating = true, enabledByDefault = false)
}
