/*
 * Models four outcomes as a sealed hierarchy: ignore, open preferences for a setting, show a
 * paywall, or toggle.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.model.User

sealed class ActionDispatcher {
    data object Ignored : ActionDispatcher()
    data class NavigateToPreferences(val settingId: Int) : ActionDispatcher()
    data class ShowPaywall(val selfUserProfile: User?, val settingId: Int? = null) : ActionDispatcher()
    data object Toggle : ActionDispatcher()
}
