package app.offboarding

/**
 * How the more-sites entry point is offered on the offboarding screen, after the OffboardingXsell
 * cohort.
 */
enum class OffboardingEntryPoint {
    Button,
    Banner,
    ;

    /** The display location reported when this entry point is shown; no file gives the keys. */
    val trackingKey: String
        get() = "offboarding_" + name.lowercase()
}
