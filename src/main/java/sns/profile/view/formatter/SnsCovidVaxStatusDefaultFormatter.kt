/*
 * Default mapping from a CovidVaccinationStatus to its localized label through context.getString.
 * The exhaustive when gives each of the four statuses its own string, so the result is never null,
 * and the class stays open for subclassing.
 */
package sns.profile.view.formatter

import android.content.Context
import resources.ProfileStrings
import io.wondrous.sns.data.model.CovidVaccinationStatus

open class SnsCovidVaxStatusDefaultFormatter : SnsCovidVaxStatusFormatter {

    override fun formatCovidVaxStatus(
        context: Context, status: CovidVaccinationStatus
    ): CharSequence {
        return context.getString(
            when (status) {
                CovidVaccinationStatus.FULLY_VACCINATED -> ProfileStrings.sns_profile_covid_fully_vaccinated
                CovidVaccinationStatus.PARTIALLY_VACCINATED -> ProfileStrings.sns_profile_covid_partially_vaccinated
                CovidVaccinationStatus.WAITING_FOR_VACCINATION -> ProfileStrings.sns_profile_covid_waiting_for_vaccination
                CovidVaccinationStatus.NOT_VACCINATED -> ProfileStrings.sns_profile_covid_not_vaccinated
            }
        )
    }
}
