/*
 * Contract for turning an education level into display text, or null.
 */
package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.Education

interface SnsEducationFormatter {
    fun formatEducation(context: Context, education: Education): CharSequence?
}
