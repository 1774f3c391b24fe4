/*
 * Declares a paged blocked-user lookup, filtered by an optional query string, and batch blocking
 * and unblocking by lists of network user ids.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.reactivex.Completable
import io.reactivex.Single

interface RelationsRepository {

    fun getBlockedUsersPage(query: String?, loadSize: Int, pageKey: String): Single<SnsBlockedUsersPage>
    fun blockUsers(networkUserIds: List<String>): Completable
    fun unblockUsers(networkUserIds: List<String>): Completable
}
