/*
 * Each state of the email notification settings screen fixes three visibility flags: the loading
 * indicator, the content and an error message.
 */
package com.aa.swipe.settings.notifications.model

enum class EmailNotificationSettingsState(
    val loadingVisibility: Boolean,
    val contentVisibility: Boolean,
    val errorMessageVisibility: Boolean
) {
    /**
     * Loading is the only state that hides the content.
     */
    Loading(
        loadingVisibility = true,
        contentVisibility = false,
        errorMessageVisibility = false
    ),
    FetchedUserInfo(
        loadingVisibility = false,
        contentVisibility = true,
        errorMessageVisibility = false
    ),
    NotificationsLoaded(
        loadingVisibility = false,
        contentVisibility = true,
        errorMessageVisibility = false
    ),
    /**
     * InvalidEmail is the only state that shows the error message, and the content stays visible
     * with it.
     */
    InvalidEmail(
        loadingVisibility = false,
        contentVisibility = true,
        errorMessageVisibility = true
    ),
    ValidEmail(
        loadingVisibility = false,
        contentVisibility = true,
        errorMessageVisibility = false
    );

}
