/*
 * Shows the profile's hasChildren value, turned into text by the children formatter, under a
 * children icon and label set in bindItemView. The value goes through the base setValueText, and a
 * click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsHasChildrenFormatter

class SnsProfileHasChildrenFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsHasChildrenFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_children_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_has_children)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // A null hasChildren skips the formatter and hands null to setValueText; a non-null value
        // passes on whatever formatHasChildren returns, null included.
        val value = profile.hasChildren
                ?.let { formatter.formatHasChildren(requireContext(), it) }
        setValueText(view, value)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to education")
    }

}
