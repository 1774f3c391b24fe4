/*
 * Shows the profile's looking-for entries as one comma-joined string in a generic edit item. The
 * icon and label are set once in bindItemView, and renderProfile refreshes only the value through
 * the base setValueText. A click only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditDrawables
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsLookingForFormatter

class SnsProfileEditLookingForFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsLookingForFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditDrawables.sns_ic_looking_for_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_looking_for)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // Items that the formatter returns null for are skipped, so an empty list or all-null
        // results give an empty string, not null, to setValueText.
        val value = profile.lookingFor.mapNotNull { item ->
            formatter.formatLookingFor(requireContext(), item)
        }.joinToString(separator = ", ")
        setValueText(view, value)
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to looking for")
    }
}
