/*
 * Decides whether to show the see-who-liked-you tooltip from the swipe and like counts, a
 * learning-mode check and a timestamp kept in preferences. A true answer stores the current time
 * and tracks an analytics event, so each call that returns true counts as a showing and starts a
 * new cooldown.
 */
package app.tooltip

import analytics.AnalyticsEventBuilder
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker

class SeeWhoLikedYouTooltipPolicy(
    private val prefs: AppPreferences,
    private val eventTrackingManager: EventTrackingManager,
    private val isUserInLearningModeCycleUseCase: LearningModeChecker
) {

    companion object {
        private const val MIN_DISLIKE_SWIPES_REQUIRED = 5
        private const val MIN_LIKES_REQUIRED = 2
        /**
         * 24 hours in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
         */
        private const val COOLDOWN_PERIOD_MS = 24 * 60 * 60 * 1000L
    }

    fun shouldShowTooltip(currentSwipeDislikeCount: Int, currentLikesCount: Int): Boolean {
        if (isUserInLearningModeCycleUseCase.isLearningModeActive()) return false
        if (currentSwipeDislikeCount < MIN_DISLIKE_SWIPES_REQUIRED) return false
        if (currentLikesCount < MIN_LIKES_REQUIRED) return false

        val lastShownTimestamp = prefs.getSeeWhoLikedYouToolTipTimeStamp()
        val currentTimeMs = System.currentTimeMillis()
        // Example: shown 10 hours ago gives 36,000,000 < 86,400,000, so no tooltip.
        if (currentTimeMs - lastShownTimestamp < COOLDOWN_PERIOD_MS) return false
        prefs.setSeeWhoLikedYouToolTipTimeStamp(currentTimeMs)
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setName("DISCOVER_SEE_WHO_LIKED_YOU_TOOLTIP_PRESENTED")
                .build()
        )
        return true
    }
}
