package app.scope2

/**
 * Where a piece of scheduled work stands. UNKNOWN is reported for an id the scheduler does not hold.
 */
enum class WorkStatus {
    PENDING,
    COMPLETE,
    FAILED,
    CANCELLED,
    TIMEOUT,
    UNKNOWN,
}
