/*
 * Maps each of the three Smoker values to its ProfileStrings resource and resolves it through the
 * given Context.
 */
package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Smoker
import resources.ProfileStrings

/**
 * Default implementation of [SnsSmokerFormatter].
 */
class SnsSmokerDefaultFormatter : SnsSmokerFormatter {

    override fun formatSmoker(context: Context, smoker: Smoker): CharSequence? {
        // The when is exhaustive over the enum, so it needs no else branch, and a new Smoker
        // constant will not compile until it is mapped here.
        val resource = when (smoker) {
            Smoker.DAILY -> ProfileStrings.sns_profile_smoking_daily
            Smoker.OCCASIONALLY -> ProfileStrings.sns_profile_smoking_occasionally
            Smoker.NO -> ProfileStrings.sns_profile_smoking_no
        }
        return context.getString(resource)
    }
}
