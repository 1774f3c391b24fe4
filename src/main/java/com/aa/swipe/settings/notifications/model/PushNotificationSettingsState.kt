/*
 * Push settings screen states, each fixing whether the loading indicator or the content is
 * visible.
 */
package com.aa.swipe.settings.notifications.model

enum class PushNotificationSettingsState(
    val loadingVisibility: Boolean,
    val contentVisibility: Boolean
) {
    Loading(
        loadingVisibility = true,
        contentVisibility = false
    ),
    NotificationsLoaded(
        loadingVisibility = false,
        contentVisibility = true
    );
}
