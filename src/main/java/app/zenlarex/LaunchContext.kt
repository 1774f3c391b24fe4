package app.zenlarex

/**
 * Where the photo editor was opened from: the onboarding flow or the manage-photos screen.
 * Passed through the editor route by name.
 */
enum class LaunchContext {
    ONBOARDING,
    MANAGE_PHOTOS,
}
