/*
 * Joins the profile's ethnicity entries into one comma-separated value for a generic edit item.
 * The icon and label are set in bindItemView, the value goes through setValueText, and a click
 * only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsEthnicityFormatter

class SnsProfileEthnicityFragment @Inject constructor(
    private val theme: SnsTheme?,
    private val formatter: SnsEthnicityFormatter,
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_ethnicity_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_ethnicity)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // Null results from formatEthnicity are dropped, so two entries where one formats to null
        // leave just the other with no separator. An empty ethnicity list yields "" for
        // setValueText.
        val value = profile.ethnicity
            .mapNotNull { formatter.formatEthnicity(requireContext(), it) }
            .joinToString(separator = ", ")

        setValueText(view, value)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to ethnicity")
    }
}
