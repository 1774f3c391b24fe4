package io.wondrous.sns

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import sj.b_2

abstract class RxViewModel : ViewModel() {
    protected val disposables = b_2()

    protected fun addDisposable(disposable: Disposable) {
        this.disposables.add(disposable)
    }

    /**
     * Lets a subscription end its own chain with trackDisposable().
     */
    protected fun Disposable.trackDisposable() = addDisposable(this)

    /**
     * Runs once, when this ViewModel is discarded.
     */
    override fun onCleared() {
        this.disposables.b()
    }
}
