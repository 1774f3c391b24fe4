/*
 * Passes the notification permission state to the opt-in push use case and returns its Boolean
 * answer.
 */
package com.app.swipe.main

private class NotificationPermissionCoroutine(
    private val activity: MainActivity,
    private val isNotificationGranted: Boolean,
) {
    suspend operator fun invoke(): Boolean {
        return activity.shouldShowOptInPushUseCase.handleNotificationPermission(isNotificationGranted)
    }
}
