package mvi

import app.base.viewmodel.BaseViewModel
import dispatch.ActionDispatcher

/** The view model's [BaseViewModel.dispatch] as the [ActionDispatcher] that screens take. */
val BaseViewModel<*, *>.dispatcher: ActionDispatcher
    get() = ActionDispatcher(::dispatch)
