/*
 * Turns each profile visibility value into its label string and shows it in the show-me section of
 * the settings screen.
 */
package com.app.swipe.settings

import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class VisibilityEmitter(private val settingsActivity: SettingsActivity) : FlowCollector<ProfileVisibility> {
    override suspend fun emit(value: ProfileVisibility) {
        // Throws CancellationException if the collecting coroutine was cancelled, so no label is
        // set after cancellation.
        coroutineContext.ensureActive()
        // Because this when is used as an expression it must be exhaustive, so each visibility
        // value maps to exactly one string resource.
        val resId = when (value) {
            ProfileVisibility.Visible -> R.string.me_tab_profile_visible_section_profile_visible

            ProfileVisibility.PrivateMode -> R.string.me_tab_profile_visible_section_profile_private

            ProfileVisibility.Hidden -> R.string.me_tab_profile_visible_section_profile_hidden
        }
        settingsActivity.getSettingsBinding().showMeSection.showMeSectionValue.setText(resId)
    }
}
