/*
 * Declares how external providers are linked to a user: reading connections, and Completable
 * connect and disconnect calls keyed by provider.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.TmgUserId
import io.reactivex.Completable
import io.reactivex.Observable

interface ConnectRepository {

    fun getConnections(userId: TmgUserId): Observable<List<SnsConnection>>
    fun disconnect(provider: String): Completable
    /**
     * Connecting also takes a state string and a code string along with the provider.
     */
    fun connect(provider: String, state: String, code: String): Completable
}
