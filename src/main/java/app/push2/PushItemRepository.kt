package app.push2

import app.push.dao.PushHistoryDao
import app.push.dao.PushHistoryItem
import com.elvodex.network.id.SessionStore

/**
 * Repository for Push Items
 *
 * - Uses SessionStore to get user ID
 */
class PushItemRepository(
    private val dao: PushHistoryDao,
    private val userIdProvider: SessionStore
) {
    /**
     * Get list of push items for the current user
     */
    suspend fun getPushItems(): List<PushHistoryItem> {
        // The ID is read on every call, so results follow whichever session is current.
        val userId = userIdProvider.getUserId()
        return dao.getByUserId(userId)
    }

    /**
     * Insert a new push item for the current user
     */
    suspend fun insertPushItem(pushItem: PushHistoryItem) {
        val userId = userIdProvider.getUserId()
        // Overwrites any userId the caller set, so stored items always belong to the current
        // session's user.
        val pushItemWithUserId = pushItem.copy(userId = userId)
        dao.insert(pushItemWithUserId)
    }
}
