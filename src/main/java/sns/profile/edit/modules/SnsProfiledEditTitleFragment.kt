/*
 * Supplies the title header for the profile-edit screen. Only the key "edit" maps to a string
 * resource, and getHeaderText passes that id to Q and returns null for every other key.
 * onCreateView inflates the title header layout, and resolveTheme returns the constructor-injected
 * theme.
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

class SnsProfiledEditTitleFragment @Inject constructor(
    private val theme: SnsTheme?
) : SnsProfiledEditHeaderFragment() {

    override fun resolveTheme(): SnsTheme? = theme

    /**
     * A zero id stands for an unmapped key, so "details" yields null here even though the subtitle
     * fragment maps it.
     */
    override fun getHeaderText(key: String): CharSequence? {
        val id = resIdForKey(key)
        return if (id == 0) {
            null
        } else {
            Q(id)
        }
    }

    // 0 when the key has no title text
    @StringRes
    fun resIdForKey(key: String): Int = when (key) {
        "edit" -> ProfileEditStrings.sns_profile_edit_title
        else -> 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ProfileEditLayouts.sns_profile_edit_header_title,
            container,
            false
        )
    }
}
