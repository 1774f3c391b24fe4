package app.delivery

import app.model.DomainEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Callers supply the scope to start, and stop ends delivery within it.
 */
interface EventDelivery {
    /**
     * Delivery the event to the system
     *
     * @param event the event to be delivered
     */
    suspend fun deliver(event: DomainEvent)

    /**
     * Start the worker
     *
     * @param scope the coroutine scope the worker will work in
     */
    fun start(scope: CoroutineScope)

    /**
     * Stop the worker
     */
    fun stop()
}
