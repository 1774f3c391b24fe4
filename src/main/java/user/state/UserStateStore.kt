/*
 * Per-user store with a purchase event stream and a suspending clear.
 */
package user.state

import kotlinx.coroutines.flow.Flow
import purchases.PurchaseEvent

interface UserStateStore {
    fun get(userId: String): Flow<PurchaseEvent>
    suspend fun clearUser(userId: String)
}
