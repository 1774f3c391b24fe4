/*
 * Suspend operations for checking availability and subscription state and for triggering a
 * refresh.
 */
package app.mercury

interface MercuryOperations {
    suspend fun isEnabled(): Boolean
    suspend fun isSubscribed(): Boolean
    suspend fun refresh()
}
