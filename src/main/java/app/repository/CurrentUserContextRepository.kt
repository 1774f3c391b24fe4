package app.repository

import app.model.DomainUserContext

/**
 * Holds the current user context; clear() drops it so the next getContext() starts a new one.
 */
interface CurrentUserContextRepository {
    fun getContext(): DomainUserContext

    fun clear()
}
