package app.model

/**
 * Outcome of one coreg transfer: submitted, refused because the destination account already
 * exists, or any other service failure.
 */
enum class CoregOutcome {
    SUCCESS,
    DUPLICATE_ACCOUNT,
    SERVICE_FAILURE,
}
