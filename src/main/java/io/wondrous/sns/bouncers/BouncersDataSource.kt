/*
 * Loads pages of the current user's bouncers for the shared users-list paging base class. Factory
 * builds each data source from the two repositories plus the cache, query and listeners held by
 * the base factory. getUsers first resolves the current user, then requests one page of that
 * user's bouncers by their objectId.
 */
package io.wondrous.sns.bouncers

import androidx.paging.DataSource
import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.wondrous.sns.userslist.AbsUsersListDataSource

class BouncersDataSource(
    private val profileRepository: ProfileRepository,
    private val bouncerRepository: BouncerRepository,
    blockedUsersPagesCache: PagesCache<String, SnsBouncerUserListItem>,
    query: String?,
    initialLoadListener: ((NetworkState) -> Unit)?,
    pageLoadListener: ((NetworkState, List<SnsBouncerUserListItem>?) -> Unit)?
) : AbsUsersListDataSource<SnsBouncerUserListItem>(blockedUsersPagesCache, query, initialLoadListener, pageLoadListener) {

    class Factory(
        private val profileRepository: ProfileRepository,
        private val bouncerRepository: BouncerRepository
    ) : AbsUsersListDataSource.Factory<SnsBouncerUserListItem>() {
        /**
         * Each create call makes a new instance from the factory's current usersPagesCache, query
         * and listener values, so a later query change reaches only data sources created after it.
         */
        override fun create(): DataSource<String, SnsBouncerUserListItem> = BouncersDataSource(profileRepository, bouncerRepository, usersPagesCache, query, initialLoadListener, pageLoadListener)
    }

    override fun getUsers(query: String?, limit: Int, pageKey: String): Single<SnsUsersListPage<SnsBouncerUserListItem>> {
        // flatMap waits for the current user before asking for the page. If currentUser fails, the
        // page fails and bouncerRepository is never called.
        return profileRepository.currentUser
            .flatMap { bouncerRepository.getBouncersUsersList(it.objectId, pageKey, query, limit) }
    }
}
