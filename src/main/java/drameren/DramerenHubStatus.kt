package drameren

/**
 * Sealed, so each exhaustive when must handle all three states.
 */
sealed class DramerenHubStatus {
    /** User is eligible for the Drameren hub. */
    data object Eligible : DramerenHubStatus()

    /** User does not meet the Drameren eligibility criteria. */
    data object NotEligible : DramerenHubStatus()

    /** User is currently active in Drameren. @property strikes Number of strikes. */
    data class Active(val strikes: Int) : DramerenHubStatus()
}
