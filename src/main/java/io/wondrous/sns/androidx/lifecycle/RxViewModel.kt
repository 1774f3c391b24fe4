package io.wondrous.sns.androidx.lifecycle

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import reactive.DisposableBag

/**
 * A [ViewModel] that automatically disposes its observables when it is cleared.
 */
abstract class RxViewModel : ViewModel() {

    val disposables: DisposableBag = DisposableBag()

    @CallSuper
    override fun onCleared() {
        // Subscriptions are cleared before super.onCleared runs.
        disposables.clear()
        super.onCleared()
    }
}
