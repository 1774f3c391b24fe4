package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Smoker

/**
 * Formats a [Smoker] value as a formatted string which can be displayed to the end user
 */
interface SnsSmokerFormatter {

    /**
     * Formats a [Smoker] value as a formatted string which can be displayed to the end user
     *
     * @param smoker to be formatted to a label
     * @return [CharSequence] which can be displayed to the end user
     */
    fun formatSmoker(context: Context, smoker: Smoker): CharSequence?
}
