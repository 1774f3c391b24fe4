/*
 * Config that toggles the vaccination-status module and carries its single-choice
 * CovidVaccinationStatus values.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.CovidVaccinationStatus

data class ProfileEditCovidVaxStatusModule(
        override val enabled: Boolean,
        val payload: ProfileEditChoiceSingleModule<CovidVaccinationStatus>,
) : ProfileEditModuleConfig
