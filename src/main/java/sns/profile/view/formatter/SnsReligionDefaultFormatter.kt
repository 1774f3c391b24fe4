/*
 * Turns a Religion value into its localized profile label by selecting the matching ProfileStrings
 * resource and resolving it with the given Context. Being open, the class lets a subclass override
 * formatReligion to change individual labels.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.Religion

open class SnsReligionDefaultFormatter : SnsReligionFormatter {

    override fun formatReligion(context: Context, religion: Religion): CharSequence? = context.getString(
        when (religion) {
            Religion.AGNOSTIC -> ProfileStrings.sns_profile_religion_agnostic
            Religion.ATHEIST -> ProfileStrings.sns_profile_religion_atheist
            Religion.BUDDHIST -> ProfileStrings.sns_profile_religion_buddhist
            Religion.CATHOLIC -> ProfileStrings.sns_profile_religion_catholic
            Religion.CHRISTIAN -> ProfileStrings.sns_profile_religion_christian
            Religion.HINDU -> ProfileStrings.sns_profile_religion_hindu
            Religion.JEWISH -> ProfileStrings.sns_profile_religion_jewish
            Religion.MUSLIM -> ProfileStrings.sns_profile_religion_muslim
            Religion.SPIRITUAL -> ProfileStrings.sns_profile_religion_spiritual
            Religion.OTHER -> ProfileStrings.sns_profile_religion_other
        }
    )
}
