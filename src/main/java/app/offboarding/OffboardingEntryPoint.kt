package app.offboarding

/**
 * How the more-sites entry point is offered on the offboarding screen, after the OffboardingXsell
 * cohort.
 */
enum class OffboardingEntryPoint {
    Button,
    Banner,
}
