package io.wondrous.sns.data.config

import java.util.concurrent.TimeUnit

/**
 * The safety pledge's settings: whether it is asked and how often.
 */
interface SafetyConfig {
    fun getPledgeEnabled(): Boolean

    fun getInitialPledgeMillis(): Long

    fun getInitialPledgeMillisBackgroundCheck(): Long

    fun getRecurringPledgeMillis(): Long

    fun getShowPledgeBackgroundCheckText(): Boolean
}
