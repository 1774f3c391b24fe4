/*
 * Supplies the OAuth session id from the network source and keeps the matching user profile for
 * one later read. getSession caches the converted user whenever a session comes back; getUser
 * hands that cached user out once and clears it, otherwise it fetches a fresh session.
 */
package com.aa.swipe.tmg.repos

import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.network.SnsSessionNetworkSource
import com.aa.swipe.tmg.network.models.LiveStreamingSessionDto

class SnsLiveSessionRepository(
    private val networkSource: SnsSessionNetworkSource
) : SnsSessionRepository {

    private var userData: SnsSessionUser? = null

    override fun getSession(): String? {
        val live = networkSource.getSession()
        if (live != null) userData = live.toSessionUser()
        return live?.id
    }

    override fun getUser(): SnsSessionUser? {
        val localUser = userData
        // Clearing before returning means a second getUser call goes back to the network.
        userData = null

        return localUser ?: run {
            val live = networkSource.getSession()
            live?.toSessionUser()
        }
    }

    override suspend fun resetSession() {
        // Refreshing only refetches the session and recaches its user; the returned id is
        // discarded.
        getSession()
    }

    fun LiveStreamingSessionDto.toSessionUser() = SnsSessionUser(
        gender = profile.gender,
        locationLongitude = profile.locationLongitude,
        locationLatitude = profile.locationLatitude,
        firstName = profile.firstName,
        seekingGender = profile.seekingGender,
        fullImageUrl = profile.fullImageUrl,
        thumbnailImageUrl = profile.thumbnailImageUrl,
        aboutMe = profile.aboutMe,
        age = profile.age,
        city = profile.city,
        state = profile.state,
        country = profile.country
    )

}
