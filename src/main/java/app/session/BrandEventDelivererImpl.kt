/*
 * Forwards each domain event to a brand event listener and only logs ordinary failures, so the
 * caller returns normally.
 */
package app.session

import android.util.Log
import app.model.DomainEvent
import app.repository.BrandEventListener
import java.util.concurrent.CancellationException

internal class BrandEventDelivererImpl(private val brandEventRepository: BrandEventListener) : BrandEventDeliverer {
    override suspend fun deliver(event: DomainEvent) {
        try {
            brandEventRepository.onBrandEvent(event)
        } catch (e: CancellationException) {
            // This catch comes before the general Exception catch so that cancellation still
            // reaches the caller instead of being swallowed.
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Failed to deliver brand event: type=${event.type}, id=${event.id}", e)
        }
    }

    internal companion object {
        const val TAG = "DeliverBrandEvent"
    }
}
