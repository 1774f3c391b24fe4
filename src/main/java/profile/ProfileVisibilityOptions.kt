/*
 * Loads the profile visibility options from the repository. When the member manager reports the
 * PrivateMode feature as disabled, it locks the PrivateMode option and replaces that option's
 * subtitle with a subscribe description.
 */
package profile

import com.aa.swipe.R
import com.app.swipe.main.MemberFeature
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import app.profile.visibility.ProfileVisibilityOption
import app.profile.visibility.ProfileVisibilityRepository

class ProfileVisibilityOptions(
    private val profileVisibilityRepository: ProfileVisibilityRepository,
    private val memberManager: MemberBalanceManager
) {

    fun loadVisibilityOptions() : List<ProfileVisibilityOption> {
        val options = profileVisibilityRepository.getOptions()

        if (!memberManager.isFeatureEnabled(
                featureName = MemberFeature.PrivateMode
            )
        ) {
            // Only the first option whose value is PrivateMode is changed. If no option matches,
            // the list comes back untouched.
            options.find { visibilityOption ->
                visibilityOption.visibilityValue == ProfileVisibility.PrivateMode
            }?.let { privateOption ->
                privateOption.isLocked = true
                privateOption.subTitle = R.string.profile_mode_private_description_subscribe
            }
        }

        // The repository's own list is returned, and any change is applied to its element in
        // place.
        return options
    }
}
