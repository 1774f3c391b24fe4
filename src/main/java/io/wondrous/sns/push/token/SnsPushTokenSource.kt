package io.wondrous.sns.push.token

import io.reactivex.Observable

/**
 * Interface for providing push tokens to the [SnsPushTokenUpdater] for registration.
 */
interface SnsPushTokenSource {

    fun getToken(): Observable<SnsPushToken>

    companion object {
        // Completes without emitting, so a consumer waiting for a first token never receives one.
        val EMPTY = object : SnsPushTokenSource {
            private val token = Observable.empty<SnsPushToken>()

            override fun getToken(): Observable<SnsPushToken> {
                return token
            }
        }
    }

}
