/*
 * Wraps a given string resource ID in a ProfileTag with the same COVID icon as the preference tag,
 * plus a vaccination-status default string.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object CovidVaccinationStatusTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = BaseFragment3.sns_ic_covid_24dp,
        defaultStringResId = ProfileStrings.sns_profile_covid_vaccination_status,
    )
}
