/*
 * Forwards connect, disconnect and connection-listing requests to the connect API, each subscribed
 * on the io scheduler. Listing maps each returned connection to an SnsConnection by its type and
 * replaces a failed request with an empty list.
 */
package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.connect.response.TmgConnections
import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.TmgUserId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgConnectRepository @Inject constructor(
        private val connectApi: TmgConnectApi
) : ConnectRepository {

    // subscribeOn(Schedulers.io()) subscribes on the io scheduler
    override fun connect(provider: String, state: String, code: String): Completable {
        return connectApi.connect(provider, state, code)
                .subscribeOn(Schedulers.io())
    }

    override fun disconnect(provider: String): Completable {
        // Errors from disconnect and connect reach the subscriber unchanged, unlike in
        // getConnections.
        return connectApi.disconnect(provider)
                .subscribeOn(Schedulers.io())
    }

    override fun getConnections(userId: TmgUserId): Observable<List<SnsConnection>> {
        // A response with two connections yields a two-element list, in response order.
        return connectApi.getConnections(userId.toKeyString())
                // a failed request yields no connections
                .onErrorReturn { TmgConnections(emptyList()) }
                .map { it.connections.map { c -> SnsConnection(c.type) } }
                .toObservable()
                .subscribeOn(Schedulers.io())
    }
}
