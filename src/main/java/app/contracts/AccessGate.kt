package app.contracts

import kotlinx.coroutines.flow.StateFlow

/**
 * Both checks suspend and wrap their Boolean in StateFlow, while clearAccess is synchronous.
 */
interface AccessGate {
    suspend fun checkAccess(): StateFlow<Boolean>

    suspend fun checkSyncAccess(): StateFlow<Boolean>

    fun clearAccess()
}
