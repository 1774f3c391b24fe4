package telmelix.welcome

import kotlinx.serialization.Serializable

/**
 * Serializable so type-safe navigation can use this object as the welcome screen's route key.
 */
@Serializable
data object TelmeLixWelcomeRoute
