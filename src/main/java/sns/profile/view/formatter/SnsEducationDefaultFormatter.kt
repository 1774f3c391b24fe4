/*
 * Default mapping from an Education level to its localized label through context.getString, with
 * one string for each of the six levels.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.Education

open class SnsEducationDefaultFormatter : SnsEducationFormatter {

    override fun formatEducation(context: Context, education: Education): CharSequence? {
        // The return type allows null, but getString here always receives a resource id from the
        // exhaustive when. An added Education value would fail to compile until it is mapped.
        return context.getString(
            when (education) {
                Education.HIGH_SCHOOL -> ProfileStrings.sns_profile_education_high_school
                Education.SOME_COLLEGE -> ProfileStrings.sns_profile_education_some_college
                Education.ASSOCIATE_DEGREE -> ProfileStrings.sns_profile_education_associate
                Education.BACHELOR_DEGREE -> ProfileStrings.sns_profile_education_bachelor
                Education.MASTER_DEGREE -> ProfileStrings.sns_profile_education_masters
                Education.DOCTORATE_DEGREE -> ProfileStrings.sns_profile_education_doctorate
            }
        )
    }
}
