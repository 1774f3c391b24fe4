package app.profile.visibility

import com.aa.swipe.network.domains.profile.model.ProfileVisibility

/**
 * A profile visibility choice with its string resources and lock state.
 */
data class ProfileVisibilityOption(
    val title: Int,
    var subTitle: Int? = null,
    val description: Int,
    val visibilityValue: ProfileVisibility,
    var isLocked: Boolean = false,
)
