/*
 * Supplies subtitle headers for profile-edit sections. Four section keys map to string resources,
 * and getHeaderText passes a mapped id to Q or gives null for any other key. onCreateView inflates
 * the subtitle header layout, and resolveTheme hands back the theme injected through the
 * constructor.
 */
package sns.profile.edit.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import profileedit.ProfileEditLayouts
import profileedit.ProfileEditStrings
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject

class SnsProfiledEditSubtitleFragment @Inject constructor(
    private val theme: SnsTheme?
) : SnsProfiledEditHeaderFragment() {

    override fun resolveTheme() = theme

    /**
     * A zero id marks an unmapped key and returns null without reaching Q. For example, "aboutMe"
     * passes its resource id on, while "photos" yields null.
     */
    override fun getHeaderText(key: String): CharSequence? {
        val id = resIdForKey(key)
        return if (id == 0) {
            null
        } else {
            Q(id)
        }
    }

    // 0 when the key has no subtitle text
    @StringRes
    fun resIdForKey(key: String): Int = when (key) {
        "basicInfo" -> ProfileEditStrings.sns_profile_edit_basic_info
        "aboutMe" -> ProfileEditStrings.sns_profile_edit_about_me
        "interests" -> ProfileEditStrings.sns_profile_edit_interests
        "details" -> ProfileEditStrings.sns_profile_edit_details
        else -> 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ProfileEditLayouts.sns_profile_edit_header_subtitle,
            container,
            false
        )
    }
}
