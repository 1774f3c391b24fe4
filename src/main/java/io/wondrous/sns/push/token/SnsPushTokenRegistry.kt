package io.wondrous.sns.push.token

import io.reactivex.Completable

/**
 * Interface handling the push token registration process.
 */
interface SnsPushTokenRegistry {

    /**
     * The Completable finishes when the remote request is done and carries no result value.
     */
    fun registerToken(token: String): Completable

    fun unregisterToken(token: String): Completable

}
