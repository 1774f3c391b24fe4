/*
 * Shows the profile's first name under a generic profile icon and a name label; a click only shows
 * a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView

class SnsProfileEditNameFragment @Inject constructor(
        private val theme: SnsTheme?
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // Icon and label are set on every render, because this class has no bindItemView override.
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_profile_generic_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_name)
        view.valueView.text = profile.firstName
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to name")
    }
}
