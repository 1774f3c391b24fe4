/*
 * Fills a generic edit row with the profile's COVID vaccination status, formatted by the injected
 * formatter. A null status shows the empty-value placeholder. The icon and label are set at bind
 * time, and a click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import resources.ProfileEditIcons
import resources.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsCovidVaxStatusFormatter

class SnsProfileEditCovidVaxStatusFragment @Inject constructor(
    private val theme: SnsTheme?,
    private val formatter: SnsCovidVaxStatusFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme() = theme

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditIcons.sns_ic_covid_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_vaccination_status)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        val covidVaccinationStatus = profile.covidVaccinationStatus
        // This row sets the value view directly rather than through setValueText. The formatter's
        // output is therefore shown as returned and is not checked for emptiness.
        val text = if (covidVaccinationStatus == null) {
            getString(ProfileEditStrings.sns_profile_edit_value_empty)
        } else {
            formatter.formatCovidVaxStatus(requireContext(), covidVaccinationStatus)
        }
        view.valueView.text = text
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to vax status")
    }
}
