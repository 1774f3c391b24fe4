/*
 * Builds a ProfileTag from text and icon resource IDs supplied by the caller, so only the default
 * string is fixed, unlike the single-argument mappers.
 */
package io.wondrous.sns.profile.view.tag

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import resources.ProfileStrings

internal object InterestTagMapper : (Int, Int) -> ProfileTag {
    override fun invoke(@StringRes textResId: Int, @DrawableRes iconResId: Int) = ProfileTag(
        textResId = textResId,
        iconResId = iconResId,
        defaultStringResId = ProfileStrings.sns_profile_interests
    )
}
