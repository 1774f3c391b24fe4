/*
 * Maps a LookingFor choice of chat, dating or friendship to its localized profile label by
 * resolving the matching ProfileStrings resource with the given Context. The class is open, so a
 * subclass can override the mapping.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.LookingFor

open class SnsLookingForDefaultFormatter : SnsLookingForFormatter {

    override fun formatLookingFor(context: Context, lookingFor: LookingFor): CharSequence? = context.getString(
        when (lookingFor) {
            LookingFor.CHAT -> ProfileStrings.sns_profile_looking_for_chat
            LookingFor.DATING -> ProfileStrings.sns_profile_looking_for_dating
            LookingFor.FRIENDSHIP -> ProfileStrings.sns_profile_looking_for_friendship
        }
    )
}
