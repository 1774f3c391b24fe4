/*
 * Suspending contract that takes whether notification permission was granted and returns a
 * Boolean.
 */
package com.aa.swipe.v3.interstitial.domain

interface NotificationPermissionHandler {
    suspend fun handleNotificationPermission(notifyPermissionGranted: Boolean): Boolean
}
