/*
 * Wraps an education string resource ID in a ProfileTag with a fixed education icon and a fixed
 * default education string.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object EducationTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes educationResId: Int) = ProfileTag(
        textResId = educationResId,
        iconResId = BaseFragment3.sns_ic_education_24dp,
        defaultStringResId = ProfileStrings.sns_profile_education
    )
}
