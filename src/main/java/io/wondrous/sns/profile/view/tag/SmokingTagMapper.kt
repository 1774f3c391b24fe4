/*
 * Wraps a smoking string resource ID in a ProfileTag, and the icon and default string are the same
 * for every input.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object SmokingTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int): ProfileTag {
        return ProfileTag(
            textResId = textResId,
            iconResId = BaseFragment3.sns_ic_smoke_24dp,
            defaultStringResId = ProfileStrings.sns_profile_smoking
        )
    }
}
