/*
 * Reports onboarding as complete exactly when the notification client says notification permission
 * is granted for the held context.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import android.content.Context

import com.aa.swipe.notify.NotificationClient

internal class NotificationsEnabledCheck(
    private val notifyClient: NotificationClient,
    private val context: Context,
) : IsOnboardingCompleteUseCase {
    override fun invoke(): Boolean {
        return notifyClient.isNotificationPermissionGranted(context)
    }
}
