package io.wondrous.sns.data

import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.TmgUserId
import nj.b_2
import nj.f_2

/**
 * Connections are listed by TmgUserId but changed by provider name.
 */
interface ConnectRepository {

    fun getConnections(userId: TmgUserId): f_2<List<SnsConnection>>
    fun disconnect(provider: String): b_2
    /**
     * state and code are passed through alongside the provider.
     */
    fun connect(provider: String, state: String, code: String): b_2
}
