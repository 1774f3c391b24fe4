/*
 * Shows the profile's location under a location icon and a "where live" label in a generic edit
 * item; a click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.util.Users
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView

class SnsProfileEditLocationFragment @Inject constructor(
        private val theme: SnsTheme?
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // Icon and label are set here on each render, because this class does not override
        // bindItemView.
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_location_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_where_live)
        // The location text is derived from the whole Profile by Users.formatDetailsLocation, not
        // from one field read here.
        view.valueView.text = Users.formatDetailsLocation(profile)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to location")
    }
}
