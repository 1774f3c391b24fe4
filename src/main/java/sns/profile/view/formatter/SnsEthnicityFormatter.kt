package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Ethnicity

/**
 * Turns an Ethnicity value into display text. Implementations may return null.
 */
interface SnsEthnicityFormatter {

    /**
     * Returns formatted ethnicity
     * @param context context used to create the [CharSequence]
     * @param ethnicity to be converted into [CharSequence]
     */
    fun formatEthnicity(context: Context, ethnicity: Ethnicity): CharSequence?

}
