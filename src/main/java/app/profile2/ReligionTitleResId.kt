/*
 * A ResIdProvider that always supplies the religion title prefix string resource.
 */
package app.profile2

import com.aa.swipe.R

internal class ReligionTitleResId : ResIdProvider {
    override fun invoke(): Int {
        return R.string.profile_setting_religion_states_prefix
    }
}
