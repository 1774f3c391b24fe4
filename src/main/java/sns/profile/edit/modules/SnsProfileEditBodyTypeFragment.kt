/*
 * Fills a generic edit row with the profile's body types, turned into text by the injected
 * formatter using the profile's gender. The icon and label are set once at bind time, and a click
 * only shows a toast.
 */
package sns.profile.edit.modules

import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import resources.ProfileEditIcons
import resources.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView
import sns.profile.view.formatter.SnsBodyTypeFormatter

class SnsProfileEditBodyTypeFragment @Inject constructor(
    private val theme: SnsTheme?,
    private val bodyTypeFormatter: SnsBodyTypeFormatter
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme() = theme

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.setImageResource(ProfileEditIcons.sns_ic_body_type_24dp)
        view.nameView.setText(ProfileEditStrings.sns_profile_edit_body_type)
    }

    override fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile) {
        // An empty list shows the placeholder. Otherwise entries for which the formatter returns
        // null are dropped and the rest are joined with ", ", so two formatted types become "A,
        // B". If every entry formats to null, the value is an empty string rather than the
        // placeholder.
        val text = if (profile.bodyTypes.isEmpty()) {
            getString(ProfileEditStrings.sns_profile_edit_value_empty)
        } else {
            profile.bodyTypes.mapNotNull {
                bodyTypeFormatter.formatBodyType(requireContext(), it, profile.gender)
            }.joinToString(", ")
        }
        view.valueView.text = text
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to body type")
    }
}
