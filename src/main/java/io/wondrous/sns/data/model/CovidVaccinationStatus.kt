package io.wondrous.sns.data.model

/** A profile's covid vaccination status. */
enum class CovidVaccinationStatus {
    WAITING_FOR_VACCINATION,
    PARTIALLY_VACCINATED,
    FULLY_VACCINATED,
    NOT_VACCINATED
}
