/*
 * Wraps a given string resource ID in a ProfileTag with a fixed children icon and a fixed default
 * string resource.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object ChildrenTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = BaseFragment3.sns_ic_children_24dp,
        defaultStringResId = ProfileStrings.sns_profile_has_children
    )
}
