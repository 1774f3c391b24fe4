/*
 * A toggle's loading indicator shows only in Loading.
 */
package com.aa.swipe.settings.notifications.model

enum class NotificationToggleState(
    val loadingVisibility: Boolean
) {
    Loading(true),
    Loaded(false);

}
