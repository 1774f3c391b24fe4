/*
 * Fills a generic edit row with the profile's height, formatted by the injected formatter. The
 * icon and label are set at bind time, and a click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import resources.ProfileEditIcons
import resources.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsHeightFormatter

class SnsProfileEditHeightFragment @Inject constructor(
    private val theme: SnsTheme?,
    private val formatter: SnsHeightFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme() = theme

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditIcons.sns_ic_height_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_height)
    }

    override fun renderProfile(
        view: SnsProfileEditGenericItemView,
        profile: Profile
    ) {
        // A missing height gives null text, which setValueText replaces with the placeholder.
        val text = profile.height?.let {
            formatter.formatHeight(requireContext(), it)
        }
        setValueText(view, text)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to height")
    }
}
