/*
 * Shows the profile's smoker value, formatted as text, under a smoke icon and a smoking label set
 * in bindItemView; a click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsSmokerFormatter

class SnsProfileEditSmokingFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsSmokerFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_smoke_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_smoking)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // The formatter runs only when smoker is non-null, so a missing value reaches setValueText
        // as null, unlike the list-based items, which pass an empty string.
        val value = profile.smoker?.let { formatter.formatSmoker(requireContext(), it) }
        setValueText(view, value)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to smoking")
    }
}
