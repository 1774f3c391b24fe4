package abtest

/**
 * The cohorts of the client-side tests in [AbTest] that have more than one treatment.
 */
enum class AbTestCohort {
    OffboardingXsellButton,
    OffboardingXsellBanner,
    SuperLikeModalOption1,
    SuperLikeModalOption2,
    SuperLikeModalOption3,
}
