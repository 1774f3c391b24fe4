package io.wondrous.sns

/**
 * The full-screen error a live feed shows in place of its list.
 */
enum class ErrorScreenVariant {
    MAINTENANCE,
    NO_CONNECTION,
    UPGRADE_APP,
    SUSPENDED,
    NEARBY_PROFILE_ROADBLOCK
}
