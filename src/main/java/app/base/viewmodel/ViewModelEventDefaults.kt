package app.base.viewmodel

/**
 * Open base type for one-off commands emitted through BaseViewModel.commandFlow.
 */
open class ViewModelEventDefaults
