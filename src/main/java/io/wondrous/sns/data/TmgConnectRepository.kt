package io.wondrous.sns.data

import io.wondrous.sns.api.tmg.connect.TmgConnectApi
import io.wondrous.sns.api.tmg.connect.response.TmgConnections
import io.wondrous.sns.data.model.SnsConnection
import io.wondrous.sns.data.model.TmgUserId
import nj.b_2
import nj.f_2
import ok.a_2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgConnectRepository @Inject constructor(
        private val connectApi: TmgConnectApi
) : ConnectRepository {

    // J(a_2.c()) subscribes on the io scheduler
    override fun connect(provider: String, state: String, code: String): b_2 {
        return connectApi.connect(provider, state, code)
                .J(a_2.c())
    }

    override fun disconnect(provider: String): b_2 {
        // Uses the same scheduler as connect.
        return connectApi.disconnect(provider)
                .J(a_2.c())
    }

    /**
     * Each connection keeps only its type; other fields of the response are dropped when mapped to
     * SnsConnection.
     */
    override fun getConnections(userId: TmgUserId): f_2<List<SnsConnection>> {
        // The API is given the user id as its key string, not the TmgUserId itself.
        return connectApi.getConnections(userId.toKeyString())
                // a failed request yields no connections
                .I { TmgConnections(emptyList()) }
                .E { it.connections.map { c -> SnsConnection(c.type) } }
                .d0()
                .A1(a_2.c())
    }
}
