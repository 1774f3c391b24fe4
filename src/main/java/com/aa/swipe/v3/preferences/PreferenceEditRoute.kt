/*
 * Identifies the edit screen for a single preference by settingId, with a flag that marks entry
 * from the older navigation flow.
 */
package com.aa.swipe.v3.preferences

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

@Serializable
data class PreferenceEditRoute(
    val settingId: Int,
    val fromOldNavigation: Boolean = false,
) : NavigationTag {
    /**
     * Each key puts the package, the class name and # before its argument name, which keeps these
     * keys distinct from other routes' arguments.
     */
    companion object {
        const val NAV_ARG_SETTING = "com.aa.swipe.v3.preferences#PreferenceEditRoute.setting"
        const val NAV_ARG_DEALBREAKER = "com.aa.swipe.v3.preferences#PreferenceEditRoute.isDealbreaker"
        const val NAV_ARG_SELECTIONS = "com.aa.swipe.v3.preferences#PreferenceEditRoute.selections"
        const val NAV_ARG_RESULT = "com.aa.swipe.v3.preferences#PreferenceEditRoute.result"
        const val NAV_ARG_FROM_OLD_NAVIGATION = "com.aa.swipe.v3.preferences#PreferenceEditRoute.fromOldNavigation"
    }
}
