package com.meetme.utils.rxjava

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds [disposable] to this composite, so it is disposed with it; false when the composite is disposed already. */
fun CompositeDisposable.addDisposable(disposable: Disposable): Boolean = add(disposable)

fun CompositeDisposable.addTo(disposable: Disposable): Boolean = add(disposable)

@JvmName("addDisposableTo")
fun addDisposable(composite: CompositeDisposable, disposable: Disposable): Boolean = composite.add(disposable)

/** `composite += disposable`: adds [disposable] to this composite. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
