/*
 * Wraps a religion string resource ID in a ProfileTag with a fixed religion icon and a fixed
 * default religion string.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object ReligionTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = BaseFragment3.sns_ic_religion_24dp,
        defaultStringResId = ProfileStrings.sns_profile_religion
    )
}
