/*
 * Adapts a network session source to the session repository interface. Reading session caches a
 * user built from that same session, and the next user read returns it once and clears it. Any
 * user read without a pending cache rebuilds from the network source, giving null when there is no
 * session.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.network.SnsSessionNetworkSource
import com.aa.swipe.tmg.network.models.LiveStreamingSessionDto

class BlkSnsSessionRepository(
    private val networkSource: SnsSessionNetworkSource
) : SnsSessionRepository {

    /**
     * Holds at most one pending user, set by the session getter and reset to null by the user
     * getter.
     */
    private var userData: SnsSessionUser? = null

    override val session: String?
        get() {
            val sessionData = networkSource.session
            sessionData?.let {
                userData = toSnsSessionUser(sessionData)
            }
            return sessionData?.c()
        }

    override val user: SnsSessionUser?
        get() {
            val data = this.userData.also { this.userData = null }
                ?: this.networkSource.session?.let { this.toSnsSessionUser(it) }

            return data
        }

    fun toSnsSessionUser(session: LiveStreamingSessionDto): SnsSessionUser {
        return SnsSessionUser(
            session.d().g(),
            session.d().i(),
            session.d().h(),
            session.d().e(),
            session.d().j(),
            session.d().f(),
            session.d().l(),
            session.d().b(),
            session.d().c(),
            session.d().k(),
            session.d().d(),
            session.d().a()
        )
    }

    override fun invalidateSessionToken() {
        super.invalidateSessionToken()
    }
}
