package drameren

/**
 * Drameren hub eligibility snapshot.
 *
 * @property status Computed drameren hub status.
 * @property criteria Current eligibility criteria results.
 * @property fetchSucceeded Whether the eligibility fetch succeeded.
 */
data class DramerenHubEligibility(
    val status: DramerenHubStatus,
    val criteria: List<DramerenCriteriaResult>,
    val fetchSucceeded: Boolean,
)
