/*
 * ViewModel base that gathers subscriptions in one CompositeDisposable, through addDisposable or
 * the trackDisposable extension, and clears it in onCleared so none outlive the view model.
 */
package io.wondrous.sns

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel : ViewModel() {
    protected val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        this.disposables.add(disposable)
    }

    protected fun Disposable.trackDisposable() = addDisposable(this)

    override fun onCleared() {
        this.disposables.clear()
    }
}
