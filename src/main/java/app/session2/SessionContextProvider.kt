/*
 * Lazily builds one DomainUserContext from a new UUID and the current time, then returns it until
 * clear makes the next call build another.
 */
package app.session2

import app.model.DomainUserContext
import app.repository.CurrentUserContextRepository
import app.core.Clock2
import app.ids.UuidFactory

class SessionContextProvider(
    private val uuidFactory: UuidFactory,
    private val nowFactory: Clock2
) : CurrentUserContextRepository {
    private var cachedContext: DomainUserContext? = null
    private val lock = Any()

    /**
     * Both methods synchronize on lock, so concurrent first calls create only one context.
     */
    override fun getContext(): DomainUserContext = synchronized(lock) {
        cachedContext ?: DomainUserContext(
            uuidFactory.create(),
            nowFactory.now()
        ).also { cachedContext = it }
    }

    override fun clear() = synchronized(lock) {
        cachedContext = null
    }
}
