package app.base.viewmodel

/**
 * Open base type for actions passed to BaseViewModel.dispatch; subclass it per action.
 */
open class ViewModelDefaults
