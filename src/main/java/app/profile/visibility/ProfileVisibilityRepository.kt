/*
 * Builds the three profile visibility choices in display order: visible, private mode and hidden.
 * Each choice pairs title and description string resources with a ProfileVisibility value.
 */
package app.profile.visibility

import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.ProfileVisibility

class ProfileVisibilityRepository {
    /**
     * A new list and new options are built on every call, so a caller can change subTitle or
     * isLocked on its copy. Those fields start as null and false.
     */
    fun getOptions(): List<ProfileVisibilityOption> = listOf(
        ProfileVisibilityOption(
            title = R.string.profile_visibility_option_visible_title,
            description = R.string.profile_visibility_option_visible_description,
            visibilityValue = ProfileVisibility.Visible,
        ),
        ProfileVisibilityOption(
            title = R.string.feedback_private,
            description = R.string.profile_visibility_option_private_description,
            visibilityValue = ProfileVisibility.PrivateMode,
        ),
        ProfileVisibilityOption(
            title = R.string.profile_visibility_option_hidden_title,
            description = R.string.profile_visibility_option_hidden_description,
            visibilityValue = ProfileVisibility.Hidden,
        )
    )
}
