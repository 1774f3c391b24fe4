/*
 * Maps each Ethnicity value to a localized profile label by choosing a ProfileStrings resource and
 * resolving it through the given Context. The class is open, so a subclass can override
 * formatEthnicity to relabel values.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.Ethnicity

open class SnsEthnicityDefaultFormatter : SnsEthnicityFormatter {

    override fun formatEthnicity(context: Context, ethnicity: Ethnicity): CharSequence? = context.getString(
        when (ethnicity) {
            Ethnicity.ASIAN -> ProfileStrings.sns_profile_ethnicity_asian
            Ethnicity.WHITE -> ProfileStrings.sns_profile_ethnicity_white
            Ethnicity.LATINO -> ProfileStrings.sns_profile_ethnicity_latino
            Ethnicity.BLACK -> ProfileStrings.sns_profile_ethnicity_black
            Ethnicity.MIDDLE_EASTERN -> ProfileStrings.sns_profile_ethnicity_middle_eastern
            Ethnicity.NATIVE_AMERICAN -> ProfileStrings.sns_profile_ethnicity_native
            Ethnicity.OTHER -> ProfileStrings.sns_profile_ethnicity_other
        }
    )


}
