/*
 * Builds a PushItemRepository from a push-history DAO and a SessionStore, which is passed in as
 * the repository's userIdProvider; each call makes a new instance.
 */
package repository.provider

import app.push.dao.PushHistoryDao
import app.push2.PushItemRepository
import com.elvodex.network.id.SessionStore

object RepositoryFactory {

    fun create(
        dao: PushHistoryDao,
        userIdProvider: SessionStore
    ): PushItemRepository {
        return PushItemRepository(
            dao = dao,
            userIdProvider = userIdProvider
        )
    }
}
