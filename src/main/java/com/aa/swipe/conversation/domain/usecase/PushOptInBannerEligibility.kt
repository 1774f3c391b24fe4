package com.aa.swipe.conversation.domain.usecase

import android.content.Context
import com.aa.swipe.network.domains.infrastructure.moshi.PushOptInBannerInboxEntry
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.flow.first

/**
 * Decides whether the push opt-in banner should be shown.
 *
 * Eligibility rules:
 * 1. The banner must be enabled in the app configuration.
 * 2. System notification permission must not already be granted.
 * 3. The user must not have reached the dismiss-count cap.
 * 4. At least [PushOptInBannerInboxEntry.dismissSuppressionDays] days must have passed
 *    since the last dismissal.
 */
class PushOptInBannerEligibility(
    private val prefs: AppPreferences,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val notifyClient: NotificationClient,
) {
    suspend fun shouldShowBanner(context: Context): Boolean {
        if (!appConfiguration.conversationPushOptInBannerEnabled.first()) return false
        if (notifyClient.isNotificationPermissionGranted(context)) return false

        val config: PushOptInBannerInboxEntry? = appConfiguration.pushOptInBannerInbox.first()
        // A missing entry falls back to the defaults in the companion object.
        val maxDismiss = config?.maxDismissCount ?: DEFAULT_MAX_DISMISS_COUNT
        val suppressionDays = config?.dismissSuppressionDays ?: DEFAULT_SUPPRESSION_DAYS

        if (prefs.getPushNotificationOptInBannerDismissCount() >= maxDismiss) return false

        val dismissedAt = prefs.getPushNotificationOptInBannerDismissedAt()
        // Zero means the banner was never dismissed, so the suppression window does not apply.
        if (dismissedAt == 0L) return true

        val elapsedMs = System.currentTimeMillis() - dismissedAt
        // Integer division rounds down. For example, 13.9 days elapsed gives 13, which stays
        // suppressed under the 14-day default.
        val elapsedDays = elapsedMs / (1000L * 60 * 60 * 24)
        return elapsedDays >= suppressionDays
    }

    companion object {
        const val DEFAULT_MAX_DISMISS_COUNT = 999
        const val DEFAULT_SUPPRESSION_DAYS = 14
    }
}
