/*
 * Forwards token registration calls to a registry the subclass supplies, or completes immediately
 * when it supplies none.
 */
package io.wondrous.sns.push.token

import io.reactivex.Completable

abstract class DelegatePushTokenRegistry internal constructor() : SnsPushTokenRegistry {

    /**
     * Queried anew on each call.
     */
    abstract fun getDelegate(): SnsPushTokenRegistry?

    override fun registerToken(token: String): Completable {
        return getDelegate()?.registerToken(token) ?: Completable.complete()
    }

    override fun unregisterToken(token: String): Completable {
        return getDelegate()?.unregisterToken(token) ?: Completable.complete()
    }

}
