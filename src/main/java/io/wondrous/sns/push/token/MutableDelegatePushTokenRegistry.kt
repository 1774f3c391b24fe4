package io.wondrous.sns.push.token

import java.util.concurrent.atomic.AtomicReference

/**
 * Delegate class that fully forwards calls to another instance of [SnsPushTokenRegistry]. The
 * delegate is held in an [AtomicReference] so it can be read safely while calls are in progress.
 */
class MutableDelegatePushTokenRegistry(delegate: SnsPushTokenRegistry? = null) :
    DelegatePushTokenRegistry() {

    private val delegateRef = AtomicReference<SnsPushTokenRegistry?>(delegate)

    /**
     * May return null, in which case register and unregister complete without doing anything.
     */
    override fun getDelegate(): SnsPushTokenRegistry? {
        return delegateRef.get()
    }

}
