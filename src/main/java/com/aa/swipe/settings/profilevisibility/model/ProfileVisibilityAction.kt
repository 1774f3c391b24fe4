/*
 * Inputs the profile visibility screen can send: back, upsell and locked clicks, start and stop
 * lifecycle events, and a visibility choice.
 */
package com.aa.swipe.settings.profilevisibility.model

import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.network.domains.profile.model.ProfileVisibility

sealed class ProfileVisibilityAction : MviAction() {
    data object BackClicked : ProfileVisibilityAction()
    data object OnStart : ProfileVisibilityAction()
    data object OnStop : ProfileVisibilityAction()
    data object UpsellCtaClicked : ProfileVisibilityAction()
    data object LockedClicked : ProfileVisibilityAction()
    /**
     * Carries which visibility option was clicked.
     */
    data class VisibilityClicked(val visibility: ProfileVisibility) : ProfileVisibilityAction()
}
