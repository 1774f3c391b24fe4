/*
 * Closed set of analytics events, each a UiAction; two variants carry data, a tab index or a user
 * id.
 */
package app.events

import app.ui.action.UiAction

sealed class AnalyticsEvent : UiAction() {
    data object HomeDisplayed : AnalyticsEvent()
    data object ActivityTapped : AnalyticsEvent()
    data object CurrentUserAvatarTapped : AnalyticsEvent()
    data class HomeCommunityTabSelected(val index: Int) : AnalyticsEvent()
    data class ToastTapped(val userId: String) : AnalyticsEvent()
}
