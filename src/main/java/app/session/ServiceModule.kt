/*
 * Holds factory functions on the companion for a background coroutine scope and an event delivery
 * service, while the interface itself declares no members.
 */
package app.session

import app.delivery.EventDelivery
import app.delivery.EventDeliveryService
import app.repository.AccessTokenRepository
import app.repository.EventStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface ServiceModule {

    companion object {

        fun provideCoroutineScope(): CoroutineScope {
            // SupervisorJob keeps one failed child from cancelling its siblings, and
            // Dispatchers.Default runs work on the shared CPU pool. Each call creates a new,
            // independent scope.
            return CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }

        /**
         * Each call builds a new EventDeliveryService wired with the given writer, local event
         * store and token repository.
         */
        fun provideEventDelivery(
            circuitBreakerEventWriter: EventWriter,
            localEventRepository: EventStore,
            accessTokenRepository: AccessTokenRepository,
        ): EventDelivery = EventDeliveryService(
            circuitBreakerEventWriter = circuitBreakerEventWriter,
            localEventRepository = localEventRepository,
            accessTokenRepository = accessTokenRepository,
        )
    }
}
