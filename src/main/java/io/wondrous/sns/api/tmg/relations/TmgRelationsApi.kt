/*
 * Exposes RxJava calls to block, unblock and page through blocked users over the relations
 * service. Each call gets the service from the injected provider only when subscribed, then hands
 * its arguments to the matching endpoint.
 */
package io.wondrous.sns.api.tmg.relations

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.relations.internal.RelationsApi
import io.wondrous.sns.api.tmg.relations.response.TmgRelationsResponse
import javax.inject.Inject
import javax.inject.Provider

class TmgRelationsApi @Inject constructor(private val mApiProvider: Provider<RelationsApi>) {

    /**
     * A getter, so each access builds a new Single, and the provider is called again on every
     * subscription.
     */
    private val internalApi: Single<RelationsApi>
        get() = Single.fromCallable { mApiProvider.get() }

    fun blockUsers(networkUserIds: List<String>): Completable {
        return internalApi.flatMapCompletable {
            // Ids are comma-joined, e.g. ["a", "b"] becomes "a,b".
            it.blockUsers(networkUserIds.joinToString(","))
        }
    }

    fun unblockUsers(networkUserIds: List<String>): Completable {
        return internalApi.flatMapCompletable {
            it.unblockUsers(networkUserIds.joinToString(","))
        }
    }

    fun getBlockedUsersPage(searchQuery: String?, limit: String, cursor: String): Single<TmgRelationsResponse> {
        return internalApi.flatMap {
            it.getBlockedUsers(searchQuery, limit, cursor)
        }
    }

}
