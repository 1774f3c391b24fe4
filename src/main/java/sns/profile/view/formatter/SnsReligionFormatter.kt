package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Religion

/**
 * Turns a Religion value into display text. Implementations may return null.
 */
interface SnsReligionFormatter {

    /**
     * Returns formatted religion value
     * @param context context used to create the [CharSequence]
     * @param religion value to be converted into [CharSequence]
     */
    fun formatReligion(context: Context, religion: Religion): CharSequence?

}
