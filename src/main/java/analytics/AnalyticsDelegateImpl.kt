package analytics

import com.aa.swipe.analytics.domain.EventTrackingManager

/**
 * Sends the age verification steps to the app's [EventTrackingManager], one event per step with no
 * parameters. The event names are this class's own: no tracker lists them yet.
 */
class AnalyticsDelegateImpl(private val eventTrackingManager: EventTrackingManager) : AnalyticsDelegate {
    override fun trackVerificationStarted() {
        eventTrackingManager.trackEvent(VERIFICATION_STARTED)
    }

    override fun trackVerified() {
        eventTrackingManager.trackEvent(VERIFIED)
    }

    override fun trackError() {
        eventTrackingManager.trackEvent(ERROR)
    }

    override fun trackBlocked() {
        eventTrackingManager.trackEvent(BLOCKED)
    }

    override fun trackMoreInfoNeeded() {
        eventTrackingManager.trackEvent(MORE_INFO_NEEDED)
    }

    override fun trackHelpClicked() {
        eventTrackingManager.trackEvent(HELP_CLICKED)
    }

    private companion object {
        const val VERIFICATION_STARTED = "AGE_VERIFICATION_STARTED"
        const val VERIFIED = "AGE_VERIFICATION_VERIFIED"
        const val ERROR = "AGE_VERIFICATION_ERROR"
        const val BLOCKED = "AGE_VERIFICATION_BLOCKED"
        const val MORE_INFO_NEEDED = "AGE_VERIFICATION_MORE_INFO_NEEDED"
        const val HELP_CLICKED = "AGE_VERIFICATION_HELP_CLICKED"
    }
}
