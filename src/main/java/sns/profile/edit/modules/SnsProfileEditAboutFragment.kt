/*
 * Renders the profile's about text in a generic edit row that has no icon. When the text is null
 * or empty, the name line shows an add-information prompt and the value is cleared. Otherwise the
 * name line is hidden and the value holds the text. A click only shows a toast.
 */
package sns.profile.edit.modules

import android.view.View
import io.wondrous.sns.androidx.core.showFragmentToastText
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import resources.ProfileEditStrings
import sns.profile.edit.view.SnsProfileEditGenericItemView

class SnsProfileEditAboutFragment @Inject constructor(
    private val theme: SnsTheme?
) : SnsProfileEditGenericFragment() {

    override fun resolveTheme() = theme

    override fun bindItemView(view: SnsProfileEditGenericItemView) {
        view.iconView.visibility = View.GONE
    }

    override fun renderProfile(
        view: SnsProfileEditGenericItemView,
        profile: Profile
    ) {
        val about = profile.about
        // Both branches set both views because the same row is rendered again for each profile
        // emission, and state left by an earlier profile must be reset.
        if (about.isNullOrEmpty()) {
            view.nameView.apply {
                visibility = View.VISIBLE
                setText(ProfileEditStrings.sns_profile_edit_add_information)
            }
            view.valueView.text = null
        } else {
            view.nameView.apply {
                visibility = View.GONE
                text = null
            }
            view.valueView.text = profile.about
        }
    }

    override fun onItemClick() {
        showFragmentToastText("Navigate to about")
    }
}
