package user.state

import observable.Flow2
import purchases.PurchaseEvent

/**
 * Events are keyed by userId; clearUser suspends, so it must be called from a coroutine.
 */
interface UserStateStore {
    fun get(userId: String): Flow2<PurchaseEvent>
    suspend fun clearUser(userId: String)
}
