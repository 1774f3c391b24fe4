package auth.session

import analytics.AnalyticsEventBuilder
import analytics.builder.AnalyticsEventData
import analytics.events.AnalyticsEvent

/**
 * **Logouts & Associated [AnalyticsEvent]**
 *
 * Reason for logging out a user session, together with the analytics event that is tracked for it.
 */
sealed class LogoutReason(
    private val associatedEvent: AnalyticsEvent?,
    private val message: String?,
) {
    /**
     * Builds the analytics event for this reason, adding the message under [EXTRA_REASON] when present.
     * Returns null when no event is associated.
     */
    fun toAnalyticsEvent(): AnalyticsEventData? {
        // Onboarding has no event, so it yields null and nothing is tracked.
        val analyticEvent = associatedEvent ?: return null

        // Holds at most one entry: the message under EXTRA_REASON.
        val params = buildMap<String, String> {
            if (message != null) {
                put(key = EXTRA_REASON, value = message)
            }
        }

        return AnalyticsEventBuilder().setName(analyticEvent.name).apply {
            // Events without a message are built with no parameters at all, rather than an empty
            // map.
            if (params.isNotEmpty()) {
                setParams(params)
            }
        }.build()
    }

    /**
     * The user taps "Log out".
     */
    data object User : LogoutReason(associatedEvent = AnalyticsEvent.USER_INITIATED_LOGOUT, message = null)

    /**
     * The user taps "Log out" from the **pause-profile** flow.
     */
    data object UserPauseProfile : LogoutReason(associatedEvent = AnalyticsEvent.USER_INITIATED_LOGOUT_FROM_PAUSE_FLOW, message = null)

    /**
     * Logout from the onboarding flow; no analytics event is tracked.
     */
    data object Onboarding : LogoutReason(associatedEvent = null, message = null)

    /**
     * Logout initiated by the backend API, with an optional reason message.
     */
    class ApiInitiatedLogout(
        message: String?,
    ) : LogoutReason(associatedEvent = AnalyticsEvent.API_INITIATED_LOGOUT, message = message)

    companion object {
        /**
         * Parameter key for the message; renaming it changes what the tracked event reports.
         */
        const val EXTRA_REASON = "reason"
    }
}
