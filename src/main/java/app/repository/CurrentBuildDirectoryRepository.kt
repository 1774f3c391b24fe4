package app.repository

/**
 * Tracks the current web app build directory; reset when the session is cleared.
 */
interface CurrentBuildDirectoryRepository {
    fun reset()
}
