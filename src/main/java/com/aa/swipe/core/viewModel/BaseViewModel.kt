package com.aa.swipe.core.viewModel

import androidx.databinding.BaseObservable

/**
 * Base of the legacy data-binding view models (PromptViewModel, UserViewModel, PaymentViewModel
 * ...): an observable that its layouts bind to (notifyPropertyChanged / notifyChange), with the
 * screen's pause, stop and destroy stages as hooks that do nothing unless overridden.
 */
abstract class BaseViewModel : BaseObservable(), ViewModel {
    override fun pause() {}

    override fun stop() {}

    override fun destroy() {}
}
