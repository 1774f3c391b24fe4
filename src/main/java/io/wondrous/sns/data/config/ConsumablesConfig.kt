package io.wondrous.sns.data.config

/**
 * The consumables (boosts and items) settings: tabs, feedback and progress bars.
 */
interface ConsumablesConfig {
    fun categoriesFor(tabId: String?): List<String>

    val liveTabs: List<String>

    val streamerFeedbackEnabled: Boolean

    val viewerFeedbackEnabled: Boolean

    val viewerFeedbackLightingCount: Int

    val assetsBaseUrl: String?

    val xpProgressBarEnabled: Boolean

    val spProgressBarEnabled: Boolean

    val timedBoostActivatedAnimationEnabled: Boolean
}
