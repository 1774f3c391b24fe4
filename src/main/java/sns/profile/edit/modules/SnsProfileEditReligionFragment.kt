/*
 * Shows the profile's religion under a religion icon and label set in bindItemView. The value is
 * written straight to valueView rather than through setValueText, and a click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsReligionFormatter

class SnsProfileEditReligionFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsReligionFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_religion_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_religion)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        val religion = profile.religion
        // When religion is null, the sns_profile_edit_value_empty string resource is passed
        // through Q; otherwise the formatter's result is used. That result may itself be null,
        // hence the nullable CharSequence type.
        val value: CharSequence? = if (religion == null) {
            Q(ProfileEditStrings.sns_profile_edit_value_empty)
        } else {
            formatter.formatReligion(requireContext(), religion)
        }
        view.valueView.text = value
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to religion")
    }
}
