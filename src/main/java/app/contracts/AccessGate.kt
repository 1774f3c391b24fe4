package app.contracts

import lu.P_2

/**
 * Both checks suspend and wrap their Boolean in P_2, while clearAccess is synchronous.
 */
interface AccessGate {
    suspend fun checkAccess(): P_2<Boolean>

    suspend fun checkSyncAccess(): P_2<Boolean>

    fun clearAccess()
}
