package com.aa.swipe.v3.profile.presentation.routes

import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.serialization.Serializable

/**
 * Navigation tag for the profile v3 screen.
 *
 * [NAV_ARG_PROFILE_RESULT] is the key of the [ProfileResult] handed back from this route.
 */
@Serializable
data class ProfileRoute(
    val userId: String? = null,
    val sortOrder: Int? = null,
    val sourceOrigin: String? = null,
) : NavigationTag {

    /**
     * The code that hands back a ProfileResult and the code that reads it must both use this key.
     */
    companion object {
        /**
         * Navigation argument key for the profile result.
         */
        const val NAV_ARG_PROFILE_RESULT = "ProfileResult"
    }
}
