package app.events2

/**
 * How the current user and an event guest have interacted, shown as a badge on the guest.
 */
enum class GuestMatchStatus {
    LIKED,
    SUPER_LIKED,
    MATCH,
}
