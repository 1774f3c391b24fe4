/*
 * Renders the profile's interests as one comma-separated line in a generic edit item, or a prompt
 * to add tags when there are none. The icon is always hidden, and a click only shows a toast.
 */
package sns.profile.edit.modules

import androidx.core.view.isVisible
import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import res.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsInterestFormatter

class SnsProfileEditInterestsFragment @Inject constructor(
        private val theme: SnsTheme?,
        private val formatter: SnsInterestFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.isVisible = false
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // Both branches set nameView visibility and text and valueView text, so a view that
        // switches between empty and filled keeps no stale label or value.
        if (profile.interests.isEmpty()) {
            view.nameView.isVisible = true
            view.nameView.setText(ProfileEditStrings.sns_profile_edit_add_tags)
            view.valueView.text = null
        } else {
            // Interests that the formatter maps to null are dropped before joining, so "a", null,
            // "b" gives "a, b"; if every result is null the value is an empty string.
            val interests = profile.interests.mapNotNull { interest ->
                formatter.formatInterest(requireContext(), interest)
            }.joinToString(separator = ", ")

            view.nameView.isVisible = false
            view.nameView.text = null
            view.valueView.text = interests
        }
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to interests")
    }
}
