package app.consent.state

/**
 * Primary-photo error of the photo flow: fewer photos than the flow needs, or all slots filled.
 */
enum class NorvaRelFlowType {
    UNDER_SIX,
    ALL_SIX,
}
