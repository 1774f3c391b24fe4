/*
 * Wraps a relationship-status string resource ID in a ProfileTag with a fixed relationship icon
 * and a fixed default relationship-status string.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.StringRes

import resources.BaseFragment3
import resources.ProfileStrings

internal object RelationShipStatusTagMapper : (Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = BaseFragment3.sns_ic_relationship_status_24dp,
        defaultStringResId = ProfileStrings.sns_profile_relationship_status
    )
}
