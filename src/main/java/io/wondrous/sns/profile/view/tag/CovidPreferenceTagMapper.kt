/*
 * Wraps a given string resource ID in a ProfileTag that always carries the same COVID icon and
 * COVID-preference default string.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object CovidPreferenceTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = BaseFragment3.sns_ic_covid_24dp,
        defaultStringResId = ProfileStrings.sns_profile_meet_covid_preference
    )
}
