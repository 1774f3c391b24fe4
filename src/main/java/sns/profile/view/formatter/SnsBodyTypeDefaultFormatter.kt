/*
 * Default mapping from a BodyType to its localized label through context.getString. The when
 * covers every enum value, so each body type yields a string, and the class is open for
 * subclassing.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.BodyType
import io.wondrous.sns.data.model.Gender

open class SnsBodyTypeDefaultFormatter : SnsBodyTypeFormatter {

    override fun formatBodyType(context: Context, bodyType: BodyType, gender: Gender?): CharSequence {
        return context.getString(
            when (bodyType) {
                BodyType.ATHLETIC -> ProfileStrings.sns_profile_body_type_athletic
                BodyType.SLENDER -> ProfileStrings.sns_profile_body_type_slender
                BodyType.AVERAGE -> ProfileStrings.sns_profile_body_type_average
                // Only STOCKY depends on gender: FEMALE picks the female label, while null or any
                // other value falls back to the male label.
                BodyType.STOCKY -> when (gender) {
                    Gender.FEMALE -> ProfileStrings.sns_profile_body_type_stocky_female
                    else -> ProfileStrings.sns_profile_body_type_stocky_male
                }
                BodyType.MORE_TO_LOVE -> ProfileStrings.sns_profile_body_type_more_to_love
            }
        )
    }
}
