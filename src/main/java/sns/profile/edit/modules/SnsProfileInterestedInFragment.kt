/*
 * Shows the profile's interested-in value under a heart icon and label set in bindItemView. The
 * text comes from the interested-in formatter and goes through setValueText, and a click only
 * shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsInterestedInFormatter

class SnsProfileInterestedInFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsInterestedInFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_heart_outline_round_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_interested_in)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // The formatter runs only for a non-null interestedIn, so an unset value reaches
        // setValueText as null rather than as an empty string.
        val value = profile.interestedIn
                ?.let { formatter.formatInterestedIn(requireContext(), it) }
        setValueText(view, value)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to interested in")
    }
}
