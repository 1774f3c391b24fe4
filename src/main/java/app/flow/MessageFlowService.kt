package app.flow

import app.mercury2.MercuryMessage
import kotlinx.coroutines.flow.SharedFlow

/**
 * Streams the current messages while active; activated when the SDK starts and deactivated when
 * it stops.
 */
interface MessageFlowService {
    fun activate()

    fun deactivate()

    fun messages(): SharedFlow<List<MercuryMessage>>
}
