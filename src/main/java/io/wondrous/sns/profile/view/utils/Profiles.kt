/*
 * Maps an optional InterestedIn value to the string resource for its label, with 0 standing for no
 * label.
 */
package io.wondrous.sns.profile.view.utils

import androidx.annotation.StringRes
import resources.ProfileStrings
import io.wondrous.sns.data.model.InterestedIn

@StringRes
fun getInterestedInLabelRes(interestedIn: InterestedIn?): Int {
    // The when covers all three values, so only a null input reaches the 0 fallback.
    return interestedIn?.let {
        when (interestedIn) {
            InterestedIn.MEN -> ProfileStrings.sns_profile_interested_in_men
            InterestedIn.WOMEN -> ProfileStrings.sns_profile_interested_in_women
            InterestedIn.BOTH -> ProfileStrings.sns_profile_interested_in_both
        }
    } ?: 0
}
