/*
 * Contract for turning a vaccination status into display text, or null.
 */
package sns.profile.view.formatter

import android.content.Context
import io.wondrous.sns.data.model.CovidVaccinationStatus

interface SnsCovidVaxStatusFormatter {
    fun formatCovidVaxStatus(context: Context, status: CovidVaccinationStatus): CharSequence?
}
