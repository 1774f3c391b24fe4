/*
 * State of the profile visibility screen: current visibility, available options, a selection and
 * an upsell flag.
 */
package com.aa.swipe.settings.profilevisibility.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import app.profile.visibility.ProfileVisibilityOption

data class ProfileVisibilityState(
    val visibility: ProfileVisibility?,
    val options: List<ProfileVisibilityOption>,
    val selectedVisibility: ProfileVisibility? = null,
    val shouldShowUpsell: Boolean = false
) : MviState()
