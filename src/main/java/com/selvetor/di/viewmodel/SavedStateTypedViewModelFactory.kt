/*
 * Builds ViewModels from an injected Provider and gives each one the SavedStateHandle created by
 * AbstractSavedStateViewModelFactory, so the savedState delegates can read and write through it.
 */
package com.selvetor.di.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider

/**
 *
 * SavedStateHandle-enabled factory based on [AbstractSavedStateViewModelFactory].
 *
 * Essentially replaces [SavedStateHandle] implementation in delegate functions with Dagger
 *
 */
class SavedStateTypedViewModelFactory<VM : ViewModel>(
    private val provider: Provider<VM>,
    stateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(stateRegistryOwner, null) {

    /**
     * key and modelClass are ignored; the handle is set only after provider.get() has finished
     * constructing the model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        provider.get().apply { stateHandle = handle } as T
}
