package io.wondrous.sns.androidx.lifecycle

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * A [ViewModel] that automatically disposes its observables when it is cleared.
 */
abstract class RxViewModel : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    @CallSuper
    override fun onCleared() {
        // Subscriptions are cleared before super.onCleared runs.
        disposables.clear()
        super.onCleared()
    }
}
