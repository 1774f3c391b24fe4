package io.wondrous.sns.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

/**
 * Clears the given disposables when the owner it is bound to is destroyed, so subscriptions made
 * for a view do not outlive it.
 */
class LifecycleDisposer(private val disposables: CompositeDisposable) : DefaultLifecycleObserver {

    fun bindTo(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
        owner.lifecycle.removeObserver(this)
    }
}
