/*
 * Resolves an InterestedIn value to its localized label through ProfileStrings. Unlike the other
 * default formatters, this class is final and narrows the return type to a non-null CharSequence.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.InterestedIn

class SnsInterestedInDefaultFormatter : SnsInterestedInFormatter {
    override fun formatInterestedIn(context: Context, interestedIn: InterestedIn): CharSequence = context.getString(
        when (interestedIn) {
            InterestedIn.MEN -> ProfileStrings.sns_profile_interested_in_men
            InterestedIn.WOMEN -> ProfileStrings.sns_profile_interested_in_women
            InterestedIn.BOTH -> ProfileStrings.sns_profile_interested_in_both
        }
    )
}
